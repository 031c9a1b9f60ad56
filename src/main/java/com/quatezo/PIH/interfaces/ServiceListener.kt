/*
 * Result callbacks for service calls, passing the parsed response and the raw data string.
 */
package com.quatezo.PIH.interfaces

import com.quatezo.PIH.model.common.JsonResp

interface ServiceListener {

    fun onSuccess(jsonResp: JsonResp, data: String)
    fun onFailure(jsonResp: JsonResp, data: String)
}
