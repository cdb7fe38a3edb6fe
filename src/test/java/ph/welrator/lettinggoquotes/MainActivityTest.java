/*
 * Tests the main screen: paging through the 25 quotes with toasts at both ends, picking at random,
 * copying, sending by SMS behind an interstitial ad, and opening the three game screens. start()
 * is the entry point shared by these tests and GamesTest. It expects two warning dialogs at launch
 * and cancels both so that later clicks reach the screen. The warning's OK path is tested
 * separately. It must open a store listing, falling back to a web page when no store app resolves,
 * and then finish the activity.
 */
package ph.welrator.lettinggoquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its host does; the repackaged-copy warning shows and is cancelled. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launch must leave exactly two dialogs showing. They are cancelled rather than answered
        // with OK, because OK finishes the activity, as pressWarningOk checks.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog warning : ShadowDialog.getShownDialogs()) {
            assertTrue(warning.isShowing());
            warning.cancel();
        }
        return activity;
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String shown(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Builds the resource name from n, so quote(1) is the string named q1. The tests treat 25 as
     * the last one.
     */
    static String quote(int n) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(context.getResources().getIdentifier("q" + n, "string", context.getPackageName()));
    }

    @Test
    public void startsBehindTheWarningWithTheFirstQuote() {
        MainActivity activity = start();
        assertEquals(quote(1), shown(activity));
    }

    @Test
    public void nextAndPreviousStepThroughAllQuotes() {
        MainActivity activity = start();
        // Paging starts at 2 because quote 1 is already shown, then walks back from 24 to 1.
        for (int n = 2; n <= 25; n++) {
            click(activity, R.id.btnNext);
            assertEquals(quote(n), shown(activity));
        }
        for (int n = 24; n >= 1; n--) {
            click(activity, R.id.btnPrevious);
            assertEquals(quote(n), shown(activity));
        }
    }

    @Test
    public void pagingStopsAtBothEnds() {
        MainActivity activity = start();
        // Previous at the first quote must stay put and only toast.
        click(activity, R.id.btnPrevious);
        assertEquals(quote(1), shown(activity));
        assertEquals("You are already at the first quote.", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnNext);
        assertEquals(quote(2), shown(activity));

        // From quote 2 these 23 clicks reach quote 25, so the next click tests the upper bound.
        for (int n = 3; n <= 25; n++) click(activity, R.id.btnNext);
        click(activity, R.id.btnNext);
        assertEquals(quote(25), shown(activity));
        assertEquals("You are already at the last quote.", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnPrevious);
        assertEquals(quote(24), shown(activity));
    }

    @Test
    public void randomPicksAQuoteThatPagingGoesOnFrom() {
        MainActivity activity = start();
        click(activity, R.id.btnRandom);
        int picked = 0;
        // Finds which quote the random pick shows. picked stays 0 if nothing matched, and the
        // assertion rejects that.
        for (int n = 1; n <= 25; n++) if (quote(n).equals(shown(activity))) picked = n;
        assertTrue(picked >= 1);
        click(activity, R.id.btnPrevious);
        // Previous must step from the picked index, which proves random also moves the paging
        // position. For example, pick 7 shows 6, while pick 1 stays at 1.
        assertEquals(quote(Math.max(picked - 1, 1)), shown(activity));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        MainActivity activity = start();
        click(activity, R.id.btnNext);
        click(activity, R.id.btnClipBoard);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote copied to clip board.", ShadowToast.getTextOfLatestToast());
    }

    static void assertSmsOf(String body, Intent sms) {
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS intent is a view action with the MMS-SMS MIME type, and it carries the text in
        // the sms_body extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    @Test
    public void smsOpensAfterTheLoadedAdAndAtOnceWithoutOne() {
        MainActivity activity = start();
        click(activity, R.id.btnNext);
        // InterstitialAd.loadAd only marks the ad loaded from a task posted to the main looper.
        // This idle is what lets the first tap find a loaded ad.
        shadowOf(Looper.getMainLooper()).idle();
        // The ad loaded at start is shown and closed, then the message opens.
        click(activity, R.id.btnSMS);
        // show() clears loaded and calls onAdClosed at once, and that is where the message opens.
        assertSmsOf(quote(2), shadowOf(activity).getNextStartedActivity());
        // The ad that replaced it has not loaded yet, so the message opens at once.
        click(activity, R.id.btnSMS);
        assertSmsOf(quote(2), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsThatCannotStartToastsAndTheAppGoesOn() {
        MainActivity activity = start();
        // With activity checks on, starting an intent that nothing resolves throws, so the app's
        // SMS start fails and must be caught.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.btnSMS);
        assertEquals("SMS failed, please try again later!", ShadowToast.getTextOfLatestToast());
        // Paging still works afterwards, showing that the failure did not stop the screen.
        click(activity, R.id.btnNext);
        assertEquals(quote(2), shown(activity));
    }

    @Test
    public void buttonsOpenTheOtherScreens() {
        MainActivity activity = start();
        click(activity, R.id.btnFlames);
        assertEquals(FlamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.btnSwerte);
        assertEquals(SwerteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.btnCrush);
        assertEquals(CrushActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static MainActivity pressWarningOk() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The warning is taken as the latest dialog, and its message text is checked.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().contains("illegal copy"));
        // OK is the negative button. The idle runs the store start and the finish that follow the
        // click.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void warningOkOpensTheStoreListingAndCloses() {
        MainActivity activity = pressWarningOk();
        assertEquals(Uri.parse("market://details?id=ph.welrator.lettinggoquotes"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void warningOkFallsBackToTheWebPageWithoutAStoreApp() {
        // With activity checks on and a browser registered only for the web page, the store intent
        // cannot resolve, so the app must fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=ph.welrator.lettinggoquotes")), browser);
        MainActivity activity = pressWarningOk();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ph.welrator.lettinggoquotes"),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}
