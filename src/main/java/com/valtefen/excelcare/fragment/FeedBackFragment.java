package com.valtefen.excelcare.fragment;

import android.support.v4.app.Fragment;

/**
 * The Feedback page of FeedBackWriteusTabsActivity's pager.
 */
public class FeedBackFragment extends Fragment {
}
