package b.q;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

import locale.LocaleContextWrapper;

/**
 * Static calls of several libraries that some files reach under this one short name:
 * a(context, language) = LocaleContextWrapper.wrap; b(recyclerView) = the orientation of its
 * layout (0 horizontal, 1 vertical); a(context) = GoogleSignIn.getLastSignedInAccount,
 * a(account, options) = GoogleSignIn.hasPermissions, a(activity, code, account, options) =
 * GoogleSignIn.requestPermissions; a(check[, message[, args]]) and b(check, message[, args]) =
 * Preconditions checkArgument and checkState.
 */
public final class v {
    private v() {
    }

    public static Context a(Context context, String language) {
        return LocaleContextWrapper.wrap(context, language);
    }

    public static int b(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation();
        }
        return -1;
    }

    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static boolean a(GoogleSignInAccount account, FitnessOptions options) {
        return GoogleSignIn.hasPermissions(account, options);
    }

    public static void a(Activity activity, int requestCode, GoogleSignInAccount account, FitnessOptions options) {
        GoogleSignIn.requestPermissions(activity, requestCode, account, options);
    }

    public static void a(boolean check) {
        if (!check) {
            throw new IllegalArgumentException();
        }
    }

    public static void a(boolean check, Object message) {
        if (!check) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void a(boolean check, String message, Object[] args) {
        if (!check) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void b(boolean check, String message) {
        if (!check) {
            throw new IllegalStateException(message);
        }
    }

    public static void b(boolean check, String message, Object[] args) {
        if (!check) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
