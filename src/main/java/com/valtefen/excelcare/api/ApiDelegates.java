/*
 * Declares the Retrofit 2 DoctorProfile GET, which sends doctorWebId as a query value and reads
 * the body as a String.
 */
package com.valtefen.excelcare.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Retrofit 2 services.
 */
public interface ApiDelegates {

    @GET("DoctorProfile")
    Call<String> DoctorProfile(@Query("doctorWebId") String doctorWebId);
}
