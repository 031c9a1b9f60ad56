/* The approvals, notifications and actions paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Worklists come from s.transactions: a pending one is with its approver at `step`, or with the person asked for more information.
 * Each action joins trx.history, which the details show as the approval history after a "Submit" row and before "Pending" rows.
 */
internal class ApprovalRoutes(private val s: HrServer, seed: JsonObject) {
    private val names = mapOf("LEAVE" to "Leave", "EXIT" to "Exit Permit", "LETTER" to "Letter Request",
            "RESIGNATION" to "Resignation", "TERMINATION" to "Termination", "PROFILE" to "Profile Update")
    /** History-model keys that the details model names otherwise. */
    private val renames = mapOf("ABSENCE_TYPE" to "LEAVE_TYPE", "ABSENCE_DAYS" to "DAYS", "COMMENTS" to "REASON", "END_DATE" to "TO_DATE")
    private val read = HashSet<Int>()
    private val asked = HashMap<Int, String>()
    private var nextNotificationId = 8000

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/workflow/list" to { c -> list(s.transactions.values.filter { it.status == HrServer.PENDING && holder(it) == c.personId }) },
        "GET /ords/api/mobile/workflow/list/action" to { c -> list(s.transactions.values.filter { it.status == HrServer.PENDING && own(it, c) }) },
        "GET /ords/api/mobile/workflow/history/list" to { c ->
            list(s.transactions.values.filter {
                if (c.query["type"] == "ACTION") own(it, c) && it.status != HrServer.SAVED && it.status != HrServer.PENDING
                else it.history.any { h -> h["USER_ORIG_SYSTEM_ID"] == c.personId }
            })
        },
        "GET /ords/api/mobile/workflow/notification" to { c -> detail(c, "worklist") },
        "GET /ords/api/mobile/workflow/history/details" to { c -> detail(c, "WorklistDetail") },
        "PUT /ords/api/mobile/leave/action" to ::act,
        "GET /ords/api/mobile/workflow/requestmoreinfo" to ::thread
    )

    private fun holder(t: Transaction) = asked[t.trxId] ?: t.approvers.getOrNull(t.step)

    private fun own(t: Transaction, c: HrServer.Call) = t.personId == c.personId || t.creatorId == c.personId

    private fun name(id: String?) = s.employee(id)?.fullName ?: ""

    private fun row(t: Transaction) = mapOf("BEGIN_DATE" to "${t.created}T08:00:00Z", "FROM_USER" to name(t.personId), "ITEM_KEY" to "${t.trxId}",
            "NOTIFICATION_ID" to t.notificationId, "REQUEST_NAME" to names[t.kind], "SUBJECT" to "${names[t.kind]} request of ${name(t.personId)}",
            "STATUS" to t.status, "TO_USER" to name(holder(t)), "TRANSACTION_ID" to "${t.trxId}", "ATTACHMENT_NAME" to t.attachmentName, "TYPE" to t.kind)

    /** A profile edit in MobileUpdate's keys: the address lines as ADDRESS1 and ADDRESS2, the emergency contact's names as one. */
    private fun mobileUpdate(f: Map<String, String>): Map<String, String> {
        val m = f.filterKeys { !it.startsWith("EMERGENCY_CONTACT_") }.mapKeys { it.key.replace("ADDRESS_LINE", "ADDRESS") }.toMutableMap()
        listOfNotNull(f["EMERGENCY_CONTACT_FNAME"], f["EMERGENCY_CONTACT_LNAME"]).takeIf { it.isNotEmpty() }?.let { m["EMERGENCY_CONTACT_NAME"] = it.joinToString(" ") }
        return m
    }

    private fun list(items: List<Transaction>) = s.json(200, mapOf("Worklist" to items.sortedByDescending { it.trxId }.map(::row)))

    private fun detail(c: HrServer.Call, key: String): HrServer.Reply {
        val t = s.transactions[c.query["itemkey"]?.toIntOrNull()]
                ?.takeIf { own(it, c) || c.personId in it.approvers || it.history.any { h -> h["USER_ORIG_SYSTEM_ID"] == c.personId } }
                ?: return s.message(404, "Msg", "No such request")
        val d = LinkedHashMap<String, Any?>()
        t.fields.forEach { (k, v) -> d[renames[k] ?: k] = v }
        if (t.kind == "PROFILE") d["MOBILE_UPDATE"] = listOf(mobileUpdate(t.fields))
        d.putAll(row(t))
        d["ITEM_KEY"] = t.trxId
        d["TRANSACTION_ID"] = t.trxId
        val date = t.created.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 08:00:00"
        d["Approval_x005F_x0020_History"] = listOf(mapOf("ACTION" to "Submit", "NAME" to name(t.personId), "SEQUENCE" to 0,
                "USER_ORIG_SYSTEM_ID" to t.personId, "DATE" to date)) + t.history +
                (if (t.status == HrServer.PENDING) (t.step until t.approvers.size).map {
                    mapOf("ACTION" to "Pending", "NAME" to name(t.approvers[it]), "SEQUENCE" to it + 1)
                } else emptyList())
        return s.json(200, mapOf(key to listOf(d)))
    }

    /** Marks the holder's current notification read once: its unread count drops. */
    private fun markRead(t: Transaction, c: HrServer.Call) {
        if (holder(t) == c.personId && read.add(t.notificationId)) s.employee(c.personId)?.let { it.unreadNotifications = maxOf(0, it.unreadNotifications - 1) }
    }

    /** A new notification for whoever holds the request now. */
    private fun notifyHolder(t: Transaction) {
        t.notificationId = nextNotificationId++
        s.employee(holder(t))?.let { it.unreadNotifications++ }
    }

    /** result: OK (read), APPROVED, REJECTED, REASSIGN (reassignto), QUESTION (to the requester) or ANSWER; comments is the note. */
    private fun act(c: HrServer.Call): HrServer.Reply {
        val t = s.transactions[c.query["itemkey"]?.toIntOrNull()] ?: return s.message(404, "Msg", "No such request")
        val result = c.query["result"]
        if (result == "OK") {
            if (c.query["notifid"] == "${t.notificationId}") markRead(t, c)
            return s.message(200, "Msg", "Read")
        }
        if (t.status != HrServer.PENDING || holder(t) != c.personId || (result == "ANSWER") != asked.containsKey(t.trxId)) {
            return s.message(400, "Msg", "This request is not waiting for your action")
        }
        val seq = t.step + 1
        var action = mapOf("APPROVED" to "Approved", "REJECTED" to "Rejected")[result] ?: result!!
        markRead(t, c)
        when (result) {
            "APPROVED" -> if (seq < t.approvers.size) { t.step = seq; notifyHolder(t) } else { t.status = HrServer.APPROVED; s.onApproved[t.kind]?.invoke(t) }
            "REJECTED" -> t.status = "Rejected"
            "REASSIGN" -> {
                val to = s.employee(c.query["reassignto"])?.takeIf { it.personId != c.personId } ?: return s.message(400, "Msg", "Choose another person")
                t.approvers[t.step] = to.personId
                action = "Reassigned to ${to.fullName}"
                notifyHolder(t)
            }
            "QUESTION" -> { asked[t.trxId] = t.personId; notifyHolder(t) }
            "ANSWER" -> { asked.remove(t.trxId); notifyHolder(t) }
            else -> return s.message(400, "Msg", "Unknown result")
        }
        t.history.add(mapOf("ACTION" to action, "NAME" to name(c.personId), "NOTE" to (c.query["comments"] ?: ""), "SEQUENCE" to "$seq",
                "USER_ORIG_SYSTEM_ID" to c.personId!!, "L_NOTIFICATION_ID" to "${t.notificationId}",
                "DATE" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))))
        return s.message(200, "Msg", "Your action was recorded")
    }

    /** The questions and answers of the request that a notification belongs to. */
    private fun thread(c: HrServer.Call): HrServer.Reply {
        val id = c.query["notid"] ?: ""
        val t = s.transactions.values.find { "${it.notificationId}" == id || it.history.any { h -> h["L_NOTIFICATION_ID"] == id } }
                ?: return s.message(404, "Msg", "No such notification")
        val items = t.history.filter { it["ACTION"] == "QUESTION" || it["ACTION"] == "ANSWER" }.mapIndexed { i, h ->
            mapOf("notification_id" to h["L_NOTIFICATION_ID"]!!.toInt(), "from_user" to h["NAME"], "person_id" to h["USER_ORIG_SYSTEM_ID"],
                    "action" to h["ACTION"], "user_comment" to h["NOTE"], "comment_date" to h["DATE"], "sequence" to i + 1)
        }
        return s.json(200, mapOf("items" to items))
    }
}
