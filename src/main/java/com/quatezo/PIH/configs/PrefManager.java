/*
 * Keeps first-launch and per-screen guideline flags as booleans in one private SharedPreferences
 * file. Each flag has a setter and a getter. The setter puts its key on the shared editor and
 * applies it. The getter reads the same key with a default of true, so a flag counts as set until
 * its setter has stored false. The editor is made once in the constructor and reused by every
 * setter, and any instance opened on the same file name sees the same values.
 */
package com.quatezo.PIH.configs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    private SharedPreferences pref;


    // Editor for Shared preferences
    private SharedPreferences.Editor editor;


    // Shared pref file name
    private static final String PREF_NAME = "PIHGUIDE";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    /**
     * These key strings are what is stored on the device; renaming one leaves the old value
     * behind, and that flag starts over at true.
     */
    private static final String HOMEPAGE_GUIDELINE = "IsFirstHome";

    // Guideline
    private static final String FILTER_GUIDELINE = "IsFirstFilter";
    private static final String LEAVE_GUIDELINE = "IsFirstLeave";
    private static final String MYINFO_GUIDELINE = "IsFirstMyinfo";
    private static final String TERMINATION_GUIDELINE = "IsFirstTermination";
    private static final String LETTER_REQUEST_GUIDELINE = "IsFirstRequest";
    private static final String RESIGNATION_GUIDELINE = "IsFirstResignation";
    private static final String ATTENDENCE_GUIDELINE = "IsFirstAttendence";
    private static final String PAYSLIP_GUIDELINE = "IsFirstPayslip";
    private static final String FILTER_LETTER_GUIDELINE = "IsFirstLetterFilter";



    /**
     * Lint warns that edit() is not followed by commit or apply here; each setter calls apply()
     * after its put.
     */
    @SuppressLint("CommitPrefEdits")
    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void storeFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();

    }

    public boolean accessValFirstTimeLaunch() {

        // An absent key yields true: on a fresh install this returns true, and after
        // storeFirstTimeLaunch(false) it returns false.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);

    }

    public void setHomePageGuideline(boolean isFirstTime) {
        editor.putBoolean(HOMEPAGE_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getHomePageGuideline() {

        return pref.getBoolean(HOMEPAGE_GUIDELINE, true);

    }

//Guideline

    public void setFilterPopup(boolean isFirstTime) {
        editor.putBoolean(FILTER_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getFilterPopup() {

        return pref.getBoolean(FILTER_GUIDELINE, true);

    }


    public void setLeavePopup(boolean isFirstTime) {
        editor.putBoolean(LEAVE_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getLeavePopup() {

        return pref.getBoolean(LEAVE_GUIDELINE, true);

    }

    public void setMyInfoPopup(boolean isFirstTime) {
        editor.putBoolean(MYINFO_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getMyInfoPopup() {

        return pref.getBoolean(MYINFO_GUIDELINE, true);

    }



    public void setTerminationGuideline(boolean isFirstTime) {
        editor.putBoolean(TERMINATION_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getTerminationGuideline() {

        return pref.getBoolean(TERMINATION_GUIDELINE, true);

    }

    public void setLetterRequestGuideline(boolean isFirstTime) {
        editor.putBoolean(LETTER_REQUEST_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getLetterRequestnGuideline() {

        return pref.getBoolean(LETTER_REQUEST_GUIDELINE, true);

    }


    public void setResignationGuideline(boolean isFirstTime) {
        editor.putBoolean(RESIGNATION_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getResignationGuideline() {

        return pref.getBoolean(RESIGNATION_GUIDELINE, true);

    }

    public void setAttendenceGuideline(boolean isFirstTime) {
        editor.putBoolean(ATTENDENCE_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getAttendenceGuideline() {

        return pref.getBoolean(ATTENDENCE_GUIDELINE, true);

    }

    public void setPayslipGuideline(boolean isFirstTime) {
        editor.putBoolean(PAYSLIP_GUIDELINE, isFirstTime);
        editor.apply();

    }

    public boolean getPayslipGuideline() {

        return pref.getBoolean(PAYSLIP_GUIDELINE, true);

    }

    public void setFilterGuidelineLetter(boolean isFirstTime) {
        editor.putBoolean(FILTER_LETTER_GUIDELINE, isFirstTime);
        editor.apply();

    }

    /**
     * Uses its own key, separate from the one read by getFilterPopup, so the two filter popups are
     * tracked apart.
     */
    public boolean getFilterGuideLineLetter() {

        return pref.getBoolean(FILTER_LETTER_GUIDELINE, true);

    }
}
