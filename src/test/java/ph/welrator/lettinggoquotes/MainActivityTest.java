package ph.welrator.lettinggoquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsBehindTheWarningWithTheFirstQuote() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        for (Dialog d : ShadowDialog.getShownDialogs()) d.cancel();
        assertEquals(activity.getString(R.string.q1),
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }
}
