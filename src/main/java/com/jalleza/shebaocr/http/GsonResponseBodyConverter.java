/*
 * Reads a response body as text and decrypts it when it carries an en_data field. It then drops
 * the data field unless code equals ResponseCode.CODE_SUCCESS, and lets the Gson adapter build the
 * target type. The opact value arrives from the request converter and is used only to label the
 * log lines.
 */
package com.jalleza.shebaocr.http;

import com.jalleza.shebaocr.util.CipherUtil;
import com.jalleza.shebaocr.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

@SuppressWarnings("unchecked")
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T>, GsonRequestBodyConverter.OpactCallback {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Set through onOpact by the request converter and kept until the next call. Whichever
     * response this converter parses next is labelled with the last opact received.
     */
    private String opact;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T parseResponse(ResponseBody response) throws IOException {
        String responseStr = readStream(response.byteStream());
        LogUtil.logResponse("in_http : " + opact + " : response:" + responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // Without en_data the body is treated as plain JSON. With it, that field's string is
            // decrypted and replaces the whole response text.
            if (jsonObject.has("en_data")) {
                String enData = jsonObject.optString("en_data");
                responseStr = CipherUtil.decrypt(enData, "YOUR_CIPHER_KEY");
            }

            LogUtil.logResponse("in_http : " + opact + " : newResponse:" + responseStr);

            JSONObject newResponse = new JSONObject(responseStr);
            // optInt turns a missing or non-numeric code into 0, so that case also loses data. For
            // example, a body with code 1001, or with no code at all, reaches the adapter without
            // its data field.
            if (newResponse.optInt("code") != ResponseCode.CODE_SUCCESS) {
                newResponse.remove("data");
            }
            return fromJson(newResponse.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return fromJson(responseStr);
        } finally {
            // The body is closed on every path, including when the adapter throws.
            response.close();
        }
    }

    @Override
    public void onOpact(String opact) {
        this.opact = opact;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    private T fromJson(String json) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new StringReader(json));
        return adapter.read(jsonReader);
    }

    private String readStream(InputStream is) throws IOException {
        // Each line is re-appended with a newline, including the last one. The reader uses the
        // platform default charset. A read error goes to the caller; the stream is closed either
        // way.
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = in.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
