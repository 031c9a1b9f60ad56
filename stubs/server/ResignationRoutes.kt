/* The resignation and termination paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A person's own resignation (reqname RESIGN) or a manager's termination of a team member (TERMINATE), kept as transactions;
 * ATTRIBUTE1 holds the leaving type's meaning. */
internal class ResignationRoutes(private val s: HrServer, seed: JsonObject) {
    private val kinds = mapOf("RESIGN" to "RESIGNATION", "TERMINATE" to "TERMINATION")
    private val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/employee/resignation/history" to ::history,
        "POST /ords/api/mobile/employee/resignation" to { c -> save(c, false) },
        "PUT /ords/api/mobile/employee/resignation" to { c -> save(c, true) })

    /** The caller's own resignations, or the terminations of the team member named by personid. */
    private fun history(call: HrServer.Call): HrServer.Reply {
        val person = s.employee(call.query["personid"]) ?: return s.message(404, "Msg", "Unknown person")
        val kind = if (person.personId == call.personId) "RESIGNATION" else "TERMINATION"
        val rows = s.transactions.values.filter { it.personId == person.personId && it.kind == kind }.reversed().map {
            it.fields + mapOf("PERSON_ID" to it.personId.toInt(), "PROCESS_NAME" to it.processName, "STATUS" to it.status, "TRANSACTION_ID" to it.trxId)
        }
        return s.json(200, mapOf("Termination History Detail" to rows))
    }

    /** A new request saved for later, or (PUT) the caller's saved request changed; a person with a request pending gets none. */
    private fun save(call: HrServer.Call, update: Boolean): HrServer.Reply {
        val q = call.query
        val kind = kinds[q["reqname"]] ?: return s.message(400, "Msg", "Unknown request name")
        val person = s.employee(q["personid"]) ?: return s.message(404, "Msg", "Unknown person")
        val reason = s.data.lov["LEAVREAS"]!!.find { it["lookup_code"] == q["reason"] } ?: return s.message(400, "Msg", "Choose a leaving reason")
        val (act, noti) = listOf("actdate", "notidate").map {
            try { LocalDate.parse(q[it] ?: "", dateFormat).toString() + "T00:00:00Z" } catch (e: Exception) {
                return s.message(400, "Msg", "$it must be dd MMM yyyy")
            }
        }
        if (s.transactions.values.any { it.personId == person.personId && it.kind in kinds.values && it.status == HrServer.PENDING }) {
            return s.message(400, "Msg", "Pending Record is available for ${person.fullName}")
        }
        val trx = if (update) s.ownTransaction(call)?.takeIf { it.status == HrServer.SAVED } ?: return s.message(404, "Msg", "No saved request")
            else s.newTransaction(kind, "XXPIH_$kind", person.personId, call.personId!!)
        trx.fields.putAll(mapOf("ATTRIBUTE1" to (s.data.lov["EMPLEAVETYPE"]!!.find { it["lookup_code"] == q["attribute1"] }?.get("meaning") ?: q["attribute1"] ?: ""),
                "LEAVING_REASON" to reason["meaning"]!!, "LEAVING_REASON_CODE" to q["reason"]!!,
                "ACTUAL_TERMINATION_DATE" to act, "NOTIFIED_TERMINATION_DATE" to noti, "COMMENTS" to (q["comments"] ?: "")))
        return s.json(200, mapOf("TRXID" to trx.trxId))
    }
}
