/*
 * Hosts a two-tab pager, Feedback and Write Us, below a header showing the patient, visit id,
 * doctor, date and specialization. onCreate builds the pager through setupViewPager, links the
 * TabLayout to it, and replaces the tab labels with custom views. It then fills the header from
 * shared preferences and static Common_Strings values. ViewPagerAdapter keeps parallel lists of
 * fragments and titles that give the tabs their pages and names.
 */
package com.valtefen.excelcare;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.excelcare.fragment.FeedBackFragment;
import com.valtefen.excelcare.fragment.WriteUsFragment;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class FeedBackWriteusTabsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backIcon;
    private TextView tv_name, tv_encounter_no;
    public TextView tvSpecilisation, tv_doctor_name, tv_date;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_writeus_tabs);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be created before the header is filled below; the field itself is declared further
        // down the class.
        preferences = new Common_SharedPreference(context);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        viewPager = findViewById(R.id.viewpager);
        backIcon = findViewById(R.id.imageBack);
        // The adapter must be on the pager before setupWithViewPager, which creates one tab per
        // page, labelled from getPageTitle.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);

        // Runs after the tabs exist; getTabAt(0) and getTabAt(1) are non-null only because two
        // fragments were added.
        setupTabIcons();

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each of these checks tests a string built by concatenation, which is never null, so each
        // text below is always set. A null stored value appears as the text null.
        if ("" + preferences.readPatientFirstName()!=null) {

            tv_name.setText("" + preferences.readPatientName());
        }

        if ("" + preferences.readEncounterId()!=null)
            tv_encounter_no.setText("Visit Id:-" + preferences.readEncounterId());

        if ("" + preferences.readDoctorName()!=null) {
            // The doctor's name comes from the static Common_Strings field, not from preferences.
            tv_doctor_name.setText("" + Common_Strings.doctorName);
        }

        if ("" + preferences.readSelectedDate()!=null)
            tv_date.setText("" + preferences.readEncounterDate());


        // A null specialization leaves the label empty instead of showing null.
        if (Common_Strings.specialization!=null) {

            tvSpecilisation.setText("" + Common_Strings.specialization);
        }else {

            tvSpecilisation.setText("" );

        }


    }

    private Common_SharedPreference preferences;


    private void setupTabIcons() {

        // Inflated without a parent, so layout attributes on the root of custom_tab are not
        // applied.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        // The custom view replaces the page title "Feedback" as the tab's visible label, and the
        // spaces pad it.
        tabOne.setText("   Feedback   ");

        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("   WriteUs    ");
        tabLayout.getTabAt(1).setCustomView(tabTwo);

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FeedBackFragment(), "Feedback");
        adapter.addFragment(new WriteUsFragment(), "Write Us");
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragments and titles are stored at matching indexes, so position n gives both the page and
     * its tab name.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added in setupViewPager. FragmentPagerAdapter asks for it only
            // when the fragment manager holds no fragment for that position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
