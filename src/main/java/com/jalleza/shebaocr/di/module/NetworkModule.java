/*
 * Declares the network bindings and how they chain: an App-backed CookieStore feeds a
 * CookieManager, which becomes the cookie jar of an OkHttpClient.Builder; okHttpClient adds a disk
 * cache, an offline-aware cache interceptor and timeouts; insuranceRetrofit joins the named
 * Retrofit.Builder with that client; and apiService generates ApiService from it. Every binding is
 * @Singleton.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.app.AppConstants;
import com.jalleza.shebaocr.di.cookie.CookieManager;
import com.jalleza.shebaocr.di.cookie.CookieStore;
import com.jalleza.shebaocr.di.qualifier.InsuranceUrl;
import com.jalleza.shebaocr.http.GsonConverterFactory;
import com.jalleza.shebaocr.http.api.ApiService;
import com.jalleza.shebaocr.util.AppUtils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    CookieStore cookieStore(){
        return new CookieStore(App.getInstance());
    }

    @Provides
    @Singleton
    CookieManager cookieManager(CookieStore cookieStore){
        return new CookieManager(cookieStore);
    }

    @Provides
    @Singleton
    Retrofit.Builder retrofitBuilder(){
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    @Named("insurance_retrofit")
    Retrofit.Builder namedRetrofitBuilder(){
        // The @Named qualifier makes this a separate binding from retrofitBuilder;
        // insuranceRetrofit consumes this one.
        return new Retrofit.Builder();
    }

    @Singleton
    @InsuranceUrl
    @Provides
    Retrofit insuranceRetrofit(@Named("insurance_retrofit") Retrofit.Builder builder,OkHttpClient okHttp){
        // The base URL comes from the shebao.api.url system property, falling back to the built-in
        // default when the property is unset.
        return buildRetrofit(builder,okHttp, GsonConverterFactory.create(), System.getProperty("shebao.api.url", "https://api.portal.example"));
    }

    @Provides
    @Singleton
    ApiService apiService(@InsuranceUrl Retrofit retrofit){
        return retrofit.create(ApiService.class);
    }

    @Singleton
    @Provides
    OkHttpClient.Builder okHttpBuilder(CookieManager cookieManager){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp hands the CookieManager the cookies from each response and asks it for cookies on
        // each request.
        builder.cookieJar(cookieManager);
        return builder;
    }

    @Provides
    @Singleton
    OkHttpClient okHttpClient(OkHttpClient.Builder builder){

        File cacheFile =new File(AppConstants.CACHE_DIR);
        // 1024 * 1024 * 50 = 52,428,800 bytes, i.e. 50 MiB.
        Cache cache = new Cache(cacheFile,1024 * 1024 * 50);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                // Offline, FORCE_CACHE makes OkHttp answer only from the cache, returning a 504
                // response when nothing is cached.
                if (!AppUtils.isNetworkAvailable()) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                Response response = chain.proceed(request);
                if (AppUtils.isNetworkAvailable()) {
                    int maxAge = 0 ;// 有网络时 设置缓存超时时间0个小时
                    // max-age=0 makes the cached copy stale at once, so online reads revalidate
                    // with the server.
                    response = response.newBuilder().header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so an offline read may accept a
                    // cached copy that is up to that stale.
                    int maxStale = 60 * 60 * 24 * 28; // 无网络时，设置超时为4周
                    response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build(); // 拦截器，重写响应头，主要是响应的cache-control
                }
                return response;
            }
        };
        //缓存拦截器
        builder.addNetworkInterceptor(cacheInterceptor);
        // The same interceptor is registered as a network interceptor, where its header rewrite
        // reaches responses before they are cached, and as an application interceptor, where its
        // FORCE_CACHE rewrite acts before the cache is consulted.
        builder.addInterceptor(cacheInterceptor);
        builder.cache(cache);
        // 设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // A failed connection is reported to the caller rather than retried by OkHttp.
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }

    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient,
                               Converter.Factory converterFactory, String baseUrl) {
        return builder.baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
    }



}
