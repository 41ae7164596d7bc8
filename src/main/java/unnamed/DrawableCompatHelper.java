/*
 * Static wrapper that forwards a layout direction straight to Drawable.setLayoutDirection.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableCompatHelper
{
    public static void setLayoutDirection(final Drawable drawable, final int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }
}
