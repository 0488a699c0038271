/*
 * Robolectric tests of a cold start. launch finds the single launcher activity through the package
 * manager, runs it through full setup and idles the main looper, so its posted steps, including
 * the consent dialog, have run. The tests then press the dialog's two buttons and read the flag
 * saved under myFlashFlag in the iwenyan_kv preferences. Declining stores 2 and exits, accepting
 * stores 1 and opens onboarding, and a second launch with 1 stored goes to the tabs. The first
 * test also draws the activity with the dialog over it into a PNG.
 */
package com.health.aimanager.iwenyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.poem.util.AppUiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: App.onCreate, then the manifest's launcher activity, its posted steps, and the consent
 * dialog. Also the start command of the README: it saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the activity that the manifest declares as the launcher, as the home screen would. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Scoped to this package, so only the app's own launcher entry is found.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher is required; with two, the choice would be ambiguous.
        assertEquals(1, found.size());
        // The class comes from the manifest entry by name, so the test follows whichever activity
        // is declared there.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup drives create, start and resume before returning.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        // Runs the tasks already posted to the main looper, so the launcher's posted steps have
        // run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** App.onCreate keeps a preferences object from an earlier test's application: use this one's. */
    @Before
    public void freshPreferences() {
        AppUiHelper.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
    }

    @Test
    public void launcherShowsSplashAndConsentDialog_andSavesScreenshot() throws Exception {
        Activity activity = launch().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("MySplashActivity", activity.getClass().getSimpleName());
        // Ids are looked up by name; a missing name gives 0 from getIdentifier, and the assertion
        // message names it.
        for (String id : new String[] {"splashLogoImage", "splashLogoCard", "splashLoadingText", "splashDotsRow", "splashVersionText"}) {
            assertNotNull(id, activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(2131231236)); // accept
        assertNotNull(dialog.findViewById(2131231237)); // decline

        // The screen with the dialog over it, as a PNG under target/.
        View decor = activity.getWindow().getDecorView();
        View dialogDecor = dialog.getWindow().getDecorView();
        // Bitmap sized to the activity's decor; the dialog's own window is drawn onto the same
        // canvas below.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Translucent black scrim over the activity, painted before the dialog.
        canvas.drawColor(0x73000000);
        // The dialog is measured at the full width and at most the full height, then laid out at
        // the origin.
        dialogDecor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
        dialogDecor.layout(0, 0, dialogDecor.getMeasuredWidth(), dialogDecor.getMeasuredHeight());
        // Centres the dialog vertically: a 2000 px decor with an 800 px dialog shifts it down by
        // 600.
        canvas.translate(0, (decor.getHeight() - dialogDecor.getMeasuredHeight()) / 2f);
        dialogDecor.draw(canvas);
        // Relative path, resolved against the working directory; the target directory must already
        // exist or the stream cannot be opened.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false if encoding fails, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void decliningSavesFlagTwoAndQuits() throws Exception {
        Activity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The previous manager is kept so that finally can restore it for later tests.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            dialog.findViewById(2131231237).performClick();
        } catch (SecurityException expected) {
            // Status 0 is expected from the decline path.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The flag must have been written before the exit attempt, since it is read here
        // afterwards.
        assertEquals(2, activity.getSharedPreferences("iwenyan_kv", 0).getInt("myFlashFlag", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptingSavesFlagOneAndOpensOnboarding_andAReturningUserGoesToTheTabs() throws Exception {
        Activity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(2131231236).performClick();
        assertEquals(1, activity.getSharedPreferences("iwenyan_kv", 0).getInt("myFlashFlag", 0));
        // replaceAll strips everything up to the last dot, leaving the simple class name.
        assertEquals("OnboardingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // The second launch in the same test reads the flag 1 just stored.
        Activity again = launch().get();
        // Advances the main looper by 400 ms, so posts delayed within that window run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals("TabsActivity", shadowOf(again).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
