/*
 * Builds a Retrofit 2 instance whose scalars converter hands bodies over as plain Strings, which
 * matches the Call<String> in ApiDelegates.
 */
package com.valtefen.excelcare.api;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.common_functions.Common_Strings;

public class Retrofit2Connector {

    /**
     * Retrofit 2 on Common_Strings.webbaseUrl, through the server setting, reading bodies as
     * Strings. The version that callers name ("new") picks nothing yet.
     */
    public static Retrofit initRetrofitUpdateDoctorProfile(String version) {
        // Retrofit 2 rejects a base URL that does not end in "/", and relative paths such as
        // DoctorProfile resolve against it. A new instance is built on every call.
        return new Retrofit.Builder()
                .baseUrl(Common_Strings.server(Common_Strings.webbaseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
