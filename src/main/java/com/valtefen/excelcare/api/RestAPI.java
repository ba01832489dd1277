/*
 * Declares the Retrofit 1 billing GET. Its five string arguments become query parameters, and the
 * parsed bill lines go to the Callback.
 */
package com.valtefen.excelcare.api;

import com.valtefen.excelcare.pojo.BillHistory;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The Retrofit 1 services. The values go as query values, since some hold a "/" (such as
 * "17/5141").
 */
public interface RestAPI {

    /**
     * A void return with a trailing Callback makes Retrofit 1 run the request asynchronously.
     */
    @GET("/GetMobIPBilling")
    void GetMobIPBilling(@Query("hospitalId") String hospitalId, @Query("pageNo") String pageNo,
                         @Query("regNo") String regNo, @Query("visitId") String visitId,
                         @Query("ipNo") String ipNo, Callback<List<BillHistory>> callback);
}
