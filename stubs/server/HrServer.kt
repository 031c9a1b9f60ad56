/*
 * Stand-in for the app's HR server (its real backend can't be had): a small HTTP server on this machine
 * that answers the app's calls from state held in memory, seeded from stubs/server/hr-data.json.
 * Each path is one handler in `routes`; each area's paths live in its own file (LeaveRoutes, ...) and join `routes` here.
 * Requests that go through approval (leave, exit permit, letter, resignation, termination, profile edit) are `Transaction`s,
 * kept here for every area: their history, attachment, approvers, submission and the approvers' worklists read the same store.
 */
package hrserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.util.Base64
import javax.imageio.ImageIO

class HrServer private constructor(internal val data: HrData, private val root: JsonObject) {

    /** One request as the handlers see it; `personId` is the owner of a valid Bearer token, if any. */
    class Call(val query: Map<String, String>, val form: Map<String, String>, val body: String,
               val authorization: String, val personId: String?, val bytes: ByteArray = ByteArray(0), val contentType: String = "")

    class Reply(val status: Int, val bytes: ByteArray, val contentType: String = "application/json")

    private val gson = Gson()
    private val random = SecureRandom()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Issued access tokens (token to person id; "" for a client-only token) and refresh token to its access token. */
    private val accessTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private val otps = HashMap<String, String>()
    private val deviceInfo = HashMap<String, Map<String, String>>()
    private val deviceTokens = HashMap<String, JsonObject>()

    /** Paths under /ords/api/mobile/ that need no Bearer token. */
    private val openMobilePaths = setOf("/ords/api/mobile/logininfo", "/ords/api/mobile/quote")

    /** Every request that goes through approval, by transaction id. */
    internal val transactions = LinkedHashMap<Int, Transaction>()
    private var nextTrxId = 1000
    private var nextNotificationId = 5000

    /** What each kind of transaction does once its last approver approves it (a profile edit changes the profile). */
    internal val onApproved = HashMap<String, (Transaction) -> Unit>()

    init {
        data.transactions.forEach { seed ->
            val trx = Transaction(seed.trxId, seed.kind, seed.processName, seed.personId, seed.creatorId.ifEmpty { seed.personId })
            trx.fields.putAll(seed.fields)
            trx.created = LocalDate.parse(seed.created)
            trx.attachmentName = seed.attachmentName
            trx.attachment = seed.attachmentName?.let { "Attachment of request ${seed.trxId}".toByteArray() }
            if (seed.status != SAVED) place(trx, seed.status, seed.step)
            transactions[trx.trxId] = trx
        }
    }

