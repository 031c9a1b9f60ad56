/*
 * Event payload types for RxBus; listeners filter by class, so each event kind needs a distinct
 * type.
 */
package com.quatezo.PIH.configs.Rx

import com.quatezo.PIH.model.termination.TerminationHistoryDetail

class RxEvent {

    data class EventRefresh(val doRefresh: Boolean = false)

    data class LoadResignationData(val data: TerminationHistoryDetail)

    data class DeleteResignationData(val data: TerminationHistoryDetail)

    data class FilterData(val data: String? = null)
}
