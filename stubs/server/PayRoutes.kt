/* The payslip and timesheet paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonObject

internal class PayRoutes(private val s: HrServer, seed: JsonObject) {
    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf()
}
