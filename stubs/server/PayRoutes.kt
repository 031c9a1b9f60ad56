/* The payslip and timesheet paths of the HR server stand-in (HrServer.kt); `seed` is this area's section of hr-data.json. */
package hrserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale

/**
 * Each person's payslips per month (earnings and deductions by element) and daily time records with their punches:
 * one record for each of the last 30 days but Fridays, punched in and out at the shift's times; a record with remarks
 * (keyed by its place, 0 = the latest) has no out punch.
 */
internal class PayRoutes(private val s: HrServer, seed: JsonObject) {
    class Pay { var payroll = ""; var mode = ""; var bank = ""; var account = ""; var months: Map<String, Month> = mapOf() }
    class Month { var earnings: Map<String, Float> = mapOf(); var deductions: Map<String, Float> = mapOf() }
    class Shift { var shift = ""; var allocation = ""; var location = ""; var device = ""; var start = ""; var end = ""
        var remarks: Map<String, String> = mapOf() }
    class Punch(val date: LocalDate, val time: String, val type: String)
    class Day(val date: LocalDate, val inTime: String, val outTime: String, val remarks: String, val punches: List<Punch>)

    private val gson = Gson()
    private val payslips = seed.getAsJsonObject("payslips")?.entrySet()?.associate { (id, v) ->
        gson.fromJson(v, Pay::class.java).let { p -> id to p.months.entries.associate { (m, pay) -> YearMonth.parse(m) to (p to pay) } } } ?: mapOf()
    private val shifts = seed.getAsJsonObject("timesheets")?.entrySet()?.associate { (id, v) -> id to gson.fromJson(v, Shift::class.java) } ?: mapOf()
    private val days = shifts.mapValues { (_, shift) ->
        (1L..30L).map { LocalDate.now().minusDays(it) }.filter { it.dayOfWeek != DayOfWeek.FRIDAY }.mapIndexed { i, d ->
            val remarks = shift.remarks[i.toString()]
            val punches = listOf(Punch(d, shift.start, "IN")) + if (remarks == null) listOf(Punch(d, shift.end, "OUT")) else listOf()
            Day(d, shift.start, if (remarks == null) shift.end else "-", remarks ?: "-", punches)
        }
    }
    private val monthDate = DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("dd-MMM-yyyy").toFormatter(Locale.ENGLISH)
    private val reports = mutableListOf<Map<String, String>>()

    val routes: Map<String, (HrServer.Call) -> HrServer.Reply> = mapOf(
        "GET /ords/api/mobile/employee/payslip/month" to ::periods,
        "GET /ords/api/mobile/employee/payslip" to ::payslip,
        "GET /ords/api/mobile/employee/timesheet/details" to ::timesheet,
        "GET /ords/api/mobile/employee/timesheet/rawdata" to ::punches,
        "GET /ords/api/mobile/employee/timesheet/rawdata/csv" to ::csv,
        "POST /ords/api/login/timesheet/mail" to { c -> reports.add(c.query); s.message(200, "Msg", "Reported") })

    private fun mine(call: HrServer.Call) = payslips[call.query["personid"]] ?: mapOf()

    /** type=YEAR: the years with a payslip, newest first; type=MONTH: that year's months, each as its last day. */
    private fun periods(call: HrServer.Call): HrServer.Reply {
        val months = mine(call).keys.sortedDescending()
        val dates = if (call.query["type"] == "YEAR") months.map { it.year.toString() }.distinct()
            else months.filter { it.year.toString() == call.query["year"] }.map { it.atEndOfMonth().format(monthDate).uppercase() }
        return s.json(200, mapOf("items" to dates.map { mapOf("effective_date" to it) }))
    }

    private fun payslip(call: HrServer.Call): HrServer.Reply {
        val month = try { YearMonth.from(monthDate.parse(call.query["date"])) } catch (e: Exception) {
            return s.message(400, "Msg", "date must be dd-MON-yyyy")
        }
        val (p, m) = mine(call)[month] ?: return s.message(404, "Msg", "No payslip for this month")
        val e = s.employee(call.query["personid"])!!
        fun lines(m: Map<String, Float>) = m.map { (k, v) -> mapOf("ELEMENT_NAME" to k, "RESULT_VALUE" to v) }
        return s.json(200, mapOf("Payslip" to listOf(mapOf("BANK_ACCOUNT" to p.account, "BANK_NAME" to p.bank, "BASIC_SALARY" to m.earnings["Basic Salary"],
                "DEDUCTIONS" to lines(m.deductions), "DESIGNATION" to e.designation, "EARNED_SALARY" to lines(m.earnings),
                "EMPLOYEE_NUMBER" to e.employeeNumber.filter { it.isDigit() }.toInt(), "FULL_NAME" to e.fullName,
                "GROSS_SALARY" to listOf(mapOf("GROSS_SALARY" to m.earnings.values.sum())), "MODE_OF_PAYMENT" to p.mode,
                "PAYROLL_NAME" to p.payroll, "TOTAL_DEDUCTIONS" to listOf(mapOf("TOTAL_DEDUCTIONS" to m.deductions.values.sum()))))))
    }

    private fun timesheet(call: HrServer.Call): HrServer.Reply {
        val id = call.query["personid"]
        val number = s.employee(id)?.employeeNumber ?: return s.message(404, "Msg", "Unknown person")
        return s.json(200, mapOf("items" to (days[id] ?: listOf()).map {
            mapOf("employee_number" to number, "timesheet_date" to "${it.date}T00:00:00Z", "allocation_name" to shifts[id]!!.allocation,
                    "in_time" to it.inTime, "out_time" to it.outTime, "normal_hours" to if (it.outTime == "-") 0 else 8, "overtime1" to 0,
                    "overtime2" to 0, "absence" to 0, "timesheet_status" to "Approved", "error_message" to "", "remarks" to it.remarks,
                    "shift_name" to shifts[id]!!.shift)
        }))
    }

    private fun punchList(id: String?) = (days[id] ?: listOf()).flatMap { it.punches }.sortedBy { it.date }

    /** The punches from fromdate to todate (dd-MMM-yyyy), their times being Riyadh's. */
    private fun punches(call: HrServer.Call): HrServer.Reply {
        val (from, to) = listOf("fromdate", "todate").map { LocalDate.parse(call.query[it] ?: "", monthDate) }
        val id = call.query["personid"]
        return s.json(200, mapOf("items" to punchList(id).filter { !it.date.isBefore(from) && !it.date.isAfter(to) }.map {
            mapOf("employee_number" to s.employee(id)!!.employeeNumber, "device_num" to shifts[id]!!.device, "location" to shifts[id]!!.location,
                    "timestamp" to "${it.date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))} ${it.time}", "ts_date" to it.date.format(monthDate),
                    "ts_entry_flag" to "N", "processed" to "Y", "punch_type" to it.type)
        }))
    }

    private fun csv(call: HrServer.Call): HrServer.Reply {
        val id = call.query["personid"]
        val number = s.employee(id)?.employeeNumber ?: return s.message(404, "Msg", "Unknown person")
        val rows = listOf("EMPLOYEE_NUMBER,DATE,TIME,PUNCH_TYPE,LOCATION") + punchList(id).map { "$number,${it.date},${it.time},${it.type},${shifts[id]!!.location}" }
        return HrServer.Reply(200, rows.joinToString("\n", postfix = "\n").toByteArray(), "text/csv")
    }
}
