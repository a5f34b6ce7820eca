/*
 * Builds Material icon drawables at action-bar size in a chosen color, with a second overload that
 * defaults the color to white.
 */
package english.essaycollection.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class IconHelper {
    public static Drawable loadIcon(MaterialDrawableBuilder.IconValue iconName, int color, Context context) {
        return MaterialDrawableBuilder.with(context)
                .setIcon(iconName)
                .setColor(color)
                .setToActionbarSize()
                .build();
    }

    /**
     * Delegates with Color.WHITE, so callers needing another tint must pass it to the
     * three-argument form.
     */
    public static Drawable loadIcon(MaterialDrawableBuilder.IconValue iconName, Context context) {
        return loadIcon(iconName, Color.WHITE, context);
    }
}
