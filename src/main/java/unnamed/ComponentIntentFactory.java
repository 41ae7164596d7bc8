package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Delegates to ComponentIntents.createIntent and adds no behaviour.
 */
class ComponentIntentFactory extends LauncherIntentCreator {
    @Override
    public Intent createIntent(ComponentName cn) {
        return ComponentIntents.createIntent(cn);
    }
}
