/*
 * Retrofit declarations for the form-encoded OAuth token endpoint, each returning the raw response
 * body for the caller to parse.
 */
package com.quatezo.PIH.interfaces

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccessTokenServiceInterface {

    /**
     * Sends user credentials together with client id, secret, scope and grant type.
     */
    @FormUrlEncoded
    @POST("ords/api/oauth/token")
    fun getOAuthToken(
            @Field("client_id") client_id: String,
            @Field("client_secret") client_secret: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("scope") scope: String,
            @Field("grant_type") grant_type: String): Call<ResponseBody>

    /**
     * Same endpoint without user credentials, sending only client fields, scope and grant type.
     */
    @FormUrlEncoded
    @POST("ords/api/oauth/token")
    fun getOAuthToken(
            @Field("client_id") client_id: String,
            @Field("client_secret") client_secret: String,
            @Field("scope") scope: String,
            @Field("grant_type") grant_type: String): Call<ResponseBody>

    /**
     * Posts the current access and refresh tokens with a grant type to obtain a new token.
     */
    @FormUrlEncoded
    @POST("ords/api/oauth/token")
    fun getOAuthRefreshToken(
            @Field("access_token") access_token: String,
            @Field("refresh_token") refresh_token: String,
            @Field("grant_type") grant_type: String): Call<ResponseBody>



}
