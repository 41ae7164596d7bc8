package unnamed;

import android.graphics.drawable.Drawable;

class DrawableCompatImpl extends DrawableTintHelper {
    @Override
    public void setAutoMirrored(final Drawable drawable, final boolean mirrored) {
        DrawableCompatUtils.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public boolean isAutoMirrored(final Drawable drawable) {
        return DrawableCompatUtils.isAutoMirrored(drawable);
    }

    @Override
    public Drawable wrap(final Drawable drawable) {
        return DrawableCompatUtils.wrap(drawable);
    }
}
