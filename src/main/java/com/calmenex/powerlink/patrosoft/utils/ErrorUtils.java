package com.calmenex.powerlink.patrosoft.utils;

import com.calmenex.powerlink.patrosoft.models.APIError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reads the error body of a failed call ({"Message": "..."}) into an APIError. Never returns null:
 * a body that can't be read gives an empty APIError.
 */
public class ErrorUtils {

    private final Retrofit mRetrofit;

    public ErrorUtils(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    public APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                mRetrofit.responseBodyConverter(APIError.class, new Annotation[0]);
        try {
            APIError error = converter.convert(response.errorBody());
            return error != null ? error : new APIError();
        } catch (IOException | RuntimeException e) {
            return new APIError();
        }
    }
}