    private val routes: Map<String, (Call) -> Reply> = mapOf(
        "GET /ords/api/login/UserAuthentication" to ::login,
        "POST /ords/api/oauth/token" to ::token,
        "POST /ords/api/login/login/otp" to ::sendOtp,
        "POST /ords/api/login/login/reset" to ::resetPassword,
        "POST /ords/api/mobile/logininfo" to ::saveDeviceInfo,
        "GET /ords/api/mobile/notificatoin/count" to ::notificationCount,
        "GET /ords/api/mobile/quote" to ::quote,
        "GET /ords/api/mobile/profile/image" to ::profileImage,
        "POST /azureNotification/registerdevicetoken" to ::registerDeviceToken,
        "DELETE /azureNotification/removedevicetoken" to ::removeDeviceToken,
        "DELETE /ords/api/mobile/delete" to ::deleteTransaction,
        "PUT /ords/api/mobile/leave/addattachment" to ::addAttachment,
        "GET /ords/api/mobile/leave/getattachment" to ::getAttachment,
        "GET /ords/api/mobile/approvers/get" to ::approvers,
        "POST /ords/api/mobile/employeeinfo/action" to ::submitTransaction,
        "POST /ords/api/mobile/myteam" to ::myTeam,
        "GET /ords/api/mobile/LetterRequest/group/lov" to ::listOfValues
    ) + LeaveRoutes(this, section("leave")).routes + ExitRoutes(this, section("exit")).routes +
        ApprovalRoutes(this, section("approvals")).routes + InfoRoutes(this, section("info")).routes +
        LetterRoutes(this, section("letters")).routes + ResignationRoutes(this, section("resignation")).routes +
        PayRoutes(this, section("pay")).routes

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimEnd('/')
            val bytes = exchange.requestBody.readBytes()
            val body = bytes.toString(Charsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val form = if (contentType.startsWith("application/x-www-form-urlencoded")) decode(body) else emptyMap()
            val authorization = exchange.requestHeaders.getFirst("Authorization") ?: ""
            val personId = accessTokens[authorization.removePrefix("Bearer ")]?.takeIf { authorization.startsWith("Bearer ") }
            val route = routes["${exchange.requestMethod} $path"]
            when {
                path.startsWith("/ords/api/mobile/") && path !in openMobilePaths && personId == null ->
                    message(401, "Msg", "Unauthorized")
                route == null -> message(404, "Msg", "No such path")
                else -> route(Call(decode(exchange.requestURI.rawQuery), form, body, authorization, personId, bytes, contentType))
            }
        } catch (e: Exception) {
            message(500, "Msg", e.toString())
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    // ---- shell paths

    private fun login(call: Call): Reply {
        val user = data.employees.find { it.userName == call.query["username"] && it.password == call.query["password"] }
                ?: return message(401, "Msg", "Invalid user name or password")
        val detail = mapOf(
            "PERSON_ID" to user.personId, "USER_NAME" to user.userName, "FULL_NAME" to user.fullName,
            "FIRST_NAME" to user.firstName, "LAST_NAME" to user.lastName, "WORK_MAIL" to user.email,
            "DESGINATION" to user.designation, "EMPLOYEE_NUMBER" to user.employeeNumber,
            "EMP_BRANCH_DEPT" to user.department,
            "EMPLOYEE_SUPERVISOR" to (employee(user.managerPersonId)?.fullName ?: ""),
            "LOGIN_STATUS" to "SUCCESS",
            "RESPONSIBILITY" to user.responsibilities.map { mapOf("RESPONSIBILITY_NAME" to it) })
        return json(200, mapOf("Login Details" to listOf(detail)))
    }

    private fun token(call: Call): Reply {
        val f = call.form
        if (!clientValid(f["client_id"], f["client_secret"], call.authorization)) return message(401, "Msg", "Invalid client")
        val personId = when (f["grant_type"]) {
            "password" -> data.employees.find { it.userName == f["username"] && it.password == f["password"] }?.personId
                    ?: return message(401, "Msg", "Invalid user name or password")
            "client_credentials" -> ""
            "refresh_token" -> {
                val access = refreshTokens[f["refresh_token"] ?: ""]
                if (access == null || (f["access_token"] != null && f["access_token"] != access)) {
                    return message(401, "Msg", "Invalid refresh token")
                }
                refreshTokens.remove(f["refresh_token"])
                accessTokens.remove(access)!!
            }
            else -> return message(400, "Msg", "Unsupported grant type")
        }
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = personId
        refreshTokens[refresh] = access
        // The reply gives a fixed lifetime of 3600 seconds, but this stub never checks it. An
        // access token stays in accessTokens until a refresh_token grant removes it, so it is
        // never rejected for its age. In OAuth 2.0, expires_in is the lifetime in seconds of the
        // access token, after which the server stops accepting it.
        return json(200, mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "bearer", "expires_in" to 3600))
    }

    private fun sendOtp(call: Call): Reply {
        val user = byEmail(call.form["emailid"]) ?: return message(404, "MSG", "No employee has this e-mail")
        val otp = String.format("%06d", random.nextInt(1000000))
        otps[user.email.lowercase()] = otp
        return json(200, mapOf("OTP" to otp))
    }

