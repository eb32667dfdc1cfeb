/*
 * Puts a solid bar beneath every row of a RecyclerView in three steps. The constructor converts
 * the dp height to pixels once. getItemOffsets reserves that many pixels under each row, and
 * onDraw paints the bar into that gap.
 */
package com.valtavo.masterspro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of one colour under each row. The height is given in dp.
 */
public class Devider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float height;

    public Devider(Context context, int color, float height) {
        paint.setColor(color);
        // The density comes from the context's display metrics, so on a screen with density 2, a
        // height of 0.75 dp becomes 1.5 px.
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rounding up keeps the gap at least as tall as the drawn bar: 1.5 px reserves 2.
        outRect.set(0, 0, 0, (int) Math.ceil(height));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            // The bar runs from the list's left padding to its width minus its right padding,
            // starting at the row's bottom edge.
            canvas.drawRect(parent.getPaddingLeft(), row.getBottom(), parent.getWidth() - parent.getPaddingRight(), row.getBottom() + height, paint);
        }
    }
}
