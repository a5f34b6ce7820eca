package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the Material icon library's drawable builder, which no registry serves:
 * with(context).setIcon(icon).setColor(color).setToActionbarSize().build() gives the icon as a
 * plain solid round shape in that colour, the size of an action bar icon.
 */
public class MaterialDrawableBuilder {
    /** The icons the builder knows. */
    public enum IconValue {
        TRANSLATE
    }

    private final Context context;
    private int color = Color.BLACK;
    private int size = -1;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    /** Every icon shows as the same shape. */
    public MaterialDrawableBuilder setIcon(IconValue icon) {
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** Sizes the icon for an action bar: 24dp. */
    public MaterialDrawableBuilder setToActionbarSize() {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public Drawable build() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
