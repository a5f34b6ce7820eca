package english.essaycollection.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class IconHelper {
    /**
     * Builds the icon drawable in the given color.
     */
    public static Drawable loadIcon(net.steamcrafted.materialiconlib.a_2.b_2 iconName, int color, Context context) {
        return net.steamcrafted.materialiconlib.a_2.a(context)
                .a(iconName)
                .d(color)
                .b()
                .a();
    }

    /**
     * Defaults the color to white.
     */
    public static Drawable loadIcon(net.steamcrafted.materialiconlib.a_2.b_2 iconName, Context context) {
        return loadIcon(iconName, Color.WHITE, context);
    }
}
