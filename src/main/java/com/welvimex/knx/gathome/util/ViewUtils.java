package com.welvimex.knx.gathome.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.welvimex.knx.gathome.App;

public class ViewUtils {
    /**
     * Looks the id up among parent and its descendants; the result is cast to whatever the caller
     * assigns it to, so a wrong type only shows as a ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        // findViewById gives null when no view has the id, and the cast lets that null through.
        return (T) parent.findViewById(id);
    }

    /**
     * Converts density-independent pixels to whole pixels, e.g. 100 dp at density 2.0 gives 200.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Rescales a dimension already resolved to pixels from the declared density to the adjusted
     * screen dpi (App.screenDpi). When the two agree the value is returned unchanged.
     */
    public static int convertDimension(int px, Context context) {
        final int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Either density being 0 would make the result 0 or divide by zero, so the value is passed
        // through.
        if (densityDpi == 0 || App.screenDpi == 0)
            return px;
        // For example 100 px with densityDpi 320 and App.screenDpi 480 gives 150.
        return Math.round(px * App.screenDpi / densityDpi);
    }

    /**
     * Forces the height of a list row, e.g. to collapse an expanded row back to R.dimen.row_height,
     * and asks for a new layout.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view that has no params yet gets MATCH_PARENT width as well as the height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
        // Changing params.height in place does not trigger a new layout by itself.
        view.requestLayout();
    }
}
