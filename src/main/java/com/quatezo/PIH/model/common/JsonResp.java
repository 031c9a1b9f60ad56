/*
 * Holds one call's request and response details as plain fields with getters and setters. Every
 * string starts empty, and clearAll returns all fields to that starting state. serverMessage reads
 * the error text as an ErrorMessage through the Gson it is given.
 */
package com.quatezo.PIH.model.common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What RequestCallback hands to a ServiceListener: the request's method, url and code, and the
 * response's code, text or error. One instance is shared and refilled for every response.
 */
public class JsonResp {

    private String method = "";
    private String strRequest = "";
    private String url = "";
    private String errorMsg = "";
    private String strResponse = "";
    private int requestCode;
    private int responseCode;
    private boolean online;
    /**
     * Starts as an empty map rather than null.
     */
    private Map<String, List<String>> headers = new HashMap<>();

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getStrRequest() {
        return strRequest;
    }

    public void setStrRequest(String strRequest) {
        this.strRequest = strRequest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getStrResponse() {
        return strResponse;
    }

    public void setStrResponse(String strResponse) {
        this.strResponse = strResponse;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    /**
     * Returns every field to its starting value: empty strings, zero codes and offline.
     */
    public void clearAll() {
        method = "";
        strRequest = "";
        url = "";
        errorMsg = "";
        strResponse = "";
        requestCode = 0;
        responseCode = 0;
        online = false;
        // A new map is assigned rather than the old one cleared, so a map taken earlier through
        // getHeaders keeps its entries.
        headers = new HashMap<>();
    }

    /** The server's {"Msg"} text of a refused call; null when its error body carries none. */
    public String serverMessage(Gson gson) {
        try {
            // Parses errorMsg as an ErrorMessage. Malformed text throws JsonSyntaxException, which
            // is treated like a missing message.
            ErrorMessage error = gson.fromJson(errorMsg, ErrorMessage.class);
            // A null parse result is returned as null rather than dereferenced.
            return error == null ? null : error.getMsg();
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
