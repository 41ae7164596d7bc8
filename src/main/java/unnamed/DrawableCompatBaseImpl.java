/*
 * Implements DrawableCompatImpl by forwarding each hotspot, tint and wrap call unchanged to the
 * support library's DrawableCompat static helpers, so the class keeps no state and needs no call
 * order.
 */
package unnamed;

import android.support.v4.graphics.drawable.DrawableCompat;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable operations delegated to DrawableCompat. */
class DrawableCompatBaseImpl extends DrawableCompatImpl {
    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
        DrawableCompat.setHotspot(drawable, x, y);
    }

    /**
     * Despite its name, this forwards to DrawableCompat.setTint with one solid color.
     */
    @Override
    public void setTint2(Drawable drawable, int tintColor) {
        DrawableCompat.setTint(drawable, tintColor);
    }

    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top,
            int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }

    /**
     * DrawableCompat.wrap may return a different object, so callers should keep the returned
     * drawable.
     */
    @Override
    public Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
