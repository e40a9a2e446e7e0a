// Stand-in for Toasty (es.dmoral.toasty), a library that can't be had here.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /** A plain Toast with the message; the success icon and green frame are not drawn here. */
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
