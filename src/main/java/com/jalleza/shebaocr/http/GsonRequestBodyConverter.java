/*
 * Turns a request parameter map into an encrypted JSON body. The map's opact value is first
 * reported to the callback. The map is then passed through RequestCodec and encrypted with
 * CipherUtil, and the result is wrapped in an outer map holding enData, extk and version.
 */
package com.jalleza.shebaocr.http;

import com.jalleza.shebaocr.util.CipherUtil;
import com.jalleza.shebaocr.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

@SuppressWarnings("unchecked")
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private OpactCallback callback;
    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public void setCallback(OpactCallback callback) {
        this.callback = callback;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // The value must be a Map, or this cast throws ClassCastException. A map without an opact
        // entry reports and logs null.
        Map params = (Map) value;
        String opact = (String) params.get("opact");
        if (callback != null) {
            callback.onOpact(opact);
        }
        // Only the map returned by RequestCodec.prepareParams is serialized and encrypted. The
        // outer body that is actually sent contains just the three fixed keys, never the original
        // parameter names in plain form.
        String paramsJson = RequestCodec.toJson(RequestCodec.prepareParams(params));
        //加密.
        String enData = CipherUtil.encrypt(paramsJson, "YOUR_CIPHER_KEY");
        CipherUtil.decrypt(enData, "YOUR_CIPHER_KEY");
        Map paramsRest = new HashMap<>();
        paramsRest.put("enData", enData);
        paramsRest.put("extk", "YOUR_EXTK");
        paramsRest.put("version", "1_0_0");
        String bodyJson = RequestCodec.toJson(paramsRest);

        LogUtil.logRequest("in_http : http://api.insurance.example : " + opact + " : " + paramsJson + " \n" + bodyJson);
        // The body is sent with the JSON_MEDIA_TYPE content type declared above.
        return RequestBody.create(JSON_MEDIA_TYPE, bodyJson);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public interface OpactCallback {
        void onOpact(String opact);
    }
}
