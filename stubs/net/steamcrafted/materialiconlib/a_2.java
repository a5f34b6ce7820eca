package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the Material icon library's drawable builder, which no registry serves:
 * a(context).a(icon).d(color).b().a() gives the icon as a plain solid round shape in that colour,
 * the size of an action bar icon.
 */
public class a_2 {
    /** The icons the builder knows. */
    public enum b_2 {
        TRANSLATE
    }

    private final Context context;
    private int color = Color.BLACK;
    private int size = -1;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Every icon shows as the same shape. */
    public a_2 a(b_2 icon) {
        return this;
    }

    public a_2 d(int color) {
        this.color = color;
        return this;
    }

    /** Sizes the icon for an action bar: 24dp. */
    public a_2 b() {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public Drawable a() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
