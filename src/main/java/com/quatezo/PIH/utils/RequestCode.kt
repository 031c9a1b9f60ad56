/*
 * Holds the integer codes that tag API requests, so a listener such as ServiceListener.onSuccess
 * can tell which call a JsonResp belongs to by comparing jsonResp.requestCode. A listener compares
 * only the number, so any constant with the same value passes the same check.
 */
package com.quatezo.PIH.utils

class RequestCode {

    /**
     * Constants declared as const val in a companion object are compile-time values, inlined at
     * each use and usable as when branch labels.
     */
    companion object {
        /**
         * Codes start at 101.
         */
        const val REQ_LOGIN = 101
        const val REQ_LEAVE_HISTORY = 102
        const val REQ_MYINFO = 103
        const val REQ_LEAVE_ENTITLEMENT_BALANCE = 104
        const val REQ_GET_LEAVE_TYPE = 105
        const val REQ_GET_LEAVE_DELEGATES = 106
        const val REQ_GET_LEAVE_NEXT = 107
        const val REQ_GET_LIST_OF_APPROVERS = 108
        const val REQ_SUBMIT_LEAVE = 109
        const val REQ_VALIDATE_LEAVE = 110
        const val REQ_MYTEAM_INFO = 111
        const val REQ_NOTIFI_LIST = 112
        const val REQ_NOTI_HISTORY = 113
        const val REQ_UPLOAD_FILE = 114
        const val REQ_DELETE_HISTORY = 115
        const val REQ_GET_LEAVE_STATUS = 116

        const val REQ_LEAVE_HISTORY_FILTER = 117
        const val REQ_UPDATE_BASICINFO = 118
        const val REQ_UPDATE_ADDRESS = 119
        const val REQ_UPDATE_CONTACTS = 120
        const val REQ_EDIT_SUBMIT = 121
        const val REQ_EXIT_HISTORY = 122
        const val REQ_EXIT_SUBMIT = 123
        const val REQ_EXIT_NEXT = 124
        const val REQ_UPDATE_ECONTACT = 125
        const val REQ_LEAVE_APPROVED = 126
        const val REQ_LEAVE_REJECT = 127
        const val REQ_LEAVE_REASSIGNED = 128
        const val REQ_NOTIFICATION_COUNT = 129
        const val REQ_NOTIFICATION_READ = 130
        const val REQ_COUNTRY_LISTS = 130
        const val REQ_SEND_OTP = 131
        const val REQ_RESET_PASSWORD = 132
        const val REQ_GET_ATTACHMENT = 133
        const val REQ_GET_MARITALSTATUS = 134
        const val REQ_GET_TITLE = 135
        const val REQ_GET_QUOTE = 136

        const val REQ_FCM_REGISTER = 137
        const val REQ_FCM_DE_REGISTER = 138

        const val REQ_OAUTH_TOKEN = 139
        const val REQ_LETTER_REQUEST_LISTS = 139
        const val REQ_REFRESH_TOKEN = 140
        const val REQ_GET_TIME_SHEET = 141
        const val REQ_GET_TIME_SHEET_DETAIL = 142
        const val REQ_REG_DEVICE_INFO = 143
        const val REQ_UPDATE_PROFILE_PICTURE = 144
        const val REQ_REQUEST_COMMENT = 145
        /**
         * 146 is the highest code declared here.
         */
        const val REQ_REQUEST_INFO_LIST = 146
    }
}
