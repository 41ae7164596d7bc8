package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/** Makes the intent that starts a component. */
interface ComponentIntentProvider {
    Intent createIntent(ComponentName componentName);
}
