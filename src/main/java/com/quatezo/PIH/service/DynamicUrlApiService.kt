/*
 * Retrofit endpoints that register and remove a device token, each sending a raw body. A plain
 * @DELETE cannot carry a body, so removal uses @HTTP with hasBody set.
 */
package com.quatezo.PIH.service

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface DynamicUrlApiService {

    @POST("azureNotification/registerdevicetoken")
    fun registerDeviceToken(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "azureNotification/removedevicetoken", hasBody = true)
    fun removeDeviceToken(@Body jsonArray: RequestBody): Call<ResponseBody>

}