    private fun resetPassword(call: Call): Reply {
        val user = byEmail(call.form["emailid"]) ?: return message(400, "MSG", "No employee has this e-mail")
        val pwd = call.form["pwd"]
        if (pwd.isNullOrEmpty()) return message(400, "MSG", "Password is empty")
        if (otps.remove(user.email.lowercase()) == null) return message(400, "MSG", "Request a verification code first")
        user.password = pwd
        return message(200, "MSG", "Password changed")
    }

    private fun saveDeviceInfo(call: Call): Reply {
        val personId = call.personId?.takeIf { it.isNotEmpty() } ?: call.query["personid"]
        if (employee(personId) == null) return message(400, "Msg", "Unknown person")
        deviceInfo[personId!!] = call.query
        return message(200, "Msg", "Saved")
    }

    private fun notificationCount(call: Call): Reply {
        val user = employee(call.query["personid"]) ?: return message(404, "Msg", "Unknown person")
        return json(200, mapOf("items" to listOf(mapOf("count" to user.unreadNotifications))))
    }

    private fun quote(call: Call): Reply {
        val date = try { LocalDate.parse(call.query["date"] ?: "") } catch (e: Exception) {
            return message(400, "Msg", "date must be yyyy-MM-dd")
        }
        return json(200, mapOf("quote" to data.quotes[Math.floorMod(date.toEpochDay(), data.quotes.size.toLong()).toInt()]))
    }

