/*
 * Drives each of the three game screens through Robolectric, starting from the intent the main
 * screen fires. The game's predict button raises a progress dialog. The main looper is then idled
 * until that dialog closes, and the result dialog left behind it is read. The helpers share
 * ShadowDialog's list of shown dialogs, so each dialog is found by its place in that list. Other
 * tests check the FLAMES rule directly, a second tap on the button, and that recreating a screen
 * closes an open bar.
 */
package ph.welrator.lettinggoquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** Opens a game as the main screen does, behind the main screen's warning. */
    static <T extends Activity> T open(Class<T> game, int button) {
        MainActivity main = MainActivityTest.start();
        MainActivityTest.click(main, button);
        // The game is built from the intent the main screen actually started, so it receives what
        // the app would deliver rather than a bare class launch.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    /** Presses the game's button, waits for the progress dialog to fill, and returns the result dialog. */
    static AlertDialog play(Activity game, String progressMessage) throws InterruptedException {
        game.findViewById(R.id.btnPredict).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The progress dialog is the last one shown.
        ProgressDialog progress = (ProgressDialog) shown.get(shown.size() - 1);
        assertEquals(progressMessage, shadowOf(progress).getMessage().toString());
        waitFor(progress);
        // The result dialog was shown just before the progress dialog, so it sits one place
        // earlier in the list. If that order changes, this cast fails.
        return (AlertDialog) shown.get(shown.size() - 2);
    }

    static void waitFor(ProgressDialog progress) throws InterruptedException {
        // Polls at most 200 times at 50 ms, about 10 seconds, and leaves early once the bar is
        // gone. Each pass runs the main looper's queued tasks so posted updates can fill the bar.
        for (int t = 0; t < 200 && progress.isShowing(); t++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the bar was still up after the full wait.
        assertFalse(progress.isShowing());
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** OK on the result goes back to the main screen through the loaded ad. */
    static void assertOkReturnsToMain(Activity game, AlertDialog result) {
        assertTrue(result.isShowing());
        // OK is the result dialog's negative button. The idle then runs whatever the click posted
        // before the started activity is read.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    static List<String> strings(Activity activity, String prefix, int count) {
        List<String> all = new ArrayList<>();
        for (int n = 1; n <= count; n++) {
            // Looks up each resource by name, prefix1 to prefixcount, for example swerte1 to
            // swerte25. An unknown name gives id 0, and getString then throws.
            all.add(activity.getString(activity.getResources().getIdentifier(prefix + n, "string", activity.getPackageName())));
        }
        return all;
    }

    @Test
    public void flamesPredictsFromTwoNames() throws InterruptedException {
        FlamesActivity flames = open(FlamesActivity.class, R.id.btnFlames);
        ((EditText) flames.findViewById(R.id.editYourName)).setText("Jo Ann");
        ((EditText) flames.findViewById(R.id.editYourFlame)).setText("Jo");
        AlertDialog result = play(flames, "Analyzing the FUTURE ........");
        assertEquals("Possible: AFFECTION", title(result));
        assertOkReturnsToMain(flames, result);
    }

    @Test
    public void flamesProgressFillsAgainOnASecondTap() throws InterruptedException {
        FlamesActivity flames = open(FlamesActivity.class, R.id.btnFlames);
        play(flames, "Analyzing the FUTURE ........");
        // A second tap on the same screen must start a new bar instead of reusing the first run's
        // finished one.
        flames.findViewById(R.id.btnPredict).performClick();
        ProgressDialog again = (ProgressDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // After 300 ms and one idle the new bar is still showing, so it restarted from empty
        // rather than closing at once.
        assertTrue(again.isShowing());
        waitFor(again);
    }

    @Test
    public void flamesRule() {
        FlamesActivity flames = open(FlamesActivity.class, R.id.btnFlames);
        // By these expected titles, every copy of a letter shared by the two names is struck, and
        // the letters left are counted round FLAMES. For example, "Jo Ann" and "Jo" lose J and o,
        // which leaves A, n, n: 3 letters, and the third letter is A. Zero letters lands on S, as
        // for "anna" and "ann".
        String[][] cases = {
                {"anna", "ann", "Possible: SOULMATES"}, // every copy of a shared letter is struck from both
                {"Ana", "ana", "Possible: FRIENDS"},    // 'A' and 'a' differ
                {"a", "b", "Possible: LOVERS"},
                {"Jo Ann", "Jo", "Possible: AFFECTION"}, // the space inside a name is removed
                {"ab", "xy", "Possible: MARRIAGE"},
                {"ab", "xyz", "Possible: ENEMIES"},
        };
        for (String[] c : cases) {
            ((EditText) flames.findViewById(R.id.editYourName)).setText(c[0]);
            ((EditText) flames.findViewById(R.id.editYourFlame)).setText(c[1]);
            // trimNames is called directly, so no progress bar or wait is involved. The result is
            // read from the latest dialog it raised.
            flames.trimNames();
            assertEquals(c[0] + " / " + c[1], c[2], title((AlertDialog) ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    public void starLuckShowsAReading() throws InterruptedException {
        SwerteActivity swerte = open(SwerteActivity.class, R.id.btnSwerte);
        AlertDialog result = play(swerte, "Dinadama ang swerte ng iyong bituin ........");
        // The reading is random, so the test only checks that the title is one of the 25 swerte
        // strings.
        assertTrue(strings(swerte, "swerte", 25).contains(title(result)));
        assertOkReturnsToMain(swerte, result);
    }

    @Test
    public void crushLuckShowsAMessage() throws InterruptedException {
        CrushActivity crush = open(CrushActivity.class, R.id.btnCrush);
        AlertDialog result = play(crush, "Checking LOVE vibrations ........");
        // Any of the 45 luck strings is accepted.
        assertTrue(strings(crush, "luck", 45).contains(title(result)));
        assertOkReturnsToMain(crush, result);
    }

    /** Turning the screen while a bar fills closes the bar with the old screen's window. */
    @Test
    public void progressClosesWhenTheScreenTurns() throws ClassNotFoundException {
        MainActivity main = MainActivityTest.start();
        int[] buttons = {R.id.btnFlames, R.id.btnSwerte, R.id.btnCrush};
        for (int button : buttons) {
            MainActivityTest.click(main, button);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Resolving the class from the started intent lets one loop cover all three screens.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> game = Robolectric.buildActivity(screen, intent).setup();
            game.get().findViewById(R.id.btnPredict).performClick();
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            // recreate destroys the old activity and its window. The bar was opened on that
            // window, so it must be shut with it.
            game.recreate();
            assertFalse(screen.getSimpleName(), progress.isShowing());
        }
    }
}
