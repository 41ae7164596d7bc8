package unnamed;

import android.graphics.drawable.Drawable;

class DrawableTintHelper extends DrawableCompatBase {
    @Override
    public void setTint(Drawable drawable, int tint) {
        DrawableTintSupport.setTint(drawable, tint);
    }
}