    internal fun profileImage(call: Call): Reply {
        val user = employee(call.query["personid"]) ?: return message(404, "Msg", "Unknown person")
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor((user.personId.hashCode() % 360) / 360f, 0.5f, 0.8f)
        g.fillRect(0, 0, 48, 48)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    private fun registerDeviceToken(call: Call): Reply {
        if (!clientValid(null, null, call.authorization)) return message(401, "Msg", "Invalid client")
        val items = deviceItems(call.body) ?: return message(400, "Msg", "Body needs deviceToken")
        items.forEach { deviceTokens[it.get("deviceToken").asString] = it }
        return message(200, "Msg", "Registered")
    }

    private fun removeDeviceToken(call: Call): Reply {
        if (!clientValid(null, null, call.authorization)) return message(401, "Msg", "Invalid client")
        val items = deviceItems(call.body) ?: return message(400, "Msg", "Body needs deviceToken")
        val removed = items.count { deviceTokens.remove(it.get("deviceToken").asString) != null }
        return if (removed == 0) message(404, "Msg", "Device token not registered") else message(200, "Msg", "Removed")
    }

    // ---- transactions, shared by every area

    /** Deletes (withdraws) any own request but an approved one; it leaves its approvers' worklists with it. */
    private fun deleteTransaction(call: Call): Reply {
        val trx = ownTransaction(call) ?: return message(404, "Msg", "No such request")
        if (trx.status == APPROVED) return message(400, "Msg", "An approved request can't be deleted")
        transactions.remove(trx.trxId)
        return message(200, "Msg", "Deleted")
    }

    /** The file comes as the raw body, or as the one part of a multipart body. */
    private fun addAttachment(call: Call): Reply {
        val trx = ownTransaction(call) ?: return message(404, "Msg", "No such request")
        val name = call.query["name"]
        if (name.isNullOrEmpty() || call.bytes.isEmpty()) return message(400, "Msg", "The file and its name are needed")
        trx.attachmentName = name
        trx.attachment = multipartContent(call) ?: call.bytes
        return message(200, "Msg", "Attached")
    }

    private fun getAttachment(call: Call): Reply {
        val trx = transactions[call.query["trxid"]?.toIntOrNull()] ?: return message(404, "Msg", "No such request")
        val bytes = trx.attachment ?: return message(404, "Msg", "The request has no attachment")
        return Reply(200, bytes, "application/octet-stream")
    }

    /** The approvers of a transaction, or of a person's requests when P_PERSON_ID is given. */
    private fun approvers(call: Call): Reply {
        val trx = transactions[call.query["trxid"]?.toIntOrNull()]
        val personId = call.query["P_PERSON_ID"]?.takeIf { it.isNotEmpty() } ?: trx?.personId ?: call.query["personid"] ?: call.personId
        val chain = trx?.approvers?.takeIf { it.isNotEmpty() }?.mapNotNull { employee(it) } ?: approverChain(personId)
        return json(200, mapOf("Approvers" to chain.mapIndexed { i, e ->
            mapOf("APPROVER_CATEGORY" to if (i == 0 && e.personId == employee(personId)?.managerPersonId) "Line Manager" else "HR",
                    "APPROVER_ORDER_NUMBER" to i + 1, "NAME" to e.fullName)
        }))
    }

    private fun submitTransaction(call: Call): Reply {
        val trx = ownTransaction(call) ?: return message(404, "Msg", "No such request")
        if (trx.status != SAVED) return message(400, "Msg", "The request was already submitted")
        submit(trx)
        return json(200, mapOf("status" to "Your request has been submitted for approval"))
    }

    /** The direct reports of a person (the caller when no personid is given); EMP_SUB tells who has a team of their own. */
    private fun myTeam(call: Call): Reply {
        val managerId = call.query["personid"]?.takeIf { it.isNotEmpty() } ?: call.personId
        val search = call.query["search"]?.lowercase() ?: ""
        val team = data.employees.filter { it.managerPersonId == managerId && it.fullName.lowercase().contains(search) }
        return json(200, mapOf("employees" to team.map { e ->
            mapOf("PERSON_ID" to e.personId.toInt(), "FULL_NAME" to e.fullName, "FIRST_NAME" to e.firstName, "LAST_NAME" to e.lastName,
                    "USER_NAME" to e.userName.uppercase(), "EMPLOYEE_NUMBER" to e.employeeNumber, "JOB" to e.designation,
                    "POSITION" to e.designation, "ORGANIZATION" to e.department, "SUPERVISOR_ID" to managerId!!.toInt(),
                    "EMP_SUB" to if (data.employees.any { it.managerPersonId == e.personId }) "Y" else "N")
        }))
    }

    private fun listOfValues(call: Call): Reply {
        val values = data.lov[call.query["type"]] ?: return message(404, "Msg", "No such list")
        return json(200, mapOf("items" to values))
    }

    /** Sends a saved transaction to the first approver of its person's chain. */
    internal fun submit(trx: Transaction) = place(trx, PENDING, 0)

    private fun place(trx: Transaction, status: String, step: Int) {
        trx.status = status
        trx.approvers.clear()
        trx.approvers.addAll(approverChain(trx.personId).map { it.personId })
        trx.step = step
        if (status == PENDING) {
            trx.notificationId = nextNotificationId++
            employee(trx.approvers[step])?.let { it.unreadNotifications++ }
        }
    }

    /** Line manager (if any), then HR: the approvers of a person's requests. */
    internal fun approverChain(personId: String?): List<Employee> {
        val person = employee(personId)
        val hr = data.employees.find { it.personId == data.hrPersonId }
        return listOfNotNull(employee(person?.managerPersonId), hr?.takeIf { it.personId != personId && it.personId != person?.managerPersonId })
    }

    internal fun newTransaction(kind: String, processName: String, personId: String, creatorId: String): Transaction {
        while (transactions.containsKey(nextTrxId)) nextTrxId++
        val trx = Transaction(nextTrxId++, kind, processName, personId, creatorId)
        transactions[trx.trxId] = trx
        return trx
    }

    /** The transaction named by `trxid`, if the caller made it or it is the caller's own. */
    internal fun ownTransaction(call: Call): Transaction? = transactions[call.query["trxid"]?.toIntOrNull()]
            ?.takeIf { it.personId == call.personId || it.creatorId == call.personId }

    private fun multipartContent(call: Call): ByteArray? {
        val boundary = call.contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(call.bytes, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return if (start < 4 || end < 0) null else call.bytes.copyOfRange(start, end)
    }

    // ---- helpers

    internal fun employee(personId: String?) = data.employees.find { it.personId == personId }

    private fun byEmail(email: String?) = data.employees.find { it.email.equals(email?.trim(), ignoreCase = true) }

    /** The client is named in the form fields when present, else in a Basic Authorization header. */
    private fun clientValid(id: String?, secret: String?, authorization: String): Boolean {
        val pair = if (id != null) "$id:$secret" else if (authorization.startsWith("Basic ")) {
            try { String(Base64.getDecoder().decode(authorization.removePrefix("Basic ").trim())) } catch (e: Exception) { "" }
        } else ""
        return pair == "${data.oauthClient.clientId}:${data.oauthClient.clientSecret}"
    }

    /** A device-token body is one JSON object or an array of them, each with a "deviceToken". */
    private fun deviceItems(body: String): List<JsonObject>? {
        val element: JsonElement = try { JsonParser.parseString(body) } catch (e: Exception) { return null }
        val items = when (element) {
            is JsonObject -> listOf(element)
            is JsonArray -> element.map { it as? JsonObject ?: return null }
            else -> return null
        }
        return items.takeIf { list -> list.isNotEmpty() && list.all { it.get("deviceToken")?.isJsonPrimitive == true } }
    }

    private fun newToken(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    internal fun json(status: Int, value: Any) = Reply(status, gson.toJson(value).toByteArray(Charsets.UTF_8))

    internal fun message(status: Int, key: String, text: String) = json(status, mapOf(key to text))

    /** An area's own seed: its section of the data file. */
    private fun section(name: String): JsonObject = root.getAsJsonObject(name) ?: JsonObject()

    companion object {
        const val SAVED = "Saved For Later"
        const val PENDING = "Pending Approval"
        const val APPROVED = "Approval Complete"

        fun start(dataFile: File = File("stubs/server/hr-data.json")): HrServer {
            val text = dataFile.readText()
            val server = HrServer(Gson().fromJson(text, HrData::class.java), JsonParser.parseString(text).asJsonObject)
            server.http.createContext("/") { server.handle(it) }
            server.http.start()
            return server
        }

        private fun decode(raw: String?): Map<String, String> =
            (raw ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}

/** The data file's shape. */
class HrData {
    var oauthClient = OAuthClient()
    var employees: List<Employee> = emptyList()
    var quotes: List<String> = emptyList()
    var hrPersonId = ""
    var lov: Map<String, List<Map<String, String>>> = emptyMap()
    var transactions: List<SeedTransaction> = emptyList()
}

/** A seeded transaction; `fields` use the JSON keys of the area's own history model. */
class SeedTransaction {
    var trxId = 0
    var kind = ""
    var processName = ""
    var personId = ""
    var creatorId = ""
    var status = HrServer.SAVED
    var step = 0
    var created = "2026-11-01"
    var attachmentName: String? = null
    var fields: Map<String, String> = emptyMap()
}

/**
 * A request that goes through approval. `kind` is LEAVE, EXIT, LETTER, RESIGNATION, TERMINATION or PROFILE; `fields` hold the
 * area's values under the JSON keys of its own history model; `approvers` are person ids in order and `step` the one acting now.
 */
class Transaction(val trxId: Int, val kind: String, var processName: String, val personId: String, val creatorId: String) {
    val fields = LinkedHashMap<String, String>()
    var status = HrServer.SAVED
    var attachmentName: String? = null
    var attachment: ByteArray? = null
    val approvers = mutableListOf<String>()
    var step = 0
    var notificationId = 0
    var created: LocalDate = LocalDate.now()
    /** Approval history: each entry's keys are the area's choice (who, action, comment, date). */
    val history = mutableListOf<Map<String, String>>()
}

class OAuthClient {
    var clientId = ""
    var clientSecret = ""
}

class Employee {
    var personId = ""
    var userName = ""
    var password = ""
    var email = ""
    var firstName = ""
    var lastName = ""
    var designation = ""
    var employeeNumber = ""
    var department = ""
    var managerPersonId = ""
    var responsibilities: List<String> = emptyList()
    var unreadNotifications = 0
    val fullName get() = "$firstName $lastName"
}
