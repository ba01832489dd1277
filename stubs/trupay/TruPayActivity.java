/*
 * Stand-in for the TruPay payment gateway, a billing service that can't be had here and is not
 * rebuilt: started with the registration number and the hospital code, it answers unpaid
 * (RESULT_CANCELED) at once.
 */
package trupay;

import android.app.Activity;
import android.os.Bundle;

public class TruPayActivity extends Activity {

    public static final String REGISTRATION_NO = "registrationNo";
    public static final String HOSPITAL_CODE = "hospitalCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
