package b.a.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog under the short name some files use. Its Builder is a_2: a.f = the
 * message, b(text, listener) = setPositiveButton, b() = show.
 */
public final class i {
    private i() {
    }

    public static final class a_2 {
        /** The builder's parameters: f is the message. */
        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog b() {
            return builder.setMessage(a.f).show();
        }
    }

    public static final class Params {
        public CharSequence f;
    }
}
