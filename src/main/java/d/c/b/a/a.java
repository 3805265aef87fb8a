package d.c.b.a;

import android.content.Context;

/** String building helpers. */
public final class a {

    /** Appends the string resource, then the text. */
    public static void L(Context context, int resId, StringBuilder builder, String text) {
        builder.append(context.getString(resId));
        builder.append(text);
    }
}
