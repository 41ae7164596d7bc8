package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable operations delegated to DrawableApi21. */
class DrawableCompatBaseImpl extends DrawableCompatImpl {
    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
        DrawableApi21.setHotspot(drawable, x, y);
    }

    @Override
    public void setTint2(Drawable drawable, int tintColor) {
        DrawableApi21.setTint2(drawable, tintColor);
    }

    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top,
            int right, int bottom) {
        DrawableApi21.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableApi21.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableApi21.setTintMode(drawable, tintMode);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        return DrawableApi21.wrap(drawable);
    }
}
