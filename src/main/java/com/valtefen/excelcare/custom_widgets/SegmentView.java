/*
 * Builds a horizontal row of equal-width Buttons from XML attributes (count, comma-separated
 * titles, colours, text size) once, at construction. The first button starts selected. A tap calls
 * the registered listener with the button's index, then restyles every child so that only the
 * tapped one has the selected background and text colour. When segmentColorSelected is non-zero,
 * it tints the stroke of every button and fills the selected one.
 */
package com.valtefen.excelcare.custom_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valtefen.excelcare.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentView extends LinearLayout {

    public static final String TAG = "SegmentView";

    /**
     * Holds this, so the click listeners and handleClick reach the same layout.
     */
    private SegmentView segmentView;
    /**
     * Defaults to 0, which builds no buttons at all.
     */
    private int numberOfSegments = 0;
    private List<String> titlesOfSegment;
    private OnSegmentSelectedListener onSegmentSelectedListener;
    private int selectedTextColor;
    private int unSelectedTextColor;
    private int segmentColorSelected;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        segmentView = this;
        this.titlesOfSegment = new ArrayList<>();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentView);
        numberOfSegments = a.getInt(R.styleable.SegmentView_count, 0);
        String titles = a.getString(R.styleable.SegmentView_titles);
        selectedTextColor = a.getColor(R.styleable.SegmentView_selectedTextColor, Color.WHITE);
        unSelectedTextColor = a.getColor(R.styleable.SegmentView_unSelectedTextColor, Color.parseColor("#c13d1f"));
        // 0 means keep the drawable's own colours, so a fully transparent colour cannot be applied
        // as a tint.
        segmentColorSelected = a.getColor(R.styleable.SegmentView_segmentColorSelected, 0);
        // Already converted to pixels, which is why it is applied with COMPLEX_UNIT_PX below; 0
        // falls back to 14sp.
        int textSizeSegment = a.getDimensionPixelSize(R.styleable.SegmentView_textSizeSegment, 0);
        // Titles are given as a single comma-separated attribute
        if (null != titles && !titles.isEmpty()) {
            // Parts are not trimmed, and trailing empty parts are dropped by split: "A, B," yields
            // "A" and " B".
            String[] stringArr = titles.split(",");
            for (String str : stringArr) {
                this.titlesOfSegment.add(str);
            }
        }
        a.recycle();

        segmentView.setOrientation(HORIZONTAL);
        for (int i = 0; i < numberOfSegments; i++) {
            // Every button gets identical params with weight 1, so they split the row's width
            // equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            Button btnTag = new Button(context);
            // Titles are used only when their count matches exactly; count 3 with "A,B" gives
            // "Segment 0", "Segment 1", "Segment 2".
            if (titlesOfSegment != null && titlesOfSegment.size() == numberOfSegments) {
                btnTag.setText(titlesOfSegment.get(i));
            } else {
                btnTag.setText("Segment " + i);
            }
            btnTag.setTextColor(Color.WHITE);

            if (textSizeSegment != 0)
                btnTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSegment);
            else
                btnTag.setTextSize(14.0f);
            // Styles the initial selection the same way handleClick does, so the starting state
            // matches a tap on index 0, but no listener is called for it.
            if (i == 0) {
                btnTag.setBackgroundResource(R.drawable.btn_bg_orange_selected);
                btnTag.setTextColor(selectedTextColor);
                updateBorderAndSolidColor(btnTag);
            } else {
                btnTag.setBackgroundResource(R.drawable.btn_bg_orange);
                btnTag.setTextColor(unSelectedTextColor);
                if (segmentColorSelected != 0)
                    changeStrokeColor(btnTag, segmentColorSelected);
            }
            // Final copy captured by the anonymous listener, giving each button its own index.
            final int index = i;
            btnTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before restyling, and a missing listener still lets the
                    // highlight move.
                    if (onSegmentSelectedListener != null)
                        onSegmentSelectedListener.onSegmentSelected(index);
                    handleClick(index, view);
                }
            });
            segmentView.addView(btnTag, params);
        }
    }

    /**
     * Stroke and fill share one colour, so the selected segment appears solid.
     */
    private void updateBorderAndSolidColor(Button btnTag) {
        if (segmentColorSelected != 0)
            changeStrokeColor(btnTag, segmentColorSelected);
        if (segmentColorSelected != 0)
            changeSolidColor(btnTag, segmentColorSelected);
    }

    public void setOnSegmentSelectedListener(OnSegmentSelectedListener onSegmentSelectedListener) {
        this.onSegmentSelectedListener = onSegmentSelectedListener;
    }

    /**
     * Assumes every child is a Button created in initLayout; any other child type would throw on
     * the cast.
     */
    private void handleClick(int index, View view) {
        for (int i = 0; i < segmentView.getChildCount(); i++) {
            Button btnChild = (Button) segmentView.getChildAt(i);
            if (i == index) {
                btnChild.setBackgroundResource(R.drawable.btn_bg_orange_selected);
                btnChild.setTextColor(selectedTextColor);
                updateBorderAndSolidColor(btnChild);
            } else {
                btnChild.setBackgroundResource(R.drawable.btn_bg_orange);
                btnChild.setTextColor(unSelectedTextColor);
                if (segmentColorSelected != 0)
                    changeStrokeColor(btnChild, segmentColorSelected);
            }
        }
    }

    /**
     * The background must be a GradientDrawable (a shape drawable) or the cast fails; the stroke
     * is 3 pixels wide.
     */
    private void changeStrokeColor(Button btnChild, int segmentColorSelected) {
        GradientDrawable gd_back = (GradientDrawable) btnChild.getBackground();
        gd_back.setStroke(3, segmentColorSelected);
    }

    private void changeSolidColor(Button btnChild, int segmentColorSelected) {
        GradientDrawable gd_back = (GradientDrawable) btnChild.getBackground();
        gd_back.setColor(segmentColorSelected);
    }
}
