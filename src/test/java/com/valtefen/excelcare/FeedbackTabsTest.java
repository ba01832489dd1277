/*
 * Checks FeedBackWriteusTabsActivity's header and tabs. Values stored as preferences or set on
 * Common_Strings before setup must appear in the header, the two custom tab views hold padded
 * titles, and moving the pager must select the matching tab.
 */
package com.valtefen.excelcare;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.common_functions.Common_Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTabsTest {

    @Test
    public void headerShowsTheVisitAndTheTabsFollowThePager() {
        // Preferences and static fields are set before setup, which is when the screen reads them.
        Host.store("patientname", "Ravi Kumar");
        Host.store("encounterid", "E-1001");
        Host.store("encounterdate", "12/12/2026");
        Common_Strings.doctorName = "Dr. Anita Rao";
        Common_Strings.specialization = "Cardiology";
        FeedBackWriteusTabsActivity activity = Robolectric.setupActivity(FeedBackWriteusTabsActivity.class);

        assertEquals("Ravi Kumar", text(activity, R.id.tv_name));
        // The encounter id is shown after a fixed prefix.
        assertEquals("Visit Id:-E-1001", text(activity, R.id.tv_encounter_no));
        assertEquals("Dr. Anita Rao", text(activity, R.id.tv_doctor_name));
        assertEquals("12/12/2026", text(activity, R.id.tv_date));
        assertEquals("Cardiology", text(activity, R.id.tv_specilisation));

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The titles carry padding spaces, and the assertions keep them exactly.
        assertEquals("   Feedback   ", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("   WriteUs    ", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());

        // The back image must finish the screen.
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(FeedBackWriteusTabsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
