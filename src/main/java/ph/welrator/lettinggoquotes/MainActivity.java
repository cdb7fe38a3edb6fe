/*
 * Shows one of 25 string-resource quotes, tracked by the index i. The user can step through them,
 * jump to a random one, copy it, or send it by SMS, and can also open three other screens. Every
 * loadQuote branch ends by requesting a fresh interstitial ad. Sending goes through
 * showInterstitial: if an ad is loaded it is shown and its close listener sends the text,
 * otherwise the text is sent at once. onCreate runs the two resource checks, loads the banner,
 * shows q1 to match i = 1, and then creates and loads the interstitial that loadInterstitial
 * relies on.
 */
package ph.welrator.lettinggoquotes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * The clipboard branch and loadGreetingToSMS read this view's current text rather than a
     * resource, so they act on whatever quote is shown.
     */
    TextView tv;
    /**
     * Number of the quote on screen, kept between 1 and 25; it starts at 1 to match the q1 text
     * set in onCreate.
     */
    int i = 1;
    /**
     * Replaced with a new Random on every random-quote tap.
     */
    Random rand;

    /**
     * loadGreetingToSMS replaces this after each send, so the field doesn't keep the object built
     * in onCreate.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both checks run before the ads and the quote are set up, and each may open its own
        // dialog, so up to two can stack on start.
        dotheFoo();
        dotheFoo2();

        // The banner is loaded once here and is not reloaded anywhere else in this class.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        tv = (TextView) findViewById(R.id.textView);
        // Sets the first quote directly, so the screen matches i = 1 before any button is pressed.
        tv.setText(R.string.q1);

        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise send the quote by SMS right away.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            // With no loaded ad the send happens at once, so the user doesn't wait for one.
            loadGreetingToSMS();

        }
    }

    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        // All five branches of loadQuote end here, so each tap starts a new request on the current
        // ad object.
        mInterstitialAd.loadAd(adRequest);
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // This ad unit id resource is also the one dotheFoo2 compares against its placeholder.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The send waits until the ad is closed, so the messaging app opens after the ad
                // rather than under it.
                loadGreetingToSMS();
            }
        });
        return interstitialAd;
    }

    private void loadGreetingToSMS(){

        String strFromTextView2 = tv.getText().toString();

        try {
            // An ACTION_VIEW intent with the mms-sms type and an sms_body extra asks a messaging
            // app to open a new message with the quote already filled in.
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.putExtra("sms_body", strFromTextView2);
            sendIntent.setType("vnd.android-dir/mms-sms");
            startActivity(sendIntent);
        } catch (Exception e){
            Toast.makeText(getApplicationContext(), "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        // Runs whether or not the send worked: a fresh ad object, with the same close-then-send
        // listener, starts loading for the next send.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }


    /**
     * Each of the three navigation methods only starts its screen and passes no data.
     */
    public void gotoFlames(View v){
        Intent gotoFlames = new Intent(this, FlamesActivity.class);
        startActivity(gotoFlames);
    }

    public void gotoSwerte(View v){
        Intent gotoSwerte = new Intent(this, SwerteActivity.class);
        startActivity(gotoSwerte);
    }

    public void gotoCrushLuck(View v){
        Intent gotoCrush = new Intent(this, CrushActivity.class);
        startActivity(gotoCrush);
    }

    public void loadQuote(View v){
        // Each button id maps to one action: step back, step forward, random quote, copy, or send.
        switch (v.getId()) {

            case R.id.btnPrevious:
                // Decrement first, then check. From i = 1, a tap makes 0, which fails the i >= 1
                // test, so q1 is shown with a toast and i++ restores 1.
                i--;
                if (i >= 1){

                    // Each value of i from 2 to 25 picks its own qN resource; the final else
                    // covers i = 1.
                    if (i == 25 ){
                        tv.setText(R.string.q25);
                    } else
                    if (i == 24 ){
                        tv.setText(R.string.q24);
                    } else
                    if (i == 23 ){
                        tv.setText(R.string.q23);
                    } else
                    if (i == 22 ){
                        tv.setText(R.string.q22);
                    } else
                    if (i == 21 ){
                        tv.setText(R.string.q21);
                    } else
                    if (i == 20 ){
                        tv.setText(R.string.q20);
                    } else
                    if (i == 19 ){
                        tv.setText(R.string.q19);
                    } else
                    if (i == 18 ){
                        tv.setText(R.string.q18);
                    } else
                    if (i == 17 ){
                        tv.setText(R.string.q17);
                    } else
                    if (i == 16 ){
                        tv.setText(R.string.q16);
                    } else
                    if (i == 15 ){
                        tv.setText(R.string.q15);
                    } else
                    if (i == 14 ){
                        tv.setText(R.string.q14);
                    } else
                    if (i == 13 ){
                        tv.setText(R.string.q13);
                    } else
                    if (i == 12 ){
                        tv.setText(R.string.q12);
                    } else
                    if (i == 11 ){
                        tv.setText(R.string.q11);
                    } else
                    if (i == 10 ){
                        tv.setText(R.string.q10);
                    } else
                    if (i == 9 ){
                        tv.setText(R.string.q9);
                    } else
                    if (i == 8 ){
                        tv.setText(R.string.q8);
                    } else
                    if (i == 7 ){
                        tv.setText(R.string.q7);
                    } else
                    if (i == 6 ){
                        tv.setText(R.string.q6);
                    } else
                    if (i == 5 ){
                        tv.setText(R.string.q5);
                    } else
                    if (i == 4 ){
                        tv.setText(R.string.q4);
                    } else
                    if (i == 3 ){
                        tv.setText(R.string.q3);
                    } else
                    if (i == 2 ){
                        tv.setText(R.string.q2);
                    } else {
                        tv.setText(R.string.q1);
                    }
                } else {
                    tv.setText(R.string.q1);
                    Toast.makeText(this, "You are already at the first quote.", Toast.LENGTH_SHORT).show();
                    i++;
                }
                loadInterstitial();
                break;
            case R.id.btnNext:
                // From i = 25, a tap makes 26, which fails i <= 25, so q25 is shown with a toast
                // and i-- restores 25; this keeps i within 1 to 25.
                i++;
                if (i <= 25) {

                    // Values 1 to 24 pick their matching qN; the final else shows q25 for i = 25.
                    if (i == 1 ){
                        tv.setText(R.string.q1);
                    } else
                    if (i == 2 ){
                        tv.setText(R.string.q2);
                    } else
                    if (i == 3 ){
                        tv.setText(R.string.q3);
                    } else
                    if (i == 4 ){
                        tv.setText(R.string.q4);
                    } else
                    if (i == 5 ){
                        tv.setText(R.string.q5);
                    } else
                    if (i == 6 ){
                        tv.setText(R.string.q6);
                    } else
                    if (i == 7 ){
                        tv.setText(R.string.q7);
                    } else
                    if (i == 8 ){
                        tv.setText(R.string.q8);
                    } else
                    if (i == 9 ){
                        tv.setText(R.string.q9);
                    } else
                    if (i == 10 ){
                        tv.setText(R.string.q10);
                    } else
                    if (i == 11 ){
                        tv.setText(R.string.q11);
                    } else
                    if (i == 12 ){
                        tv.setText(R.string.q12);
                    } else
                    if (i == 13 ){
                        tv.setText(R.string.q13);
                    } else
                    if (i == 14 ){
                        tv.setText(R.string.q14);
                    } else
                    if (i == 15 ){
                        tv.setText(R.string.q15);
                    } else
                    if (i == 16 ){
                        tv.setText(R.string.q16);
                    } else
                    if (i == 17 ){
                        tv.setText(R.string.q17);
                    } else
                    if (i == 18 ){
                        tv.setText(R.string.q18);
                    } else
                    if (i == 19 ){
                        tv.setText(R.string.q19);
                    } else
                    if (i == 20 ){
                        tv.setText(R.string.q20);
                    } else
                    if (i == 21 ){
                        tv.setText(R.string.q21);
                    } else
                    if (i == 22 ){
                        tv.setText(R.string.q22);
                    } else
                    if (i == 23 ){
                        tv.setText(R.string.q23);
                    } else
                    if (i == 24 ){
                        tv.setText(R.string.q24);
                    } else {
                        tv.setText(R.string.q25);
                    }

                } else {
                    tv.setText(R.string.q25);
                    Toast.makeText(this, "You are already at the last quote.", Toast.LENGTH_SHORT).show();
                    i--;
                }
                loadInterstitial();
                break;
            case R.id.btnRandom:
                rand = new Random();
                // pick a quote number from 1 to 25
                i = rand.nextInt((25 - 1) + 1) + 1;

                // Because i is overwritten, Previous and Next carry on from the random quote, and
                // the same quote can come up twice in a row.
                if (i ==  1 ){
                    tv.setText(R.string.q1);
                } else
                if (i ==  2 ){
                    tv.setText(R.string.q2);
                } else
                if (i ==  3 ){
                    tv.setText(R.string.q3);
                } else
                if (i ==  4 ){
                    tv.setText(R.string.q4);
                } else
                if (i ==  5 ){
                    tv.setText(R.string.q5);
                } else
                if (i ==  6 ){
                    tv.setText(R.string.q6);
                } else
                if (i ==  7 ){
                    tv.setText(R.string.q7);
                } else
                if (i ==  8 ){
                    tv.setText(R.string.q8);
                } else
                if (i ==  9 ){
                    tv.setText(R.string.q9);
                } else
                if (i ==  10 ){
                    tv.setText(R.string.q10);
                } else
                if (i ==  11 ){
                    tv.setText(R.string.q11);
                } else
                if (i ==  12 ){
                    tv.setText(R.string.q12);
                } else
                if (i ==  13 ){
                    tv.setText(R.string.q13);
                } else
                if (i ==  14 ){
                    tv.setText(R.string.q14);
                } else
                if (i ==  15 ){
                    tv.setText(R.string.q15);
                } else
                if (i ==  16 ){
                    tv.setText(R.string.q16);
                } else
                if (i ==  17 ){
                    tv.setText(R.string.q17);
                } else
                if (i ==  18 ){
                    tv.setText(R.string.q18);
                } else
                if (i ==  19 ){
                    tv.setText(R.string.q19);
                } else
                if (i ==  20 ){
                    tv.setText(R.string.q20);
                } else
                if (i ==  21 ){
                    tv.setText(R.string.q21);
                } else
                if (i ==  22 ){
                    tv.setText(R.string.q22);
                } else
                if (i ==  23 ){
                    tv.setText(R.string.q23);
                } else
                if (i ==  24 ){
                    tv.setText(R.string.q24);
                } else {
                    tv.setText(R.string.q25);
                }
                loadInterstitial();
                break;
            case R.id.btnClipBoard:

 				// Copies the text exactly as shown, under the clip label "data".
 				String strFromTextView = tv.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("data", strFromTextView);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Quote copied to clip board.", Toast.LENGTH_SHORT).show();
                loadInterstitial();
 
                break;
            case R.id.btnSMS:

            	// showInterstitial either shows the ad, with the send following when it closes, or
            	// sends at once; loadInterstitial then requests another ad on the current object.
            	showInterstitial();
            	loadInterstitial();

                break;
        }
    }

    // Warns about a repackaged copy when the banner ad unit id was changed
    public void dotheFoo(){

        // The dialog stays hidden only while the resource still equals the placeholder text; any
        // other value opens it.
        if (!getResources().getString(R.string.banner_ad_unit_id).equals("YOUR_BANNER_AD_UNIT_ID")) {
            try {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("You have downloaded an illegal copy, get a legal copy from the Google Play Store");
                // Cancelable, so Back or a tap outside dismisses the dialog without running the OK
                // action.
                builder1.setCancelable(true);

                builder1.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Tries the store app's market: link first; if nothing handles
                                    // that scheme, the catch opens the same listing as a web page.
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=ph.welrator.lettinggoquotes")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=ph.welrator.lettinggoquotes")));
                                }
                                // Closes this screen after the store listing has been launched.
                                finish();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "Your Activity is not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Warns about a repackaged copy when the interstitial ad unit id was changed
    public void dotheFoo2(){
        // The dialog, its cancelable setting and its OK action match dotheFoo exactly; only the
        // resource being checked differs.
        if (!getResources().getString(R.string.interstitial_ad_unit_id).equals("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
            try {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("You have downloaded an illegal copy, get a legal copy from the Google Play Store");
                builder1.setCancelable(true);

                builder1.setNegativeButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=ph.welrator.lettinggoquotes")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=ph.welrator.lettinggoquotes")));
                                }
                                finish();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "Your Activity is not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
