/* The letter-request paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Letter requests, kept as LETTER transactions with their fields under the LetterHistoryDetail keys. */
internal class LetterRoutes(private val s: HrServer, seed: JsonObject) {
    private val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
    /** The segments of a letter that hold a code of a list of values: segment number, then the list's type. */
    private val lovSegments = mapOf("XXPIH_CAR_LOAN_EN_PROC" to "2BANK", "XXPIH_CREDIT_CARD_EN_PROC" to "2BANK",
        "XXPIH_CREDIT_FACI_LTR_EN_PROC" to "2BANK", "XXPIH_SAL_CERTIFICATE_EN_PROC" to "3BANK", "XXPIH_SAL_TRANSFER_EN_PROC" to "4BANK",
        "XXPIH_ENBASSY_LETTER_E_PROC" to "4EMBASSY 5NATIONALITY", "XXPIH_PROF_CHANGE_AR_PROC" to "2DESIGNATION",
        "XXPIH_CAR_IMPORT_AR_PROC" to "9NATIONALITY", "XXPIH_HEALTH_CARD_AR_PROC" to "2HEALTH")

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/LetterRequest/History" to ::history,
        "POST /ords/api/mobile/LetterRequest/group" to { c -> save(c, false) },
        "PUT /ords/api/mobile/LetterRequest/group" to { c -> save(c, true) })

    /** The letter requests of the person named by personid, newest first. */
    private fun history(call: HrServer.Call): HrServer.Reply {
        val person = s.employee(call.query["personid"]) ?: return s.message(404, "Msg", "Unknown person")
        val rows = s.transactions.values.filter { it.personId == person.personId && it.kind == "LETTER" }.reversed().map {
            it.fields + mapOf("PERSON_ID" to it.personId.toInt(), "PROCESS_NAME" to it.processName, "ATTACHMENT_NAME" to it.attachmentName,
                    "STATUS" to if (it.status == HrServer.APPROVED) "Approved" else it.status, "TRANSACTION_ID" to it.trxId)
        }
        return s.json(200, mapOf("Letter History Detail" to rows))
    }

    /** A new request saved for later, or (PUT, action UPDATE) the caller's saved request changed. */
    private fun save(call: HrServer.Call, update: Boolean): HrServer.Reply {
        val q = call.query
        val name = q["lettername"]?.takeIf { it.startsWith("XXPIH_") } ?: return s.message(400, "Msg", "Unknown letter")
        val person = s.employee(q["personid"]) ?: return s.message(404, "Msg", "Unknown person")
        val date = try { LocalDate.parse(q["segment1"] ?: "", dateFormat) } catch (e: Exception) {
            return s.message(400, "Msg", "segment1 must be dd MMM yyyy")
        }
        val fields = (2..10).associateTo(LinkedHashMap()) { "SEGMENT$it" to (q["segment$it"] ?: "") }
        lovSegments[name]?.split(' ')?.forEach {
            val n = it.take(1)
            val item = s.data.lov[it.drop(1)]!!.find { v -> v["lookup_code"] == fields["SEGMENT$n"] }
                    ?: return s.message(400, "Msg", "Choose a value for segment$n")
            fields["SEGMENT${n}_MEANING"] = item["meaning"]!!
        }
        val trx = if (update) s.ownTransaction(call)?.takeIf { it.status == HrServer.SAVED } ?: return s.message(404, "Msg", "No saved request")
            else s.newTransaction("LETTER", name, person.personId, call.personId!!)
        trx.processName = name
        trx.fields.clear()
        trx.fields.putAll(fields + mapOf("SEGMENT1" to "$date 00:00:00", "COMMENTS" to (q["comments"] ?: "")))
        return s.json(200, mapOf("TRXID" to trx.trxId))
    }
}
