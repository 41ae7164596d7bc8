package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** A drawable that wraps another one. */
class WrappedDrawable2 extends InsetDrawable {
    WrappedDrawable2(Drawable drawable) {
        super(drawable, 0);
    }
}
