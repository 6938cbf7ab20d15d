package com.peltavex.teamup.api.retrofit;

import com.peltavex.teamup.data.model.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Token refresh on the auth host, called synchronously by TokenAuthenticator on a 401.
 */
public interface OAuthApi {

    @FormUrlEncoded
    @POST("oauth2/token")
    Call<Token> refreshToken(@Field("grant_type") String grantType,
                             @Field("refresh_token") String refreshToken);
}
