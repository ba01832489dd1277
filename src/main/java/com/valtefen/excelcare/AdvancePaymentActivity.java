/*
 * Fetches the patient's billing records and shows either an advance-payment box or an expandable
 * bill list, handing payment off to the TruPay screen. onCreate binds the views, shows the payment
 * box by default and starts the request. The callback from getSuccessCallBack swaps in the bill
 * list only when records arrive. Both pay buttons launch the same payment screen with the stored
 * registration number, under request code Bill_RESULT_PAY.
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

public class AdvancePaymentActivity extends FragmentActivity {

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
        // The payment box is the default state, and it stays shown if the request returns no
        // records.
        llayoutAdvPay.setVisibility(View.VISIBLE);
        rlLayoutBillList.setVisibility(View.GONE);
        // This only starts the request; the panels change later, in the callback from
        // getSuccessCallBack.
        GetData();


        tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hospital code is the fixed "1", and the registration number is read from
                // preferences at click time, not when the listener is created.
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

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    private void GetData() {
        // Only the registration number comes from storage; the other four arguments are fixed
        // literals. The result goes to the callback from getSuccessCallBack.
        getService().GetMobIPBilling("1", "2", preferences.readRegistrationid(), "105423", "17/5141", getSuccessCallBack());
    }

    private RestAPI getService() {
        // A new connector is made on every call, and setService() supplies the RestAPI used for
        // the billing request.
        RestSeviceConnector connector = new RestSeviceConnector();
        return connector.setService();
    }

    private CustomCallBacks<List<BillHistory>> getSuccessCallBack() {
        return new CustomCallBacks<List<BillHistory>>(context) {

            @Override
            public void onSucess(List<BillHistory> billHistories, Response response) {
                // A null or empty list keeps the advance-payment box. A response with two bills
                // hides the box and shows those two records, converted by
                // LabDataFactory.makeMultiCheckGenres, in the RecyclerView.
                if (billHistories != null && !billHistories.isEmpty()) {
                    llayoutAdvPay.setVisibility(View.GONE);
                    rlLayoutBillList.setVisibility(View.VISIBLE);
                    // Each successful response builds a new adapter, which replaces any earlier
                    // one.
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
