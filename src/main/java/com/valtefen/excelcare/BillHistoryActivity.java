/*
 * Loads the patient's billing records and presents them as an expandable list, falling back to an
 * advance-payment box when none come back, and hands payment to the TruPay screen. onCreate binds
 * the views, shows the payment box and starts the request. The callback from getSuccessCallBack
 * swaps in the list when records arrive. The adapter built there saves and restores its own state
 * through the activity's instance-state methods. Both pay buttons launch the payment screen with
 * the stored registration number under request code Bill_RESULT_PAY.
 */
package com.valtefen.excelcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.excelcare.api.CustomCallBacks;
import com.valtefen.excelcare.api.RestAPI;
import com.valtefen.excelcare.api.RestSeviceConnector;
import com.valtefen.excelcare.expandable.BillHistoryAdapter;
import com.valtefen.excelcare.expandable.LabDataFactory;
import com.valtefen.excelcare.pojo.BillHistory;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import trupay.TruPayActivity;

import utils.common_functions.Common_SharedPreference;

public class BillHistoryActivity extends FragmentActivity {

    private Context context;
    private Common_SharedPreference preferences;
    private RecyclerView recyclerView;
    private BillHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RelativeLayout rlLayoutBillList;
    private LinearLayout llayoutAdvPay;
    private EditText edtAmount;
    private TextView tvPayNow;
    private TextView tvbillPayNow;
    /**
     * Request code given to startActivityForResult, so a result returned with code 3 belongs to
     * this payment launch.
     */
    public final int Bill_RESULT_PAY = 3;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);
        context = this;
        preferences = new Common_SharedPreference(context);
        rlLayoutBillList = findViewById(R.id.rl_bill_list);
        llayoutAdvPay = findViewById(R.id.advance_pay_box);
        edtAmount = findViewById(R.id.edt_adv_pay);
        tvPayNow = findViewById(R.id.tv_adv_pay_now);
        tvbillPayNow = findViewById(R.id.tv_bill_pay_now);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        // The payment box is the default state until a non-empty response replaces it with the
        // list.
        llayoutAdvPay.setVisibility(View.VISIBLE);
        rlLayoutBillList.setVisibility(View.GONE);
        GetData();


        tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hospital code is the fixed "1", and the registration number is read from
                // preferences at click time.
                redirectToTruPay(preferences.readRegistrationid(), "1");
            }
        });

        tvbillPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToTruPay(preferences.readRegistrationid(), "1");
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter only exists once bill data has been loaded
        if (adapter != null) {
            // The adapter writes into the same bundle after the activity's own views have saved
            // theirs, so both sets of state travel together.
            adapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate and onStart, but the adapter is built only in
        // the request callback. This restore is skipped when no response has arrived by then.
        if (adapter != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    private void GetData() {
        // The registration number is the stored one; the other request arguments are fixed literals.
        getService().GetMobIPBilling("1", "2", preferences.readRegistrationid(), "105423", "17/5141", getSuccessCallBack());
    }

    private RestAPI getService() {
        RestSeviceConnector connector = new RestSeviceConnector();
        // setServiceWeb() supplies the RestAPI for the billing request, and a new connector is
        // made on every call.
        return connector.setServiceWeb();
    }

    private CustomCallBacks<List<BillHistory>> getSuccessCallBack() {
        return new CustomCallBacks<List<BillHistory>>(context) {

            @Override
            public void onSucess(List<BillHistory> billHistories, Response response) {
                // A null or empty list keeps the payment box. A response holding one bill hides
                // the box and shows that record in the RecyclerView through a new adapter.
                if (billHistories != null && !billHistories.isEmpty()) {
                    llayoutAdvPay.setVisibility(View.GONE);
                    rlLayoutBillList.setVisibility(View.VISIBLE);
                    adapter = new BillHistoryAdapter(LabDataFactory.makeMultiCheckGenres(billHistories));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    llayoutAdvPay.setVisibility(View.VISIBLE);
                    rlLayoutBillList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {

            }
        };
    }

    public void redirectToTruPay(String registrationNo, String HospitalCode) {
        // The registration number and hospital code travel as intent extras under the keys
        // TruPayActivity defines.
        startActivityForResult(new Intent(context, TruPayActivity.class)
                .putExtra(TruPayActivity.REGISTRATION_NO, registrationNo)
                .putExtra(TruPayActivity.HOSPITAL_CODE, HospitalCode), Bill_RESULT_PAY);
    }

}
