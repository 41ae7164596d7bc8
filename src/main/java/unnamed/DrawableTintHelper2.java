/*
 * Forwards tint colour, tint list and tint mode to drawables that implement TintAwareDrawable, and
 * wraps other drawables in WrappedDrawable once.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.TintAwareDrawable;

class DrawableTintHelper2
{
  // Wraps the drawable unless it is already wrapped, so tint calls can reach it.
  public static Drawable wrap(Drawable drawable)
  {
    // An existing WrappedDrawable comes back unchanged, so repeated calls never nest wrappers.
    if (!(drawable instanceof WrappedDrawable)) {
      return new WrappedDrawable(drawable);
    }
    return drawable;
  }
  
  public static void setTint(Drawable drawable, int tint)
  {
    // A drawable that is not tint-aware is silently ignored, and no exception is thrown.
    if ((drawable instanceof TintAwareDrawable)) {
      ((TintAwareDrawable)drawable).setTint(tint);
    }
  }
  
  public static void setTintList(Drawable drawable, ColorStateList tintList)
  {
    // Same check as setTint, and the list is passed through as given.
    if ((drawable instanceof TintAwareDrawable)) {
      ((TintAwareDrawable)drawable).setTintList(tintList);
    }
  }
  
  public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode)
  {
    if ((drawable instanceof TintAwareDrawable)) {
      ((TintAwareDrawable)drawable).setTintMode(tintMode);
    }
  }
}
