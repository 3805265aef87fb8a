package com.pelvavex.downloader.forwhatsapp.sticker.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {
    @GET("getid/ca-app-pub-0000000000000000~0000000000/")
    Call<List<AdsModel>> callAdsSplash();

    public static final Gson gson = buildGson();

    // Gson with the "yyyy-MM-dd HH:mm:ss" date format
    private static Gson buildGson() {
        Excluder excluder = Excluder.b;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        TypeToken<?> nullKeySurrogate = Gson.a_4;
        ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList reflectionFilters = new LinkedList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean supportsSqlTypes = SqlTypesSupport.a_4;
        TypeAdapterFactory dateAdapterFactory = DefaultDateTypeAdapter.DateType.a.a("yyyy-MM-dd HH:mm:ss");
        TypeAdapterFactory sqlTimestampAdapterFactory = null;
        TypeAdapterFactory sqlDateAdapterFactory;
        if (supportsSqlTypes) {
            sqlTimestampAdapterFactory = SqlTypesSupport.c.a("yyyy-MM-dd HH:mm:ss");
            sqlDateAdapterFactory = SqlTypesSupport.b.a("yyyy-MM-dd HH:mm:ss");
        } else {
            sqlDateAdapterFactory = null;
        }
        allFactories.add(dateAdapterFactory);
        if (supportsSqlTypes) {
            allFactories.add(sqlTimestampAdapterFactory);
            allFactories.add(sqlDateAdapterFactory);
        }
        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
        ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
        return new Gson(excluder, fieldNamingPolicy, instanceCreatorsCopy, false, false, false, true, false, false, false, true,
                longSerializationPolicy, "yyyy-MM-dd HH:mm:ss", 2, 2, factoriesCopy, hierarchyFactoriesCopy, allFactories,
                objectToNumberStrategy, numberToNumberStrategy, reflectionFiltersCopy);
    }

    ApiService apiService = buildApiService();

    // Retrofit client for the ads API, using the Gson converter above
    private static ApiService buildApiService() {
        Platform platform = Platform.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get("http://203.0.113.10/api/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(new GsonConverterFactory(gson));
        OkHttpClient client = new OkHttpClient();
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        allCallAdapterFactories.addAll(platform.b
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        int converterCount = converterFactories.size() + 1 + (platform.b ? 1 : 0);
        ArrayList allConverterFactories = new ArrayList<>(converterCount);
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
        Retrofit retrofit = new Retrofit(client, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories,
                callbackExecutor, false);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque interfacesToCheck = new ArrayDeque<>(1);
        interfacesToCheck.add(ApiService.class);
        while (!interfacesToCheck.isEmpty()) {
            Class candidate = (Class) interfacesToCheck.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(interfacesToCheck, candidate.getInterfaces());
        }
        if (retrofit.g) {
            Platform currentPlatform = Platform.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(currentPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new l.z(retrofit, ApiService.class));
    }
}
