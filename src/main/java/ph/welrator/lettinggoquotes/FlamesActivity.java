/*
 * Runs a name-matching game: trimNames reads two names, strikes out the letters they share, and
 * maps the count of letters left, modulo 6, to one of six result dialogs. predictRelationship
 * calls trimNames and then opens a progress dialog that a background thread fills step by step to
 * 100. Each result dialog's OK button shows an interstitial ad and then starts loading the next
 * one. Closing the ad, or tapping OK when no ad is loaded, returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. onCreate must create mInterstitialAd before anything else runs, because
 * loadInterstitial uses it without a null check.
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
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FlamesActivity extends AppCompatActivity {

    /**
     * Both fields are filled by findViewById inside trimNames on each call, not in onCreate, so
     * they stay null until trimNames first runs.
     */
    EditText yourname, yourflame;
    Button btnPredict;

    /**
     * Created and set loading in onCreate; showInterstitial and every result dialog's OK button
     * share this one object.
     */
    private InterstitialAd mInterstitialAd;

    private ProgressDialog progressDialog;
    /**
     * Written by the progress thread and reset by the UI thread; it holds the bar's current value
     * from 0 to 100.
     */
    private int progressPercentage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flames);

        mInterstitialAd = newInterstitialAd();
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

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise go back to the main screen.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent backToMain = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task, this
            // one included, so the back stack doesn't grow with each game.
            backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backToMain);
        }
    }

    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        // loadAd works in the background, and isLoaded only turns true once it finishes; a tap
        // that comes before that takes the no-ad path in showInterstitial.
        mInterstitialAd.loadAd(adRequest);
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from its own string resource, separate from the one MainActivity
        // uses.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_flames));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent backToMain = new Intent(getApplicationContext(), MainActivity.class);
                backToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backToMain);
            }
        });
        return interstitialAd;
    }

    public void trimNames(){

        yourname = (EditText)findViewById(R.id.editYourName);
        String strName = yourname.getText().toString();

        // Only the space character is removed; tabs and other whitespace stay and take part in the
        // matching.
        strName = strName.replaceAll(" ", ""); //trim spaces
        String strNameWhatRemains = strName;
        int intNameLength = strName.length();

        yourflame = (EditText)findViewById(R.id.editYourFlame);
        String strFlame = yourflame.getText().toString();
        strFlame = strFlame.replaceAll(" ", ""); //trim spaces
        String strFlameWhatRemains = strFlame;
        int intFlameLength = strName.length();

        // For each letter of the name, String.replace strips every copy of that letter from both
        // strings when the other name still has it, so repeated letters cancel as a group.
        // Matching is case-sensitive, so 'A' and 'a' don't cancel. Example: "ana" and "ben": 'a'
        // isn't in "ben"; 'n' is, so the strings become "aa" and "be"; the last 'a' finds no
        // match, and 2 + 2 = 4 letters remain.
        for (int i = 0; i < intNameLength; i++){
            char charName = strName.charAt(i);
            String strCharName = Character.toString(charName);
            for (int a = 0; a < intFlameLength; a++){
                // The check runs against what is left, so once a letter is gone, later passes of
                // the inner loop find nothing more to remove.
                if (strFlameWhatRemains.contains(strCharName)){
                    strFlameWhatRemains = strFlameWhatRemains.replace(strCharName,"");
                    strNameWhatRemains = strNameWhatRemains.replace(strCharName, "");
                }
            }

        }

        // This counts the letters that found no match in either name. Two empty names give 0.
        int intLengthCombined = strNameWhatRemains.length() + strFlameWhatRemains.length();

        // The sum is never negative, so the remainder is 0 to 5 and one of the six cases runs. The
        // 4 from the "ana"/"ben" example gives MARRIAGE; 7 remaining letters would give 7 % 6 = 1,
        // FRIENDS.
        switch (intLengthCombined%6){
            case 0:
                AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
                builder0.setTitle("Possible: SOULMATES");
                builder0.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // showInterstitial decides where the user goes next; loadInterstitial then
                        // starts a new request on the same ad object.
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                // show() returns at once without waiting for OK, so predictRelationship goes on to
                // open its progress dialog while this result is on screen.
                builder0.show();
                break;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Possible: FRIENDS");
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                builder.show();
                break;
            case 2:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("Possible: LOVERS");
                builder2.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                builder2.show();
                break;
            case 3:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                builder3.setTitle("Possible: AFFECTION");
                builder3.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                builder3.show();
                break;
            case 4:
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
                builder4.setTitle("Possible: MARRIAGE");
                builder4.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                builder4.show();
                break;
            case 5:
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
                builder5.setTitle("Possible: ENEMIES");
                builder5.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInterstitial();
                        loadInterstitial();
                    }
                });
                builder5.show();
                break;
        }

    }//end of trimNames function



    public void predictRelationship(View v){
        // trimNames comes first, so the names are read at the moment of the tap and the result
        // dialog exists before the progress bar does.
        trimNames();

        // The dialog's context is taken from the tapped view.
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.setMessage("Analyzing the FUTURE ........");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
        // The counter is a field kept across taps, so each tap starts it again from 0.
        progressPercentage = 0;
        // The thread keeps its own final reference, so a later tap that replaces progressDialog
        // doesn't change which dialog this thread updates and closes.
        final ProgressDialog runDialog = progressDialog;

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Stops at 100, or as soon as the dialog is no longer showing, for example after
                // onDestroy dismisses it.
                while (progressPercentage < 100 && runDialog.isShowing())
                {
                    try
                    {
                        Thread.sleep(30);// 30 ms per step, about 3 seconds for the whole bar
                        progressPercentage++;
                        runDialog.setProgress(progressPercentage);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt is only logged, and the loop goes on with the next step.
                        e.printStackTrace();
                    }
                }

                // Reached whichever way the loop ends, so the bar closes itself once it is full.
                runDialog.dismiss();
            }
        }).start();

    }

}
