package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A drawable whose background tint can be set. */
interface TintableBackground {
    void setBackgroundResource(int resId);

    void setBackgroundTintList(ColorStateList tint);

    void setBackgroundTintMode(PorterDuff.Mode tintMode);
}
