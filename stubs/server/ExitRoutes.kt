/* The exit-permit paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * A permit is an EXIT transaction of a person, made by that person or a manager above them. Its fields carry the
 * ExitHistory keys: START_DATE/END_DATE (departure and return, "yyyy-MM-dd'T'HH:mm:ss'Z'"), DEPATURE_DATE and
 * REQUESTED_DATE ("yyyy-MM-dd HH:mm:ss"), plus the REASON.
 */
internal class ExitRoutes(private val s: HrServer, seed: JsonObject) {
    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "POST /ords/api/mobile/LetterRequest/ExitPermit" to ::apply,
        "GET /ords/api/mobile/LetterRequest/ExitPermit/History" to ::history)

    private val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    private val plain = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The person asked for (the caller by default), if the caller is that person or above them. */
    private fun person(call: HrServer.Call): String? {
        val personId = call.query["personid"]?.takeIf { it.isNotEmpty() } ?: call.personId
        return personId.takeIf { generateSequence(s.employee(personId)) { s.employee(it.managerPersonId) }.any { it.personId == call.personId } }
    }

    /** Saves a new permit for later; the app then submits it through employeeinfo/action. */
    private fun apply(call: HrServer.Call): HrServer.Reply {
        val personId = person(call) ?: return s.message(403, "Msg", "You may not request an exit permit for this person")
        val q = call.query
        val times = listOf("startdate", "enddate").map { key ->
            q[key]?.let { try { LocalDateTime.parse(it, utc) } catch (e: Exception) { null } }
                    ?: return s.message(400, "Msg", "$key must be yyyy-MM-dd'T'HH:mm:ss'Z'")
        }
        if (!times[1].isAfter(times[0])) return s.message(400, "Msg", "The return must be after the departure")
        val reason = q["reason"]?.trim()?.takeIf { it.isNotEmpty() } ?: return s.message(400, "Msg", "A reason is needed")
        val trx = s.newTransaction("EXIT", "XXPIH_EXIT_PERMIT", personId, call.personId!!)
        trx.fields.putAll(mapOf("DEPATURE_DATE" to times[0].format(plain), "START_DATE" to q["startdate"]!!, "END_DATE" to q["enddate"]!!,
                "REQUESTED_DATE" to LocalDateTime.now(ZoneOffset.UTC).format(plain), "REASON" to reason))
        return s.json(200, mapOf("Trxid" to trx.trxId))
    }

    /** The person's permits, newest first. */
    private fun history(call: HrServer.Call): HrServer.Reply {
        val personId = person(call) ?: return s.message(403, "Msg", "You may not see this person's exit permits")
        return s.json(200, mapOf("Exit Permit History" to s.transactions.values.filter { it.kind == "EXIT" && it.personId == personId }
                .reversed().map { it.fields + mapOf("TRANSACTION_ID" to it.trxId, "STATUS" to it.status) }))
    }
}
