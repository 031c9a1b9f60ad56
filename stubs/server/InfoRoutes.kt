/* The my information and profile paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class InfoRoutes(private val s: HrServer, private val seed: JsonObject) {
    private val people = seed.getAsJsonObject("people") ?: JsonObject()
    private val profiles = HashMap<String, MutableMap<String, Any>>()
    /** Uploaded photos by person id. */
    private val photos = HashMap<String, HrServer.Reply>()
    /** Each edit path: the process name of its transaction and the query keys it takes, to the profile model's keys. */
    private val edits = mapOf(
        "basicinfo" to ("Basic Information" to mapOf("title" to "TITLE", "firstname" to "FIRST_NAME", "lastname" to "LAST_NAME",
                "maritalstatus" to "MARITAL_STATUS")),
        "address" to ("Address" to mapOf("address1" to "ADDRESS_LINE1", "address2" to "ADDRESS_LINE2", "city" to "CITY",
                "postalcode" to "POSTAL_CODE", "country" to "COUNTRY")),
        "mobile" to ("Contact Details" to mapOf("personalmobile" to "PERSONAL_MOBILE", "workmobile" to "WORK_MOBILE",
                "personalemail" to "PERSONAL_MAIL")),
        "emgcontact" to ("Emergency Contact" to mapOf("emfirstname" to "EMERGENCY_CONTACT_FNAME", "emlastname" to "EMERGENCY_CONTACT_LNAME",
                "emergencyno" to "EMERGENCY_CONTACT")))

    init {
        s.onApproved["PROFILE"] = { trx ->
            profile(trx.personId)?.let { it.putAll(trx.fields); it["FULL_NAME"] = "${it["FIRST_NAME"]} ${it["LAST_NAME"]}" }
        }
    }

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/employeeinfo" to ::info,
        "GET /ords/api/mobile/employee/title" to { _ -> list("title") },
        "GET /ords/api/mobile/employee/gender" to { _ -> list("gender") },
        "GET /ords/api/mobile/employee/country" to { _ -> list("country") },
        "PUT /ords/api/mobile/employee/image/upload" to ::upload,
        "GET /ords/api/mobile/profile/image" to { c -> photos[c.query["personid"]] ?: s.profileImage(c) }
    ) + edits.map { (path, edit) -> "POST /ords/api/mobile/employee/edit/$path" to { c: HrServer.Call -> edit(c, edit.first, edit.second) } }

    private fun list(name: String) = s.json(200, mapOf("items" to (seed.getAsJsonArray(name) ?: JsonArray())))

    /** A person's profile: the employee record, then the seeded details, then the approved edits. */
    private fun profile(personId: String?): MutableMap<String, Any>? {
        val e = s.employee(personId) ?: return null
        return profiles.getOrPut(e.personId) {
            val p = linkedMapOf<String, Any>("PERSON_ID" to e.personId.toInt(), "FIRST_NAME" to e.firstName, "LAST_NAME" to e.lastName,
                    "FULL_NAME" to e.fullName, "EMPLOYEE_NUMBER" to e.employeeNumber, "DESGINATION" to e.designation,
                    "EMP_BRANCH_DEPT" to e.department, "WORK_MAIL" to e.email, "EMPLOYEE_SUPERVISOR" to (s.employee(e.managerPersonId)?.fullName ?: ""))
            people.getAsJsonObject(e.personId)?.getAsJsonObject("profile")?.entrySet()?.forEach { p[it.key] = it.value.asString }
            p
        }
    }

    /** The profile and the employment, salary, performance and absence records in one object. */
    private fun info(c: HrServer.Call): HrServer.Reply {
        val id = c.query["personid"]?.takeIf { it.isNotEmpty() } ?: c.personId
        val p = profile(id) ?: return s.message(404, "Msg", "Unknown person")
        val records = listOf("employment", "salary", "performance", "absence")
                .associateWith { people.getAsJsonObject(id)?.get(it) ?: JsonArray() }
        return s.json(200, mapOf("Employee Info" to listOf(p + records)))
    }

    private fun upload(c: HrServer.Call): HrServer.Reply {
        val id = c.query["personid"]
        if (s.employee(id) == null) return s.message(404, "Msg", "Unknown person")
        if (c.bytes.isEmpty()) return s.message(400, "Msg", "The photo is empty")
        photos[id!!] = HrServer.Reply(200, c.bytes, c.contentType.ifEmpty { "image/png" })
        return s.message(200, "Msg", "Profile picture updated")
    }

    /** A change is saved as a PROFILE transaction; one change of a section may wait for approval at a time. */
    private fun edit(c: HrServer.Call, process: String, keys: Map<String, String>): HrServer.Reply {
        val id = c.query["personid"]?.takeIf { it.isNotEmpty() } ?: c.personId!!
        if (profile(id) == null) return s.message(404, "Msg", "Unknown person")
        if (s.transactions.values.any { it.kind == "PROFILE" && it.personId == id && it.processName == process && it.status == HrServer.PENDING }) {
            return s.message(400, "Msg", "A change of your ${process.lowercase()} is already waiting for approval")
        }
        val fields = keys.filterKeys { c.query.containsKey(it) }.entries.associate { it.value to c.query[it.key]!! }
        if (fields.isEmpty()) return s.message(400, "Msg", "Nothing to change")
        val trx = s.newTransaction("PROFILE", process, id, c.personId!!)
        trx.fields.putAll(fields)
        return s.json(200, mapOf("TRXID" to trx.trxId))
    }
}
