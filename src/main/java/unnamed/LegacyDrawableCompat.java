/*
 * DrawableCompatBaseImpl variant that sends layout direction through DrawableCompatHelper and
 * hands drawables back without wrapping them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class LegacyDrawableCompat extends DrawableCompatBaseImpl
{
    @Override
    public void setLayoutDirection(final Drawable drawable, final int layoutDirection) {
        DrawableCompatHelper.setLayoutDirection(drawable, layoutDirection);
    }
    
    @Override
    public Drawable wrap(final Drawable drawable) {
        return drawable;
    }
}
