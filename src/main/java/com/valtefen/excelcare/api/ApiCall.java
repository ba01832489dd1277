/*
 * Wraps a Retrofit 2 Call so its outcome reaches a single OnApiResult receiver on the main thread.
 * The constructor fixes the receiver, and apiHitForAppointment enqueues the call. Each response or
 * failure then becomes exactly one onResult, posted to a Handler on the context's main looper.
 */
package com.valtefen.excelcare.api;

import android.content.Context;
import android.os.Handler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit 2 call and hands the result to OnApiResult on the main thread.
 */
public class ApiCall<T> {

    public interface OnApiResult<T> {
        /** Gets the body with a null error, or a null body with the error's message. */
        void onResult(T response, String error);
    }

    private final OnApiResult<T> onApiResult;

    public ApiCall(OnApiResult<T> onApiResult) {
        this.onApiResult = onApiResult;
    }

    public void apiHitForAppointment(Call<T> call, Context context) {
        // Retrofit 2 calls back on the main thread only on a device, so post there in any case.
        final Handler mainThread = new Handler(context.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                mainThread.post(() -> {
                    // isSuccessful covers codes 200 to 299, and a 2xx body may itself be null, so
                    // the receiver can get two nulls. Any other code, such as 404, sends a null
                    // body and the status message.
                    if (response.isSuccessful())
                        onApiResult.onResult(response.body(), null);
                    else
                        onApiResult.onResult(null, response.message());
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                // Transport failures such as no connection land here, and only the throwable's
                // message survives.
                mainThread.post(() -> onApiResult.onResult(null, t.getMessage()));
            }
        });
    }
}
