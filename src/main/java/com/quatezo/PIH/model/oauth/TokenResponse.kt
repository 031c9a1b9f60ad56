/*
 * Gson fills this from a token reply, mapping snake_case keys like access_token onto nullable
 * properties.
 */
package com.quatezo.PIH.model.oauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenResponse {
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null

    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null

    /**
     * Null when expires_in is absent from the reply.
     */
    @SerializedName("expires_in")
    @Expose
    var expiresIn: Int? = null
}
