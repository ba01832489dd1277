/*
 * Demo screen that inflates a layout holding a SegmentView and registers a listener that shows a
 * short toast with each tapped segment's index. Segment construction and highlighting happen
 * inside SegmentView; this activity only reacts to taps.
 */
package com.valtefen.excelcare.custom_widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.valtefen.excelcare.R;

public class SegmentTestActivity extends AppCompatActivity {

    private SegmentView segmentView;

    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.segment_test_activity);

        // Stored so the anonymous listener can pass the activity as the toast's Context; inside
        // that class, this refers to the listener instead.
        mContext = this;

        segmentView = findViewById(R.id.segment_view);
        segmentView.setOnSegmentSelectedListener(new OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int segmentIndex) {
                Toast.makeText(mContext, "Segment selected at Index : " + segmentIndex, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
