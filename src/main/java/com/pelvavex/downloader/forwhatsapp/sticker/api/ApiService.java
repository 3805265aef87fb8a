package com.pelvavex.downloader.forwhatsapp.sticker.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {
    @GET("getid/ca-app-pub-0000000000000000~0000000000/")
    Call<List<AdsModel>> callAdsSplash();

    public static final Gson gson = buildGson();

    // Gson with the "yyyy-MM-dd HH:mm:ss" date format
    private static Gson buildGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    ApiService apiService = buildApiService();

    // Retrofit client for the ads API, using the Gson converter above
    // The base URL is the setting "api.base.url" (a system property), by default the ads server's address.
    private static ApiService buildApiService() {
        return new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "http://203.0.113.10/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
    }
}
