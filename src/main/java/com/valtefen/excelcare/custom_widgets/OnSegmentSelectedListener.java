/*
 * Callback receiving the zero-based index of a tapped segment.
 */
package com.valtefen.excelcare.custom_widgets;

public interface OnSegmentSelectedListener {

    void onSegmentSelected(int segmentIndex);
}
