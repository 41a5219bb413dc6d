/*
 * Follows the launch path screen by screen: it finds the launcher activity in the manifest, builds
 * it with Robolectric, lets the paused main looper run for five seconds of virtual time, and takes
 * the next activity that screen started as the next step. The chain stops after five screens, when
 * nothing new is started, or when the started intent names no component. The last screen's view
 * tree is printed with indentation and drawn at 1080 × 1920 into a PNG under target.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.prefs.AppSettings;

/**
 * Starts the app as Android does, under Robolectric: the Application from the manifest, then the
 * launcher activity, then each screen it goes on to; prints what the last screen shows and writes
 * target/start.png. Run by `mvn test -Pstart`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a returning user, so the launcher goes on to the main screen rather than the first-run chain
        AppSettings.getInstance(app).editor.putInt("OPEN_COUNT", 2).commit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Only the first matching activity is used.
        Intent next = new Intent().setClassName(app, launchers.get(0).activityInfo.name);
        Activity screen = null;
        // next starts non-null, so at least one step runs and screen is set before it is used
        // below.
        for (int step = 0; step < 5 && next != null; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, postCreate, resume and visible.
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("started " + type.getName());
            // In paused looper mode nothing posted runs until idled; five virtual seconds let
            // delayed posts, such as a timed move to another screen, go off.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            next = shadowOf(app).getNextStartedActivity();
            // An intent with no component cannot be built as a class here, so it is printed and
            // the chain ends.
            if (next != null && next.getComponent() == null) {
                System.out.println("it asked for " + next);
                next = null;
            }
        }
        View root = screen.getWindow().getDecorView();
        print(root, 0);
        // Exact specs give the tree a fixed size to lay out and draw at.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    private static void print(View view, int depth) {
        // A view that is not VISIBLE is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        // Text views also show their text, in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id with no resource entry makes getResourceEntryName throw, and the number is
            // printed instead.
            return String.valueOf(view.getId());
        }
    }
}
