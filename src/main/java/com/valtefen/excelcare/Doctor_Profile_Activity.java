/*
 * Fetches one doctor's profile from a web service and fills the screen with photo, name,
 * designation and an HTML summary of qualifications, interests, experience, awards and
 * memberships. onCreate reads the stored doctor web id and starts the request.
 * webApiGetDataProfile parses the reply, then either fills the views or closes the screen with a
 * toast when no doctor id is present. removeHtml turns markup into plain text for the designation
 * line.
 */
package com.valtefen.excelcare;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.excelcare.api.ApiCall;
import com.valtefen.excelcare.api.ApiDelegates;
import com.valtefen.excelcare.api.Retrofit2Connector;
import com.valtefen.excelcare.model.DoctorProfileResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import retrofit2.Call;

import utils.CircleTransform;
import utils.common_functions.Common_SharedPreference;

public class Doctor_Profile_Activity extends AppCompatActivity {

    Context context = this;
    private ImageView img_doct, img_back;
    TextView txt_name, txt_details, txtDoctorName, txtSpecilisation;
    private Bundle bundle, arguments;
    /**
     * Static, so every instance shares it, and each onCreate replaces it with one bound to the
     * newest activity.
     */
    private static Common_SharedPreference preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor__profile_);

        img_doct = findViewById(R.id.imageView_doctor);
        preferences = new Common_SharedPreference(context);
        txtDoctorName = findViewById(R.id.text_doctor_name);
        txtSpecilisation = findViewById(R.id.txt_specilisaton);

        img_back = findViewById(R.id.img_back);

        webApiGetDataProfile(preferences.readDoctorwebId());


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void webApiGetDataProfile(String doctorWebId) {
        // The call returns the raw body as a String, which onResult parses itself.
        Call<String> doctorprofile = Retrofit2Connector.initRetrofitUpdateDoctorProfile("new")
                .create(ApiDelegates.class)
                .DoctorProfile(doctorWebId);

        // ApiCall runs the call through apiHitForAppointment and hands the body string to
        // onResult.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responseString, String error) {
                try {

                    Log.e("req_url", doctorWebId + "/" + "DoctorProfile");

                    Gson gson = new GsonBuilder().setLenient().create();
                    DoctorProfileResponse data = new DoctorProfileResponse();
                    // Strips every square bracket, so a one-element array such as
                    // [{"doctor_id":"7"}] becomes the bare object {"doctor_id":"7"}. A null body
                    // throws here and ends in the catch below.
                    String json = responseString.replace("[", "").replace("]", "");
                    WebView webView = findViewById(R.id.webView);
                    // JavaScript stays off, because the page is only the static HTML assembled
                    // below.
                    webView.getSettings().setJavaScriptEnabled(false);
                    removeHtml(json);
                    // An empty array parses to nothing: the empty response above then stands,
                    // and its missing doctor id closes the screen.
                    if (!json.trim().isEmpty())
                        data = gson.fromJson(json, data.getClass());
                    if (!TextUtils.isEmpty(data.getDoctor_id())) {
                        // Each section is appended only for a non-empty field. With only education
                        // "MBBS" and membership "A" set, desc becomes
                        // <h4>Qualification</h4><P>MBBS<h4>Membership</h4><P>A.
                        String desc = "";
                        if (data.getEducation_fellowship() != null &&
                                !TextUtils.isEmpty(data.getEducation_fellowship()))
                            desc += "<h4>Qualification</h4>" +
                                    "<P>" + data.getEducation_fellowship() + "";

                        if (data.getSpecial_interest() != null &&
                                !TextUtils.isEmpty(data.getSpecial_interest()))
                            desc += "<h4>Speciality Interes</h4><P>" + data.getSpecial_interest() + "";

                        if (data.getPrevious_experience() != null && !TextUtils.isEmpty(data.getPrevious_experience()))
                            desc += "<h4>Experience</h4><P>" + data.getPrevious_experience() + "";


                        if (data.getHonours_awards() != null && !TextUtils.isEmpty(data.getHonours_awards()))
                            desc += "<h4>Awards And Achievements</h4><P>" + data.getHonours_awards() + "";

                        if (data.getMembership() != null && !TextUtils.isEmpty(data.getMembership()))
                            desc += "<h4>Membership</h4><P>" + data.getMembership() + "";

                        webView.loadDataWithBaseURL
                                ("", desc, "text/html", "UTF-8", "");

                        // Appending "" means load never receives null, and a Uri takes an empty
                        // path, which load(String) refuses; a missing or empty image shows the
                        // error drawable.
                        Picasso.get()
                                .load(Uri.parse(data.getImage() + ""))
                                .resize(1000, 1000)
                                .error(R.mipmap.my_profile_img)
                                .transform(new CircleTransform())
                                .into(img_doct);
                        // Null name parts are concatenated as the text null.
                        txtDoctorName.setText(data.getFirst_name() + " " + data.getLast_name());
                        // The designation may carry markup, so it is shown as plain text through
                        // removeHtml; a null designation throws there and ends in the catch.
                        txtSpecilisation.setText(removeHtml(data.getDesignation()));
                    } else {
                        // Without a doctor id there is nothing to show, so the screen closes; the
                        // toast uses the activity context and is still queued after finish.
                        finish();
                        Toast.makeText(context, "Profile Not Available", Toast.LENGTH_LONG).show();
                    }
                    Log.e("Response", responseString);
                } catch (Exception e) {
                    // Any exception, including parse errors, only prints a stack trace and leaves
                    // the screen as it is.
                    e.printStackTrace();
                }
            }
        }).apiHitForAppointment(doctorprofile, context);

    }

    private String removeHtml(String str) {
        // For example, "<b>Cardio</b>logy" becomes " Cardio logy", with each tag turned into one
        // space. Because whole tags go first, the later step that removes text up to a '>' sees
        // only stray brackets.
        str = str.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
        str = str.replaceAll("<(.*?)\\\n", " ");//Removes unclosed tags up to a line break
        str = str.replaceFirst("(.*?)\\>", " ");//Removes everything up to the first remaining closing bracket
        str = str.replaceAll("&nbsp;", " ");
        // Entities become a space, so "&amp;" is not turned back into an ampersand.
        str = str.replaceAll("&amp;", " ");
        str = str.replaceAll("\r", " ");
        str = str.replaceAll("\n", " ");
        str = str.replaceAll(" \r\n", " ");
        return str;
    }
}
