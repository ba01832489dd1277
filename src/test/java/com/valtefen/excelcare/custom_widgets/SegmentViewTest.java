/*
 * Robolectric tests for SegmentView, a row of Buttons built from the count and titles attributes.
 * Selection swaps the text and background colours between white and one fixed colour, and a click
 * shows a toast with the index. Titles whose number differs from count fall back to numbered
 * labels.
 */
package com.valtefen.excelcare.custom_widgets;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.valtefen.excelcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SegmentViewTest {

    /**
     * The unselected text colour, which is also the selected background colour, because the two
     * swap on selection.
     */
    private static final int UNSELECTED = Color.parseColor("#c13d1f");

    @Test
    public void aClickToastsTheIndexAndMovesTheHighlight() {
        // SegmentTestActivity's layout supplies a three-segment view, with the first segment
        // selected at start.
        SegmentTestActivity activity = Robolectric.setupActivity(SegmentTestActivity.class);
        SegmentView segments = activity.findViewById(R.id.segment_view);
        // One Button per segment, in title order.
        assertEquals(3, segments.getChildCount());
        Button day = (Button) segments.getChildAt(0);
        Button week = (Button) segments.getChildAt(1);
        assertEquals("Day", day.getText().toString());
        assertEquals("Week", week.getText().toString());
        assertEquals("Month", ((Button) segments.getChildAt(2)).getText().toString());
        assertSelected(day, true);
        assertSelected(week, false);

        week.performClick();
        // The toast names the zero-based index, so the second segment reports 1.
        assertEquals("Segment selected at Index : 1", ShadowToast.getTextOfLatestToast());
        assertSelected(day, false);
        assertSelected(week, true);
    }

    @Test
    public void titlesThatDoNotMatchTheCountGiveNumberedSegments() {
        // Count 2 with three titles is a mismatch, so the titles are ignored.
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.count, "2")
                .addAttribute(R.attr.titles, "Day,Week,Month")
                .build();
        // Built directly from the attribute set, with the activity used only as the Context.
        SegmentView segments = new SegmentView(Robolectric.setupActivity(SegmentTestActivity.class), attributes);
        assertEquals(2, segments.getChildCount());
        // The fallback labels count from 0.
        assertEquals("Segment 0", ((Button) segments.getChildAt(0)).getText().toString());
        assertEquals("Segment 1", ((Button) segments.getChildAt(1)).getText().toString());
    }

    /**
     * Checks both the text colour and the GradientDrawable fill, which the view sets opposite to
     * each other.
     */
    private static void assertSelected(Button segment, boolean selected) {
        assertEquals(selected ? Color.WHITE : UNSELECTED, segment.getCurrentTextColor());
        assertEquals(selected ? UNSELECTED : Color.WHITE,
                ((GradientDrawable) segment.getBackground()).getColor().getDefaultColor());
    }
}
