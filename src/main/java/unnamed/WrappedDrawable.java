package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** A drawable that wraps another one. */
class WrappedDrawable extends InsetDrawable {
    WrappedDrawable(Drawable drawable) {
        super(drawable, 0);
    }
}
