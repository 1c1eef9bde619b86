// Stands in for Toasty (es.dmoral.toasty): short toasts for plain, info, success and error messages.
package es.dmoral.toasty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * This is a plain toast here; the library's info, success and error toasts carry their own
     * colour and icon.
     */
    public static Toast info(@NonNull Context context, @NonNull CharSequence message) {
        return normal(context, message);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message) {
        return normal(context, message);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message) {
        return normal(context, message);
    }
}
