package b.a.k;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * AppCompat's AlertDialog under the package some files use, with their names for its members:
 * Builder.a (the params, f = the message), Builder.a(text, listener) = setNegativeButton,
 * Builder.b(text, listener) = setPositiveButton, Builder.b() = show, Builder.a() = create;
 * the dialog's d (its controller: h = the custom view, i = its layout id, n = view spacing set).
 */
public class AlertDialog extends androidx.appcompat.app.AlertDialog {
    public final Controller d = new Controller();

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (d.h != null) {
            setView(d.h);
        }
        super.onCreate(savedInstanceState);
    }

    /** The custom content: h, the view; i, a layout id (0: none); n, whether spacing was given. */
    public static final class Controller {
        public View h;
        public int i;
        public boolean n;
    }

    /** What the builder puts in the dialog: f, the message. */
    public static final class Params {
        public CharSequence f;
    }

    public static class Builder {
        public final Params a = new Params();
        private final Context context;
        private final int theme;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (view != null) {
                dialog.d.h = view;
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        public AlertDialog b() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
