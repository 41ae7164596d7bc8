/*
 * A TextView that, outside the layout editor, draws its text in the typeface loaded from the asset
 * fonts/impactreg.ttf.
 */
package com.dorletra.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ToolBarTextView extends TextView {
    public ToolBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout editor previews skip loading the asset.
        if (!isInEditMode()) {
            String customFont = "fonts/impactreg.ttf";
            if (customFont != null) {
                Typeface impactreg = Typeface.createFromAsset(context.getAssets(), customFont);
                setTypeface(impactreg);
            }
        }
    }
}
