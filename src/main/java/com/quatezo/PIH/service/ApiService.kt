/*
 * Declares the Retrofit HTTP contract for the app's server calls on leave, employee, payslip,
 * timesheet, workflow, letter request, resignation and password paths. Each method returns an
 * unstarted Call; the caller must parse and close the raw ResponseBody, and a Call can be executed
 * or enqueued only once. Most methods take a map whose entries become URL query parameters even on
 * POST and PUT, so what the server reads depends on the keys callers fill in. The two password
 * calls instead send form-encoded fields in the request body.
 */
package com.quatezo.PIH.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * Each map entry becomes a query parameter of the GET. Values of type Any are written in their
     * string form, so the keys must match the names the server reads.
     */
    @GET("ords/api/login/UserAuthentication")
    fun login(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/summary")
    fun getLeaveHistory(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    /**
     * The leading slash makes this path resolve from the host root. For a base URL whose path is
     * x/, the request goes to /ords/... and not to x/ords/... as the summary call above does.
     */
    @GET("/ords/api/mobile/leave/summary/filter")
    fun getLeaveHistoryFilter(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/entitlement")
    fun getEntitlementBalacne(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/entitlement/sick")
    fun getSickLeaveBalance(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    /**
     * This call, getLeaveStatus and getDelegateToLists use the same path, so only the map entries
     * tell the server which list to return.
     */
    @GET("ords/api/mobile/leave/lov")
    fun getLeaveTypes(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/lov")
    fun getLeaveStatus(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/approver")
    fun getListOfApprovers(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/lov")
    fun getDelegateToLists(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    /**
     * This call and the PUT below share a path. Retrofit sends an empty body and all data rides in
     * the query string, so only the HTTP verb separates the two.
     */
    @POST("ords/api/mobile/leave/next")
    fun leaveManagementNext(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @PUT("ords/api/mobile/leave/next")
    fun leaveManagementNextUpdate(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/validation")
    fun validateAbsenceStatus(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @PUT("ords/api/mobile/leave/submit")
    fun submitLeave(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/leave/getattachment")
    fun getAttachment(@Query("trxid") trxid: String): Call<ResponseBody>

    /**
     * The Int id is written as its decimal string, so 42 becomes trxid=42 in the query.
     */
    @DELETE("ords/api/mobile/delete")
    fun deleteHistory(@Query("trxid") trxid: Int): Call<ResponseBody>

    /**
     * Sends a multipart/form-data body holding the single part, with the three identifiers in the
     * query. uploadFiles below uses the same path but sends the raw RequestBody with whatever
     * content type it was built with.
     */
    @Multipart
    @PUT("ords/api/mobile/leave/addattachment")
    fun uploadAttachment(@Query("username") username: String,
                                          @Query("trxid") trxid: String,
                                          @Query("name") name: String,
                                          @Part file: MultipartBody.Part):Call<ResponseBody>

    @PUT("ords/api/mobile/leave/addattachment")
    fun uploadFiles(@Query("username") username: String,
                    @Query("trxid") trxid: String,
                    @Query("name") name: String,
                    @Body file:RequestBody):Call<ResponseBody>

    @PUT("ords/api/mobile/leave/action")
    fun updateLeaveStatus(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("/ords/api/mobile/logininfo")
    fun postDeviceConfig(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @GET("ords/api/mobile/employee/gender")
    fun getMaritalStatusList(): Call<ResponseBody>

    @GET("ords/api/mobile/employee/title")
    fun getTitleList(): Call<ResponseBody>

    @GET("ords/api/mobile/employee/country")
    fun getCountiesList(): Call<ResponseBody>


    @GET("ords/api/mobile/employeeinfo")
    fun getMyInformation(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("/ords/api/mobile/employeeinfo/action")
    fun getSubmitStatus(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("/ords/api/mobile/employee/payslip")
    fun getPaySlipOnMonth(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @POST("ords/api/mobile/myteam")
    fun getMyTeamInformation(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    /**
     * The image travels as the raw body, with the content type taken from the RequestBody the
     * caller builds.
     */
    @PUT("/ords/api/mobile/employee/image/upload")
    fun upDateProfile(@Query("personid") personid: String,
                      @Body file:RequestBody):Call<ResponseBody>

    @POST("ords/api/mobile/employee/edit/address")
    fun updateAddress(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("ords/api/mobile/employee/edit/basicinfo")
    fun updateBasicInfo(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("ords/api/mobile/employee/edit/mobile")
    fun updateContactDetails(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("ords/api/mobile/employee/edit/emgcontact")
    fun updateEmContact(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("/ords/api/mobile/employee/payslip/month")
    fun getPaySlipDuration(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @GET("/ords/api/mobile/employee/timesheet/details/")
    fun getTimeSheet(@Query("personid") personid: String): Call<ResponseBody>

    @GET("/ords/api/mobile/employee/timesheet/rawdata/")
    fun getTimeSheetRawData(@Query("personid") personid: String,
                            @Query("fromdate") fromdate: String,
                            @Query("todate") todate: String):Call<ResponseBody>

    @GET("/ords/api/mobile/employee/timesheet/rawdata/csv/")
    fun getCsvFile(@Query("personid") personid: String):Call<ResponseBody>

    @POST("/ords/api/login/timesheet/mail/")
    fun timeSheetReportIt(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @GET("ords/api/mobile/notificatoin/count")
    fun getNotificationCount(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/approvers/get")
    fun getApprovalList(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/workflow/list")
    fun getNotificationList(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/workflow/list/action")
    fun getActionNotiList(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/workflow/notification")
    fun getNotificationDetails(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/workflow/history/list")
    fun getNotificationHistory(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/workflow/history/details")
    fun getHistoryNotificationDetails(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    /**
     * Same path and verb as getHistoryNotificationDetails, so the two differ only in name.
     */
    @GET("ords/api/mobile/workflow/history/details")
    fun getDetailHistory(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("/ords/api/mobile/LetterRequest/History")
    fun getLetterRequestHistory(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @GET("/ords/api/mobile/LetterRequest/group/lov")
    fun getListOfValues(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    @POST("ords/api/mobile/LetterRequest/group")
    fun postLetterRequest(@QueryMap group: HashMap<String, String>): Call<ResponseBody>


    @PUT("ords/api/mobile/LetterRequest/group")
    fun updateLetterRequest(@QueryMap group: HashMap<String, String>): Call<ResponseBody>

    /**
     * Differs from getApprovalList by its leading and trailing slash. It resolves from the host
     * root and ends in get/, which is a different URL whenever the base URL has a path.
     */
    @GET("/ords/api/mobile/approvers/get/")
    fun getListOfApproversLetterRequest(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @POST("ords/api/mobile/LetterRequest/ExitPermit")
    fun ExitPermitNext(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("ords/api/mobile/LetterRequest/ExitPermit/History")
    fun getExitHistory(@QueryMap parameters: HashMap<String, Any>): Call<ResponseBody>

    @GET("/ords/api/mobile/workflow/requestmoreinfo/")
    fun getRequestInfoList(@Query("notid") notid:String):Call<ResponseBody>

    @GET
    fun getQuoteMessage(@Url apiUrl:String,@Query("date") date:String):Call<ResponseBody>

    @GET("/ords/api/mobile/employee/resignation/history")
    fun getResignationHistory(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

   @POST("/ords/api/mobile/employee/resignation/")
    fun postResignationData(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    /**
     * Resignation create and update share this path and differ only by POST versus PUT.
     */
    @PUT("/ords/api/mobile/employee/resignation/")
    fun updateResignationData(@QueryMap parameters: HashMap<String, String>): Call<ResponseBody>

    /* reset password part*/
    @FormUrlEncoded
    @POST("ords/api/login/login/otp")
    fun sendOTP(
        @Field("emailid") emailId: String
    ): Call<ResponseBody>

    /* reset password*/
    @FormUrlEncoded
    @POST("ords/api/login/login/reset")
    fun resetPassword(
        @Field("emailid") emailid: String,
        @Field("pwd") pwd: String
    ): Call<ResponseBody>

}
