package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Delegates to Intent.makeMainActivity and adds no behaviour.
 */
class ComponentIntentFactory extends LauncherIntentCreator {
    @Override
    public Intent createIntent(ComponentName cn) {
        return Intent.makeMainActivity(cn);
    }
}
