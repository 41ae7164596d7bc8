package unnamed;

import android.support.v4.graphics.drawable.DrawableCompat;
import android.graphics.drawable.Drawable;

class DrawableTintHelper extends DrawableCompatBase {
    @Override
    public void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
