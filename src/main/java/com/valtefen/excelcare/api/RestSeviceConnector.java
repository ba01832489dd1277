/*
 * Builds a Retrofit 1 RestAPI on either base URL. Both public methods go through create, so the
 * endpoint is wrapped the same way each time, and every call makes a fresh adapter.
 */
package com.valtefen.excelcare.api;

import retrofit.RestAdapter;

import utils.common_functions.Common_Strings;

/**
 * Builds the RestAPI on one of Common_Strings' base URLs, through the server setting.
 */
public class RestSeviceConnector {

    public RestAPI setService() {
        return create(Common_Strings.baseUrl);
    }

    public RestAPI setServiceWeb() {
        return create(Common_Strings.webbaseUrl);
    }

    private RestAPI create(String baseUrl) {
        return new RestAdapter.Builder()
                .setEndpoint(Common_Strings.server(baseUrl))
                .build()
                .create(RestAPI.class);
    }
}
