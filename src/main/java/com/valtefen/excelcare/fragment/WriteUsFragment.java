package com.valtefen.excelcare.fragment;

import android.support.v4.app.Fragment;

/**
 * The WriteUs page of FeedBackWriteusTabsActivity's pager.
 */
public class WriteUsFragment extends Fragment {
}
