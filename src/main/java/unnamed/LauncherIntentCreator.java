/*
 * Builds the intent a home launcher uses: ACTION_MAIN with CATEGORY_LAUNCHER, aimed explicitly at
 * the given component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class LauncherIntentCreator implements ComponentIntentProvider {

    @Override
    public Intent createIntent(ComponentName componentName) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(componentName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }
}
