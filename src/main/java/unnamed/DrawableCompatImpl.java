/*
 * Implements DrawableTintHelper's auto-mirroring and wrapping by passing each call straight to the
 * support library's DrawableCompat.
 */
package unnamed;

import android.support.v4.graphics.drawable.DrawableCompat;
import android.graphics.drawable.Drawable;

class DrawableCompatImpl extends DrawableTintHelper {
    @Override
    public void setAutoMirrored(final Drawable drawable, final boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public boolean isAutoMirrored(final Drawable drawable) {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    @Override
    public Drawable wrap(final Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
