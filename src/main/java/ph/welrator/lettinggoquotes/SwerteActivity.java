/*
 * Shows a random fortune: getCrushLuck starts a round by putting one of 25 string resources in an
 * alert dialog, then opens a horizontal progress dialog that a background thread fills over about
 * three seconds and then closes. Pressing OK on the fortune calls showInterstitial, which shows
 * the interstitial ad if one has loaded or else returns straight to MainActivity, and then
 * loadInterstitial requests the next ad. Closing a shown ad also returns to MainActivity, through
 * the listener set in newInterstitialAd. The ad object is built once in onCreate and shared by all
 * these calls, and the counter progressPercentage is shared between the UI thread and each worker
 * thread.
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
 * The only entry into the fortune flow is getCrushLuck, which no method of this class calls; its
 * public void (View) signature matches an Android click handler.
 */
public class SwerteActivity extends AppCompatActivity {
    Button btnPredict;
    /**
     * Created once in onCreate and reused for every round; showInterstitial reads it and
     * loadInterstitial reloads it, so each round's request goes into this same object and its
     * listener.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds only the most recent progress dialog; each call to getCrushLuck replaces it, while
     * each worker thread keeps its own reference to the dialog it was started with.
     */
    private ProgressDialog progressDialog;
    /**
     * Runs from 0 to 100, one step per 30 ms sleep; the worker thread writes it and getCrushLuck
     * resets it on the UI thread at the start of each round.
     */
    private int progressPercentage = 0;
    /**
     * One generator for the life of the activity, used only to choose which fortune appears.
     */
    Random rn = new Random();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swerte);

        // The ad object is created once per activity instance. loadInterstitial dereferences it,
        // so this line must come before that call below and before any dialog can be confirmed.
        mInterstitialAd = newInterstitialAd();
        // Requesting here gives the ad the whole first round to load; if it is still not loaded
        // when OK is pressed, showInterstitial takes its fallback branch instead.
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
     * Called only from the OK button of a fortune dialog, just before loadInterstitial. Both
     * branches end on MainActivity: directly here, or later when the ad is closed and onAdClosed
     * runs.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise go back to the main screen.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // This goes back to the MainActivity below, and CLEAR_TOP closes this screen, so the
            // back stack does not grow with each round.
            Intent backToMain = new Intent(getApplicationContext(),MainActivity.class);
            backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backToMain);
        }
    }
    /**
     * Builds a fresh request each time and passes it to the shared ad object; it runs once from
     * onCreate and again after every OK press.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Factory for the activity's single ad: the unit id comes from the string resource
     * interstitial_swerte, and the listener is attached before the first load, so every ad loaded
     * into this object reports its close to the same handler.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_swerte));
        interstitialAd.setAdListener(new AdListener() {

            // Mirrors the no-ad branch of showInterstitial with the same intent and flag, so a
            // round leaves the same back stack whether or not an ad was shown.
            @Override
            public void onAdClosed() {
                Intent backToMain = new Intent(getApplicationContext(),MainActivity.class);
                backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backToMain);
            }
        });

        return interstitialAd;
    }

    /**
     * Picks one of 25 fortunes and shows it in an alert dialog at once; getCrushLuck opens the
     * progress dialog right after this returns, so the fortune sits under it until the bar
     * finishes. The cases differ only in which string resource they use, and every OK button runs
     * showInterstitial and then loadInterstitial.
     */
    public void getRandomInt(){
        // nextInt(25) yields 0 to 24, and adding 1 gives 1 to 25, matching the 25 cases exactly.
        // For example, a draw of 0 becomes 1 and shows swerte1, and a draw of 24 becomes 25 and
        // shows swerte25.
        int intNum = rn.nextInt(25)+1;

        switch(intNum) {
            case 1:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(getString(R.string.swerte1));
                // A negative button labelled OK is the dialog's only button, and like any
                // AlertDialog button it dismisses the dialog when pressed. Closing the dialog with
                // back runs no listener, so no ad is shown and this screen stays open.
                builder1.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The order matters: the ad that is already loaded is shown first,
                                // and only then is a new request started for the next round.
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                // show creates and displays the dialog straight away, before getCrushLuck builds
                // the progress dialog.
                builder1.show();
                break;
            // Cases 2 to 25 repeat case 1 with the next string resource, so a change to the button
            // or its action must be made in all 25 branches.
            case 2:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle(getString(R.string.swerte2));
                builder2.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder2.show();
                break;
            case 3:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                builder3.setTitle(getString(R.string.swerte3));
                builder3.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder3.show();
                break;
            case 4:
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
                builder4.setTitle(getString(R.string.swerte4));
                builder4.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder4.show();
                break;
            case 5:
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
                builder5.setTitle(getString(R.string.swerte5));
                builder5.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder5.show();
                break;
            case 6:
                AlertDialog.Builder builder6 = new AlertDialog.Builder(this);
                builder6.setTitle(getString(R.string.swerte6));
                builder6.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder6.show();
                break;
            case 7:
                AlertDialog.Builder builder7 = new AlertDialog.Builder(this);
                builder7.setTitle(getString(R.string.swerte7));
                builder7.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder7.show();
                break;
            case 8:
                AlertDialog.Builder builder8 = new AlertDialog.Builder(this);
                builder8.setTitle(getString(R.string.swerte8));
                builder8.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder8.show();
                break;
            case 9:
                AlertDialog.Builder builder9 = new AlertDialog.Builder(this);
                builder9.setTitle(getString(R.string.swerte9));
                builder9.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder9.show();
                break;
            case 10:
                AlertDialog.Builder builder10 = new AlertDialog.Builder(this);
                builder10.setTitle(getString(R.string.swerte10));
                builder10.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder10.show();
                break;
            case 11:
                AlertDialog.Builder builder11 = new AlertDialog.Builder(this);
                builder11.setTitle(getString(R.string.swerte11));
                builder11.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder11.show();
                break;
            case 12:
                AlertDialog.Builder builder12 = new AlertDialog.Builder(this);
                builder12.setTitle(getString(R.string.swerte12));
                builder12.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder12.show();
                break;
            case 13:
                AlertDialog.Builder builder13 = new AlertDialog.Builder(this);
                builder13.setTitle(getString(R.string.swerte13));
                builder13.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder13.show();
                break;
            case 14:
                AlertDialog.Builder builder14 = new AlertDialog.Builder(this);
                builder14.setTitle(getString(R.string.swerte14));
                builder14.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder14.show();
                break;
            case 15:
                AlertDialog.Builder builder15 = new AlertDialog.Builder(this);
                builder15.setTitle(getString(R.string.swerte15));
                builder15.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder15.show();
                break;
            case 16:
                AlertDialog.Builder builder16 = new AlertDialog.Builder(this);
                builder16.setTitle(getString(R.string.swerte16));
                builder16.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder16.show();
                break;
            case 17:
                AlertDialog.Builder builder17 = new AlertDialog.Builder(this);
                builder17.setTitle(getString(R.string.swerte17));
                builder17.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder17.show();
                break;
            case 18:
                AlertDialog.Builder builder18 = new AlertDialog.Builder(this);
                builder18.setTitle(getString(R.string.swerte18));
                builder18.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder18.show();
                break;
            case 19:
                AlertDialog.Builder builder19 = new AlertDialog.Builder(this);
                builder19.setTitle(getString(R.string.swerte19));
                builder19.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder19.show();
                break;
            case 20:
                AlertDialog.Builder builder20 = new AlertDialog.Builder(this);
                builder20.setTitle(getString(R.string.swerte20));
                builder20.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder20.show();
                break;
            case 21:
                AlertDialog.Builder builder21 = new AlertDialog.Builder(this);
                builder21.setTitle(getString(R.string.swerte21));
                builder21.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder21.show();
                break;
            case 22:
                AlertDialog.Builder builder22 = new AlertDialog.Builder(this);
                builder22.setTitle(getString(R.string.swerte22));
                builder22.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder22.show();
                break;
            case 23:
                AlertDialog.Builder builder23 = new AlertDialog.Builder(this);
                builder23.setTitle(getString(R.string.swerte23));
                builder23.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder23.show();
                break;
            case 24:
                AlertDialog.Builder builder24 = new AlertDialog.Builder(this);
                builder24.setTitle(getString(R.string.swerte24));
                builder24.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder24.show();
                break;
            // Highest value the draw can give. After this break the method returns; there is no
            // default branch, and no draw falls outside 1 to 25.
            case 25:
                AlertDialog.Builder builder25 = new AlertDialog.Builder(this);
                builder25.setTitle(getString(R.string.swerte25));
                builder25.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                                loadInterstitial();
                            }
                        });
                builder25.show();
                break;
        }
    }


    /**
     * One round: the fortune dialog is created first and the progress dialog second, so the
     * progress dialog is drawn over the fortune until the worker thread dismisses it. The fortune
     * is already chosen before the bar starts filling.
     */
    public void getCrushLuck(View v){
        getRandomInt();
        // Built from the context of the view passed in, and stored in the field so that onDestroy
        // can close it if the screen goes away mid-run.
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.setMessage("Dinadama ang swerte ng iyong bituin ........");
        // The horizontal style shows a filling bar; with the maximum set to 100, each counter step
        // moves it by one percent.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
        // This reset is needed because the counter is a field that outlives each run. Without it,
        // a second tap would start at 100 and dismiss at once. An earlier thread whose dialog was
        // cancelled with back stops at its next step, so it does not drive this run.
        progressPercentage = 0;
        // The thread reads this local copy rather than the field, so a later call that replaces
        // progressDialog does not change which dialog this thread updates and closes.
        final ProgressDialog runDialog = progressDialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // There are two exits: the counter reaching 100, or the dialog no longer showing
                // because it was cancelled or closed in onDestroy. For example, 100 steps of at
                // least 30 ms each take about 3 seconds in total.
                while (progressPercentage < 100 && runDialog.isShowing()) {
                    try {
                        Thread.sleep(30);
                        // This runs only after a full sleep: an interrupt jumps to the catch and
                        // skips it, and the loop then sleeps again with the same count.
                        progressPercentage++;
                        //this will update the UI
                        runDialog.setProgress(progressPercentage);
                    } catch (InterruptedException e) {
                        // An interrupt is logged and otherwise ignored, so the run still ends only
                        // through the two loop conditions.
                        e.printStackTrace();
                    }
                }
                // This runs once the loop has finished. Apart from back and onDestroy, it is the
                // only place the progress dialog is closed.
                runDialog.dismiss();
            }
        }).start();
    }

}
