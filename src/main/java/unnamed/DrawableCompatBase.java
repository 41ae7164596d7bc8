/*
 * Gives default drawable operations for subclasses to override: setters ignore their arguments,
 * isAutoMirrored answers false, and wrap returns its input.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** The base of the drawable operations: each does nothing until a subclass supplies it. */
class DrawableCompatBase {
    public void setTint(Drawable drawable, int tint) {
    }

    public void setTint2(Drawable drawable, int tintColor) {
    }

    public void setTintList(Drawable drawable, ColorStateList tint) {
    }

    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
    }

    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
    }

    /**
     * Always false here, because the base records no mirroring state; a subclass must override
     * this together with setAutoMirrored.
     */
    public boolean isAutoMirrored(Drawable drawable) {
        return false;
    }

    public void setHotspot(Drawable drawable, float x, float y) {
    }

    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
    }

    public void setLayoutDirection(Drawable drawable, int layoutDirection) {
    }

    /**
     * Returns the very drawable it was given, so callers that keep using the result keep working
     * on the same object.
     */
    public Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
