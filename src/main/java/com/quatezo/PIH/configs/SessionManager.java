/*
 * Keeps the session's values in the injected SharedPreferences, one fixed key per value. Each
 * string getter reads with "" as the default, and each setter writes through apply. The
 * constructor fills the preferences field by asking the app component to inject this instance, so
 * a SessionManager can only be built once that component exists.
 */
package com.quatezo.PIH.configs;

import android.content.SharedPreferences;

import com.quatezo.PIH.application.AppController;

import javax.inject.Inject;

/**
 * The signed-in user's session, kept in the app's SharedPreferences. String values read as ""
 * until set.
 */
public class SessionManager {

    /**
     * These key strings are what is stored on disk; renaming one makes the values saved under the
     * old name unreadable.
     */
    private static final String TOKEN = "token";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String PERSON_ID = "personId";
    private static final String USER_NAME = "userName";
    private static final String SESSION_USER_NAME = "sessionUserName";
    private static final String NOTIFICATION_COUNT = "notificationCount";
    private static final String API_SUCCESS_TIME = "apiSuccessTime";
    private static final String REFRESH_IMG_PERSON_ID = "refreshImgPersonId";
    private static final String FCM_TOKEN = "fcmToken";
    private static final String FCM_REGISTER = "fcmRegister";

    /**
     * Package-private so the generated SessionManager_MembersInjector in this package can assign
     * it.
     */
    @Inject
    SharedPreferences sharedPreferences;

    public SessionManager() {
        // The component provides this instance without injecting it, so it fills its own fields.
        AppController.Companion.getAppComponent().inject(this);
    }

    /**
     * A missing key reads as "". Because putString with null removes the key, a value set to null
     * also reads back as "".
     */
    private String get(String key) {
        return sharedPreferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after a set sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getToken() {
        return get(TOKEN);
    }

    public void setToken(String token) {
        put(TOKEN, token);
    }

    public String getRefreshToken() {
        return get(REFRESH_TOKEN);
    }

    public void setRefreshToken(String refreshToken) {
        put(REFRESH_TOKEN, refreshToken);
    }

    public String getPersonID() {
        return get(PERSON_ID);
    }

    public void setpersonId(String personId) {
        put(PERSON_ID, personId);
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getSessionUserName() {
        return get(SESSION_USER_NAME);
    }

    public void setSessionUserName(String sessionUserName) {
        put(SESSION_USER_NAME, sessionUserName);
    }

    /**
     * Stored as text, so callers parse it themselves; an unset count reads as "" rather than 0.
     */
    public String getNotificationCount() {
        return get(NOTIFICATION_COUNT);
    }

    public void setNotificationCount(String notificationCount) {
        put(NOTIFICATION_COUNT, notificationCount);
    }

    public String getApiSuccessTime() {
        return get(API_SUCCESS_TIME);
    }

    public void setApiSuccessTime(String apiSuccessTime) {
        put(API_SUCCESS_TIME, apiSuccessTime);
    }

    public String getRefreshImgPersonId() {
        return get(REFRESH_IMG_PERSON_ID);
    }

    public void setRefreshImgPersonId(String refreshImgPersonId) {
        put(REFRESH_IMG_PERSON_ID, refreshImgPersonId);
    }

    public String getFcmToken() {
        return get(FCM_TOKEN);
    }

    public void setFcmToken(String fcmToken) {
        put(FCM_TOKEN, fcmToken);
    }

    public boolean getFcmRegister() {
        return sharedPreferences.getBoolean(FCM_REGISTER, false);
    }

    public void setFcmRegister(boolean fcmRegister) {
        sharedPreferences.edit().putBoolean(FCM_REGISTER, fcmRegister).apply();
    }

    /**
     * Clears every key in this preferences file, including the FCM token and registration flag,
     * not only the sign-in values.
     */
    public void clearAll() {
        sharedPreferences.edit().clear().apply();
    }
}
