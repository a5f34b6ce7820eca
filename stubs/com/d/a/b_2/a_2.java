package com.d.a.b_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the divider library, which no registry serves: new a_2(context).a(paint).b() gives
 * an item decoration that draws a horizontal line with the paint between each two items.
 */
public class a_2 {
    private Paint paint = new Paint();

    public a_2(Context context) {
    }

    public a_2 a(Paint paint) {
        this.paint = paint;
        return this;
    }

    public RecyclerView.ItemDecoration b() {
        final Paint linePaint = paint;
        final int width = Math.max(1, Math.round(linePaint.getStrokeWidth()));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, width);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    float y = child.getBottom() + width / 2f;
                    c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, linePaint);
                }
            }
        };
    }
}
