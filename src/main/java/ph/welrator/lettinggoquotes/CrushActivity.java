/*
 * Runs a chance screen in which one tap picks one of 45 string resources at random and shows it as
 * a dialog title, while a horizontal progress dialog fills on a worker thread over at least three
 * seconds. An interstitial ad is created and requested when the screen is created. Pressing OK on
 * the result shows the ad if it has loaded, and closing that ad, or finding it not ready, starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. After each OK, another load is requested on the same
 * ad object. The progress counter and the latest dialog are fields used by both the UI thread and
 * the filling thread, and onDestroy closes a bar that is still showing.
 */
package ph.welrator.lettinggoquotes;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Keeps one InterstitialAd for its whole lifetime and reuses it after every round. The random
 * result, the progress bar and the ad flow all start from the tap that getCrushLuck handles.
 */
public class CrushActivity extends AppCompatActivity {

    Button btnPredict;
    /**
     * Holds only the most recently created progress dialog. getCrushLuck replaces it on every
     * call; the worker thread it starts keeps its own dialog to update and dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * Counter from 0 to 100 that the worker thread raises and getCrushLuck resets before each new
     * bar. It is the value passed to setProgress, and it also decides when the filling loop stops.
     */
    private int progressPercentage = 0;
    /**
     * Created and first loaded in onCreate, so it is already set before any result dialog can be
     * answered. The null check in showInterstitial still covers a call made before that.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Single generator for the activity. nextInt(45) on it yields 0 to 44, which getRandomInt
     * shifts to 1 to 45.
     */
    Random rn = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crush);

        // The ad object must exist before loadInterstitial runs, because that method calls loadAd
        // on this field. Swapping the two lines would dereference null.
        mInterstitialAd = newInterstitialAd();
        // Requesting the ad here gives it time to arrive while the user plays. isLoaded in
        // showInterstitial then reports whether it did.
        loadInterstitial();
    }

    @Override
    protected void onDestroy() {
        // A bar still filling closes with this screen's window; its thread then stops.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called from the OK button of every result dialog. Both branches end on MainActivity:
     * directly when no ad is ready, or through onAdClosed in newInterstitialAd once a shown ad is
     * closed.
     */
    private void showInterstitial() {


        // Show the ad if it's ready. Otherwise go back to the main screen.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // show returns at once. The move to MainActivity happens later, in the listener's
            // onAdClosed, not in this method.
            mInterstitialAd.show();
        } else {
            // The Intent gets the application context, but the launch still goes through this
            // activity's startActivity, so no FLAG_ACTIVITY_NEW_TASK is required.
            Intent backToMain = new Intent(getApplicationContext(), MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in this task, every activity above it,
            // this screen included, is finished rather than a new copy being pushed on top.
            backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backToMain);

        }
    }

    /**
     * Called once from onCreate and again after every OK, always on the same InterstitialAd
     * object. Each call issues a fresh request.
     */
    public void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // loadAd is asynchronous: it returns before the ad arrives, and isLoaded stays false until
        // the ad does arrive.
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Builds the ad object and its listener. It is called only from onCreate, so this single
     * listener serves every ad the screen shows.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id is read from a string resource and has to be set before the first loadAd
        // call, which onCreate guarantees by running this method first.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_crushgame));
        // Only onAdClosed is overridden, so a failed load falls to AdListener's empty default
        // methods. isLoaded then stays false, and showInterstitial takes its direct path to
        // MainActivity.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Same navigation as the not-loaded branch of showInterstitial, so the user ends
                // on MainActivity whichever path is taken.
                Intent backToMain = new Intent(getApplicationContext(), MainActivity.class);
                backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backToMain);
            }
        });

        return interstitialAd;
    }


    // Shows one of 45 luck messages picked at random; OK shows the interstitial.
    public void getRandomInt() {


        // Declared without a value. Every case assigns it before use, which satisfies Java's
        // definite-assignment rule inside each branch.
        AlertDialog.Builder builder;

        // nextInt(45) yields 0 to 44, and adding 1 gives 1 to 45. For example, a draw of 17
        // becomes 18 and selects case 18, whose title is R.string.luck18.
        int intNum = rn.nextInt(45) + 1;

        // There is no default branch because the range 1 to 45 is covered exactly by the cases
        // below, each with a 1 in 45 chance. A value outside that range would show nothing.
        switch (intNum) {
            // Worked example: nextInt returns 0, so intNum is 1 and the title comes from
            // R.string.luck1. Every case down to 45 repeats these steps and differs only in the
            // string resource and the local variable's name.
            case 1:


                builder = new AlertDialog.Builder(this);
                // getString resolves the resource for the current locale when the dialog is built.
                // No body text is set, so the whole message sits in the title area.
                builder.setTitle(getString(R.string.luck1));

                // This is the only button. AlertDialog closes itself after a button click, so no
                // dismiss call is needed. Pressing back cancels the dialog without running this
                // listener, so then neither the ad nor the return to MainActivity happens.
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // showInterstitial comes first so it uses the ad already loaded.
                        // loadInterstitial then requests the next ad on the same object for the
                        // following round.
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert = builder.create();
                // show does not block: getRandomInt returns immediately, and getCrushLuck goes on
                // to open the progress dialog while this result stays on screen.
                alert.show();
                // Without this break, case 1 would fall through into case 2 and build and show a
                // second dialog with luck2's title.
                break;

            // Reached when nextInt returns 1.
            case 2:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck2));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_two = builder.create();
                alert_two.show();
                break;


            // Reached when nextInt returns 2. From here on, each case's steps match case 1 apart
            // from the resource.
            case 3:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck3));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_three = builder.create();
                alert_three.show();
                break;


            case 4:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck4));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_four = builder.create();
                alert_four.show();
                break;

            case 5:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck5));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_five = builder.create();
                alert_five.show();
                break;


            case 6:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck6));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_six = builder.create();
                alert_six.show();
                break;


            case 7:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck7));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_seven = builder.create();
                alert_seven.show();
                break;


            case 8:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck8));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_eight = builder.create();
                alert_eight.show();
                break;


            case 9:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck9));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_nine = builder.create();
                alert_nine.show();
                break;


            // Reached when nextInt returns 9, giving intNum 10.
            case 10:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck10));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_ten = builder.create();
                alert_ten.show();
                break;


            case 11:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck11));

                // Each listener is a new anonymous class that holds a reference to this activity
                // for as long as the dialog keeps it.
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_eleven = builder.create();
                alert_eleven.show();
                break;


            case 12:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck12));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_twelve = builder.create();
                alert_twelve.show();
                break;


            case 13:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck13));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_thirteen = builder.create();
                alert_thirteen.show();
                break;


            case 14:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck14));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_fourteen = builder.create();
                alert_fourteen.show();
                break;


            case 15:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck15));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_fifteen = builder.create();
                alert_fifteen.show();
                break;


            case 16:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck16));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_sixteen = builder.create();
                alert_sixteen.show();
                break;


            case 17:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck17));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_seventeen = builder.create();
                alert_seventeen.show();
                break;


            case 18:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck18));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_eighteen = builder.create();
                alert_eighteen.show();
                break;


            case 19:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck19));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_ninteen = builder.create();
                alert_ninteen.show();
                break;


            // Reached when nextInt returns 19. Every case has the same 1 in 45 chance.
            case 20:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck20));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_twenty = builder.create();
                alert_twenty.show();
                break;


            case 21:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck21));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touchtwenty = builder.create();
                alert_touchtwenty.show();
                break;


            case 22:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck22));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touchtwotwo = builder.create();
                alert_touchtwotwo.show();
                break;


            // Reached when nextInt returns 22, the middle of the 0 to 44 range.
            case 23:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck23));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch23 = builder.create();
                alert_touch23.show();
                break;


            case 24:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck24));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch24 = builder.create();
                alert_touch24.show();
                break;


            case 25:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck25));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_twentyfive = builder.create();
                alert_twentyfive.show();
                break;


            case 26:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck26));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_twentysix = builder.create();
                alert_twentysix.show();
                break;


            case 27:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck27));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_twentyseven = builder.create();
                alert_twentyseven.show();
                break;


            case 28:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck28));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touchtwentyeight = builder.create();
                alert_touchtwentyeight.show();
                break;


            case 29:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck29));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch29 = builder.create();
                alert_touch29.show();
                break;


            // Reached when nextInt returns 29.
            case 30:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck30));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch30 = builder.create();
                alert_touch30.show();
                break;


            case 31:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck31));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch31 = builder.create();
                alert_touch31.show();
                break;


            case 32:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck32));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch32 = builder.create();
                alert_touch32.show();
                break;


            case 33:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck33));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch33 = builder.create();
                alert_touch33.show();
                break;


            case 34:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck34));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch34 = builder.create();
                alert_touch34.show();
                break;


            case 35:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck35));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch35 = builder.create();
                alert_touch35.show();
                break;


            case 36:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck36));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch36 = builder.create();
                alert_touch36.show();
                break;


            case 37:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck37));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch37 = builder.create();
                alert_touch37.show();
                break;


            case 38:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck38));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch38 = builder.create();
                alert_touch38.show();
                break;


            case 39:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck39));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch39 = builder.create();
                alert_touch39.show();
                break;


            // Reached when nextInt returns 39.
            case 40:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck40));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch40 = builder.create();
                alert_touch40.show();
                break;


            case 41:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck41));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch41 = builder.create();
                alert_touch41.show();
                break;


            case 42:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck42));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch42 = builder.create();
                alert_touch42.show();
                break;


            case 43:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck43));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch43 = builder.create();
                alert_touch43.show();
                break;

            case 44:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck44));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch44 = builder.create();
                alert_touch44.show();
                break;


            // The highest reachable value: nextInt(45) returns at most 44, and 44 plus 1 is 45, so
            // no case beyond this one is needed.
            case 45:


                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.luck45));

                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showInterstitial();
                        loadInterstitial();
                    }
                });
                //Creating dialog box
                AlertDialog alert_touch45 = builder.create();
                alert_touch45.show();
                // Leaving the switch ends the method with nothing returned. The drawn number lives
                // only in intNum and is not kept.
                break;

        }


    }

    /**
     * Its public void signature with a single View parameter is the shape a layout's
     * android:onClick handler requires. Each call shows a new result and starts a new progress bar
     * with its own thread.
     */
    public void getCrushLuck(View v) {

        // Runs first, so the result dialog is already showing when the progress dialog opens over
        // it. The result is what remains once the bar finishes or is closed.
        getRandomInt();


        // Reset before the new thread starts so its loop counts from 0. Without the reset, a
        // second tap would find the counter at 100, its loop would not run, and that bar would be
        // dismissed at once.
        progressPercentage = 0;
        // The dialog is built from the clicked view's context, and a new one is created on every
        // call. The field only holds the most recent instance; the worker thread drives the one
        // made for its own tap.
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.setMessage("Checking LOVE vibrations ........");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        // A maximum of 100 matches the loop's limit, so the bar is full exactly when counting
        // stops. For example, a progress value of 50 draws as half full.
        progressDialog.setMax(100);
        // Shown before the thread starts so that isShowing is already true at the loop's first
        // check. If it were shown after start, the thread could see false and end before filling
        // anything.
        progressDialog.show();
        // Copied into a final local because the anonymous Runnable can only use final or
        // effectively final locals.
        final ProgressDialog runDialog = progressDialog;

        // The sleeps run on this separate thread, which is started on each tap and not tracked, so
        // the UI thread stays free to draw the bar.
        new Thread(new Runnable() {
            public void run() {
                // The thread exits after the counter reaches 100, or once its dialog is closed by
                // back or with the screen. One increment per completed sleep gives 100 visible
                // steps from 0.
                while (progressPercentage < 100 && runDialog.isShowing()) {
                    try {
                        // 30 ms per step over 100 steps is about 3000 ms, so a full bar takes at
                        // least three seconds.
                        Thread.sleep(30);
                        // Incremented only after a sleep completes. An interrupted sleep skips the
                        // increment, and the loop repeats that step.
                        progressPercentage++;
                        runDialog.setProgress(progressPercentage);

                    } catch (InterruptedException e) {
                        // Thread.sleep clears the interrupt flag when it throws, so an interrupt
                        // only cuts one step short. The loop still ends only through its own two
                        // conditions.
                        e.printStackTrace();
                    }
                }
                // Reached both when the count hits 100 and when the dialog was already closed. In
                // the second case the dialog is no longer showing, and this call has nothing left
                // to close.
                runDialog.dismiss();
            }
        }).start();

    }


}
