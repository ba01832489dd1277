/*
 * Adapts Retrofit 1's Callback to two abstract hooks. success passes the value and the raw
 * Response to onSucess, and failure passes the RetrofitError to onFailure, with nothing added
 * between them, so subclasses implement the hooks only.
 */
package com.valtefen.excelcare.api;

import android.content.Context;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Retrofit 1 callback, delivered on the main thread, that hands a success to onSucess and a
 * failure to onFailure.
 */
public abstract class CustomCallBacks<T> implements Callback<T> {

    /** Takes the screen that asked; nothing here needs it yet. */
    public CustomCallBacks(Context context) {
    }

    public abstract void onSucess(T t, Response response);

    public abstract void onFailure(RetrofitError error);

    @Override
    public void success(T t, Response response) {
        onSucess(t, response);
    }

    @Override
    public void failure(RetrofitError error) {
        onFailure(error);
    }
}
