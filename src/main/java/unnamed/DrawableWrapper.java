/*
 * Returns a drawable unchanged if it is already a WrappedDrawable2, and otherwise wraps it once.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableWrapper {
    public static Drawable wrapDrawable(Drawable result) {
        // A null input fails instanceof, so it is wrapped as well.
        if (!(result instanceof WrappedDrawable2)) {
            result = new WrappedDrawable2(result);
        }
        return result;
    }
}
