/*
 * Robolectric tests for the bill history and advance payment screens, run against a StubServer
 * that answers from stubs/stubserver. The stored registrationid decides what the server returns:
 * 10484 has lines in two departments, and 20555 has none. The tests check the group rows and their
 * totals, expanding and checking lines, the box shown when there are no lines, header rows being
 * reused, and the intent each pay button sends to TruPayActivity.
 */
package com.valtefen.excelcare;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valtefen.excelcare.expandable.AdvancePaymentTitleViewHolder;
import com.valtefen.excelcare.expandable.Artist;
import com.valtefen.excelcare.expandable.MultiCheckGenre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import trupay.TruPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillScreensTest {

    @Before
    public void setUp() throws Exception {
        Host.useStubServer("stubs/stubserver");
    }

    @Test
    public void billHistoryListsDepartmentsThatExpandIntoCheckableLines() throws Exception {
        // Stored before setup, because the screen reads it while starting.
        Host.store("registrationid", "10484");
        BillHistoryActivity activity = Robolectric.setupActivity(BillHistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the main looper runs until both group rows exist, for
        // up to ten seconds.
        Host.loopUntil(10000, () -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.advance_pay_box).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bill_list).getVisibility());
        // Groups come in first-seen order with LabDataFactory's sums, so Cardiology's 500.00 and
        // 1500.00 show as 2000.00.
        assertEquals(Arrays.asList("Cardiology 2000.00", "Laboratory 1000.00"), rows(list));

        // Clicking the first header inserts its two lines right after it, which pushes Laboratory
        // to position 3.
        list.getChildAt(0).performClick();
        Host.loopUntil(10000, () -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("Cardiology 2000.00", "ECG 500.00", "Echocardiogram 1500.00", "Laboratory 1000.00"), rows(list));

        // Position 2 is the second Cardiology line, and a click must toggle its CheckedTextView
        // on.
        list.getChildAt(2).performClick();
        assertTrue(((CheckedTextView) list.getChildAt(2).findViewById(R.id.item_name)).isChecked());
    }

    @Test
    public void eachBillScreenShowsTheStoredPatientsLinesOrElseTheBox() throws Exception {
        // Both screens use the same layout ids, so the same checks loop over each.
        for (Class<? extends Activity> screen : Arrays.asList(BillHistoryActivity.class, AdvancePaymentActivity.class)) {
            Host.store("registrationid", "20555");
            Activity noLines = Robolectric.setupActivity(screen);
            // With no rows to wait for, the looper just runs for 1.5 seconds so the answer can
            // arrive.
            Host.loopUntil(1500, () -> false);
            assertEquals(View.VISIBLE, noLines.findViewById(R.id.advance_pay_box).getVisibility());
            assertEquals(View.GONE, noLines.findViewById(R.id.rl_bill_list).getVisibility());

            // Changed between two setups in the same loop, so each setup must pick up the newly
            // stored value.
            Host.store("registrationid", "10484");
            Activity withLines = Robolectric.setupActivity(screen);
            RecyclerView list = withLines.findViewById(R.id.recycler_view);
            Host.loopUntil(10000, () -> list.getChildCount() == 2);
            assertEquals(View.GONE, withLines.findViewById(R.id.advance_pay_box).getVisibility());
            assertEquals(Arrays.asList("Cardiology 2000.00", "Laboratory 1000.00"), rows(list));
        }
    }

    @Test
    public void aRecycledHeaderShowsTheNameThatAShortOneHid() {
        // Inflated without a parent, so the holder is tested alone, outside any list.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.advance_payment_title_view, null);
        AdvancePaymentTitleViewHolder holder = new AdvancePaymentTitleViewHolder(row);
        // An empty name before @@ hides dept_name. The second call on the same holder must show it
        // again, as a reused row would.
        holder.setGenreTitle(new MultiCheckGenre("@@80.00", new ArrayList<Artist>(), 0));
        assertEquals(View.GONE, row.findViewById(R.id.dept_name).getVisibility());
        holder.setGenreTitle(new MultiCheckGenre("Pharmacy@@80.00", new ArrayList<Artist>(), 0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.dept_name).getVisibility());
    }

    @Test
    public void eachPayButtonStartsTheGatewayWhichAnswersUnpaid() {
        Host.store("registrationid", "10484");
        for (Class<? extends Activity> screen : Arrays.asList(BillHistoryActivity.class, AdvancePaymentActivity.class)) {
            // Every pay button on both screens must launch the same gateway.
            for (int button : new int[]{R.id.tv_adv_pay_now, R.id.tv_bill_pay_now}) {
                Activity activity = Robolectric.setupActivity(screen);
                activity.findViewById(button).performClick();
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                assertEquals(TruPayActivity.class.getName(), started.intent.getComponent().getClassName());
                // The extras carry the stored registration number, and every screen and button
                // sends the same hospital code and request code.
                assertEquals("10484", started.intent.getStringExtra(TruPayActivity.REGISTRATION_NO));
                assertEquals("1", started.intent.getStringExtra(TruPayActivity.HOSPITAL_CODE));
                assertEquals(3, started.requestCode);

                // Only created, never resumed: the gateway must finish with RESULT_CANCELED
                // already during creation.
                Activity gateway = Robolectric.buildActivity(TruPayActivity.class, started.intent).create().get();
                assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
                assertTrue(gateway.isFinishing());
            }
        }
    }

    /**
     * Expects every child to be a ViewGroup whose first two children are TextViews, and joins
     * their texts with a space. Header rows and line rows both fit this shape.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }
}
