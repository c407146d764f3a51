// The start command (README): starts the app the way a phone does, against the server stand-in.
//   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
// It starts StubServer, launches the app's launcher activity in Robolectric (a fresh install: the
// splash with its launch picture, the first-run guide, whose last page it taps, then the main screen
// and each of its four tabs) and writes a PNG of each screen it shows to target/start/.
// Not named *Test: the normal test run leaves it out.
package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/start");
    private int shots;
    private Dialog dialogShot;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + StubServer.start());
        dir.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            intent = null;
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                run(3000);
                RadioGroup tabs = activity.findViewById(activity.getResources().getIdentifier("NavigateLayout", "id", app.getPackageName()));
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).performClick();
                    run(3000);
                    shoot(activity, "main-tab" + i);
                }
            } else {
                // the screen shows until it starts the next one: the splash counts down, the guide
                // waits for a tap on its last page
                run(3500);
                shoot(activity, activity.getClass().getSimpleName().replace("Activity", "").toLowerCase());
                if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                    ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    for (int i = 0; i < pages.getChildCount(); i++) {
                        pages.getChildAt(i).performClick();
                    }
                }
                for (long end = System.currentTimeMillis() + 15000; intent == null && System.currentTimeMillis() < end; ) {
                    run(100);
                    intent = shadowOf(activity).getNextStartedActivity(); // the screen now on top
                }
            }
        }
        StubServer.stop();
        System.out.println(shots + " PNGs in " + dir.getAbsolutePath());
    }

    /** Runs the app for ms of real time, its clock moving in step (the app's timers and the server's answers). */
    private static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Writes the activity's window, and a dialog that came up over it, as PNGs. */
    private void shoot(Activity activity, String name) throws IOException {
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != dialogShot && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            write(dialog.getWindow().getDecorView(), name + "-dialog");
            dialogShot = dialog;
        }
    }

    private void write(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  " + file.getPath());
    }
}
