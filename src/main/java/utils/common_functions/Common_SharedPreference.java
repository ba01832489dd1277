/*
 * Reads string values from one private SharedPreferences file. Every accessor maps one fixed
 * lowercase key through read, and this class never writes.
 */
package utils.common_functions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in patient's stored values, all in one SharedPreferences file. A value that was never
 * stored reads as "".
 */
public class Common_SharedPreference {

    /**
     * Public so that writers, such as Host.store in the tests, open the same file.
     */
    public static final String PREFERENCE_FILE = "Common_SharedPreference";
    private final SharedPreferences preferences;

    public Common_SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        // getString throws ClassCastException if the key holds a value that is not a string.
        return preferences.getString(key, "");
    }

    /**
     * The key must match the writer's key exactly, as registrationid does in Host.store.
     */
    public String readRegistrationid() {
        return read("registrationid");
    }

    public String readDoctorwebId() {
        return read("doctorwebid");
    }

    public String readPatientFirstName() {
        return read("patientfirstname");
    }

    public String readPatientName() {
        return read("patientname");
    }

    public String readEncounterId() {
        return read("encounterid");
    }

    public String readDoctorName() {
        return read("doctorname");
    }

    public String readSelectedDate() {
        return read("selecteddate");
    }

    public String readEncounterDate() {
        return read("encounterdate");
    }
}
