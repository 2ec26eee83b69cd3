/*
 * Retrofit converter factory that builds Gson-backed request and response converters for each
 * endpoint type. The response converter created last is kept and handed to the next request
 * converter as its callback. This lets a request's opact value reach the response side, where it
 * labels the log lines.
 */
package com.jalleza.shebaocr.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;
    /**
     * Shared across all endpoints, it holds only the most recently created response converter and
     * stays null until responseBodyConverter has run once.
     */
    private GsonResponseBodyConverter responseConverter;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Every call replaces the stored converter, so later request converters report opact to
        // this newest one.
        responseConverter = new GsonResponseBodyConverter<>(gson,adapter);
        return responseConverter;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        GsonRequestBodyConverter<?> bodyConverter = new GsonRequestBodyConverter<>(gson, adapter);
        // 请求转换器把 opact 交给响应转换器，用于日志
        bodyConverter.setCallback(responseConverter);
        return bodyConverter;

    }
}
