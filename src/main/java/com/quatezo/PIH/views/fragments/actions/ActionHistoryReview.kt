package com.quatezo.PIH.views.fragments.actions

import java.util.HashMap

/**
 * Details of one of the user's finished requests: its details, attachment and approval history.
 */
class ActionHistoryReview : ActionRequestReview() {
    override fun details(map: HashMap<String, Any>) = apiService.getHistoryNotificationDetails(map)
}
