/*
 * Static helpers that forward to the given Context: one returns its OBB directory, and the other
 * starts an array of intents in one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;

class ContextUtils {

    public static File getObbDirectory(Context context){
        return context.getObbDir();
    }

    static void startIntents(Context context, Intent[] intentsToStart){
        context.startActivities(intentsToStart);
    }
}
