/*
 * Converts a Retrofit response body into the requested type after checking a shared status
 * envelope. The body text is read once and parsed as ResultResponse for its status. It is then
 * parsed again by the type adapter, or a ResultException is thrown with the code and message.
 */
package com.qualevia.future.api;

import com.qualevia.future.model.ResultResponse;
import com.qualevia.future.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResultConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    ResultConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response;
        try {
            response = value.string();

            ResultResponse resultResponse = gson.fromJson(response, ResultResponse.class);

            LogUtil.logError("response:" + response);

            if (resultResponse.isSuccess()) {
                return adapter.fromJson(response);
            } else {

                // A failed response with code "1" is still converted and returned instead of
                // thrown.
                if (resultResponse.getCode().equals("1")) {
                    //不用提示错误
                    return adapter.fromJson(response);
                }
                throw new ResultException(resultResponse.getCode(), resultResponse.getMessage());
            }
        } finally {
            // Closes the body whether parsing succeeds or throws.
            value.close();
        }
    }

}
