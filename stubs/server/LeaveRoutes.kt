/* The leave paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Leave types, statuses and each person's balance per type id come from the seed. A leave is a LEAVE transaction whose
 * fields use LeaveSummary's keys (plus the review's type id and replacement, and COMMENTS), and its review adds the
 * attachment's name; the balance at a date is the seeded one less the approved leaves of that type begun by then.
 */
internal class LeaveRoutes(private val s: HrServer, seed: JsonObject) {
    private class Seed {
        var types: List<Map<String, String>> = emptyList()
        var statuses: List<String> = emptyList()
        var balances: Map<String, Map<String, Double>> = emptyMap()
    }

    private val data = Gson().fromJson(seed, Seed::class.java)
    private val appDate = DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("dd-MMM-yyyy").toFormatter(Locale.ENGLISH)
    private val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00'Z'")

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/leave/lov" to ::lov,
        "GET /ords/api/mobile/leave/entitlement" to { c -> s.json(200, mapOf("ACCRUAL" to balance(c))) },
        "GET /ords/api/mobile/leave/entitlement/sick" to { c -> s.json(200, mapOf("Sick Leave Balance" to balance(c))) },
        "GET /ords/api/mobile/leave/validation" to ::validate,
        "POST /ords/api/mobile/leave/next" to { c -> save(c, s.newTransaction("LEAVE", "XXPIH_LEAVE", person(c), c.personId!!)) },
        "PUT /ords/api/mobile/leave/next" to { c -> s.ownTransaction(c)?.takeIf { it.status == HrServer.SAVED }?.let { save(c, it) } ?: notFound() },
        "GET /ords/api/mobile/leave/approver" to ::review,
        "PUT /ords/api/mobile/leave/submit" to ::submit,
        "GET /ords/api/mobile/leave/summary" to { c -> summary(leaves(c)) { it } },
        "GET /ords/api/mobile/leave/summary/filter" to ::filter
    )

    private fun person(c: HrServer.Call) = c.query["personid"]?.takeIf { it.isNotEmpty() } ?: c.personId!!

    private fun notFound() = s.message(404, "Msg", "No such request")

    private fun date(text: String?) = try { LocalDate.parse(text, appDate) } catch (e: Exception) { null }

    private fun days(from: LocalDate, to: LocalDate) = ChronoUnit.DAYS.between(from, to) + 1

    private fun start(t: Transaction) = LocalDate.parse(t.fields["START_DATE"], utc)

    private fun leaves(c: HrServer.Call) = s.transactions.values.filter { it.kind == "LEAVE" && it.personId == person(c) }.reversed()

    private fun lov(c: HrServer.Call): HrServer.Reply {
        val list = when (c.query["type"]) {
            "ABSENCE" -> data.types
            "STATUS" -> data.statuses.map { mapOf("NAME" to it) }
            "DELEGATE" -> s.data.employees.filter { it.personId != person(c) }.map {
                mapOf("PERSON_ID" to it.personId.toInt(), "PERSON_NAME" to it.fullName, "JOB_NAME" to it.designation, "EMAIL_ADDRESS" to it.email)
            }
            else -> return s.message(404, "Msg", "No such list")
        }
        return s.json(200, mapOf("absence" to list))
    }

    private fun balance(c: HrServer.Call): Double {
        val at = date(c.query["date"]) ?: LocalDate.now()
        val taken = leaves(c).filter { it.status == HrServer.APPROVED && it.fields["ABSENCE_ATTENDANCE_TYPE_ID"] == c.query["type"] && !start(it).isAfter(at) }
        return (data.balances[person(c)]?.get(c.query["type"]) ?: 0.0) - taken.sumOf { it.fields["ABSENCE_DAYS"]!!.toDouble() }
    }

    private fun validate(c: HrServer.Call): HrServer.Reply {
        val from = date(c.query["startdate"]) ?: return s.message(400, "Msg", "Start date is missing")
        val to = date(c.query["enddate"]) ?: return s.message(400, "Msg", "End date is missing")
        if (to.isBefore(from)) return s.message(400, "Msg", "End date is before the start date")
        if (leaves(c).any { it.trxId.toString() != c.query["trxid"] && it.status != HrServer.SAVED && it.status != "Rejected" &&
                        !start(it).isAfter(to) && !LocalDate.parse(it.fields["END_DATE"], utc).isBefore(from) }) {
            return s.message(400, "Msg", "You already have a leave on these dates")
        }
        if (days(from, to) > balance(c)) return s.message(400, "Msg", "Not enough leave balance")
        return s.message(200, "Msg", "Valid")
    }

    private fun save(c: HrServer.Call, t: Transaction): HrServer.Reply {
        val type = data.types.find { it["ABSENCE_ATTENDANCE_TYPE_ID"] == c.query["type"] }
        val from = date(c.query["startdate"])
        val to = date(c.query["enddate"])
        if (type == null || from == null || to == null) return s.message(400, "Msg", "Leave type and dates are needed")
        t.fields.putAll(mapOf("TRX_ID" to t.trxId.toString(), "START_DATE" to from.format(utc), "END_DATE" to to.format(utc),
                "ABSENCE_CATEGORY" to type["ABSENCE_CATEGORY"]!!, "ABSENCE_TYPE" to type["NAME"]!!,
                "ABSENCE_ATTENDANCE_TYPE_ID" to c.query["type"]!!, "ABSENCE_DAYS" to (days(from, to)).toString(),
                "REPLACE_PERSON_ID" to (c.query["replaceperson"] ?: ""), "REPLACE_PERSON_NAME" to (c.query["replacedby"] ?: ""),
                "COMMENTS" to (c.query["comments"] ?: "")))
        return s.json(200, mapOf("TRXID" to t.trxId))
    }

    private fun review(c: HrServer.Call): HrServer.Reply {
        val t = s.transactions[c.query["trxid"]?.toIntOrNull()]?.takeIf { it.kind == "LEAVE" } ?: return notFound()
        val chain = if (t.approvers.isEmpty()) s.approverChain(t.personId) else t.approvers.mapNotNull { s.employee(it) }
        val row = HashMap<String, Any>(t.fields.filterValues { it.isNotEmpty() })
        row["TRANSACTION_ID"] = t.trxId
        row["APPROVAL_STATUS"] = t.status
        t.attachmentName?.let { row["ATTACHMENT_NAME"] = it }
        row["Approver_x005F_x0020_Name"] = chain.mapIndexed { i, e ->
            mapOf("NAME" to e.fullName, "APPROVER_ORDER_NUMBER" to i + 1,
                    "APPROVER_CATEGORY" to if (e.personId == s.employee(t.personId)?.managerPersonId) "Line Manager" else "HR")
        }
        return s.json(200, mapOf("Leave Review" to listOf(row)))
    }

    private fun submit(c: HrServer.Call): HrServer.Reply {
        val t = s.ownTransaction(c) ?: return notFound()
        if (t.status != HrServer.SAVED) return s.message(400, "Msg", "The request was already submitted")
        s.submit(t)
        return s.json(200, mapOf("status" to "Your leave request has been submitted for approval"))
    }

    private fun summary(list: List<Transaction>, day: (String) -> String) = s.json(200, mapOf("leavesummary" to list.map {
        it.fields + mapOf("TRX_ID" to it.trxId.toString(), "APPROVAL_STATUS" to it.status,
                "START_DATE" to day(it.fields["START_DATE"]!!), "END_DATE" to day(it.fields["END_DATE"]!!))
    }))

    /** Any of the dates (dd-MMM-yyyy), type name and status narrows the list; its dates come as the app shows them. */
    private fun filter(c: HrServer.Call): HrServer.Reply {
        val from = date(c.query["startDate"])
        val to = date(c.query["endDate"])
        val type = c.query["leaveType"].orEmpty()
        val status = c.query["approvalStatus"].orEmpty()
        val shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        return summary(leaves(c).filter {
            (from == null || !LocalDate.parse(it.fields["END_DATE"], utc).isBefore(from)) && (to == null || !start(it).isAfter(to)) &&
                    (type.isEmpty() || it.fields["ABSENCE_TYPE"] == type) && (status.isEmpty() || it.status == status)
        }) { LocalDate.parse(it, utc).format(shown) }
    }
}
