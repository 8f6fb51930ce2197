/*
 * Stand-in for the hospital's PatientApp/Graph server (<root>api/PatientApp/<Name> and
 * <root>api/Graph/<Name>), which cannot be had here. A small HTTP server on 127.0.0.1 that answers
 * the app's POST calls (JSON body in, JSON out). Each answer is computed from the request, the data
 * file /hospital-data.json on the class path and what was stored since the start (resource bookings,
 * appointments, payments, Write Us entries; kept in memory only).
 */
package com.valtefen.miracle.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HospitalServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter ENTRY = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final DateTimeFormatter LAB_ENTRY = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter LAB_DAY = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH);

    /** Write Us entries, as sent (one map per entry). */
    public final List<Map<String, Object>> writeUs = new CopyOnWriteArrayList<>();
    /** Resource bookings (SaveResourceBooking requests with their AppointmentId). */
    public final List<Map<String, Object>> bookings = new CopyOnWriteArrayList<>();
    /** Doctor appointments (MobSaveAppointment requests with their AppointmentId). */
    public final List<Map<String, Object>> appointments = new CopyOnWriteArrayList<>();
    /** Payment details (SavePatientPaymentDetails requests). */
    public final List<Map<String, Object>> payments = new CopyOnWriteArrayList<>();

    private final JsonObject data;
    private final HttpServer http;
    /**
     * Shared by resource bookings and doctor appointments, so ids from 1001 up are unique across
     * both lists; it is only advanced inside the synchronized block in handle.
     */
    private int nextId = 1001;

    private HospitalServer(int port) throws IOException {
        InputStream in = HospitalServer.class.getResourceAsStream("/hospital-data.json");
        if (in == null) {
            throw new IOException("hospital-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static HospitalServer start(int port) {
        try {
            return new HospitalServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Hospital server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The signed-in patient: preference key to value, as a sign-in would store them. */
    public Map<String, String> patient() {
        Map<String, String> patient = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("patient").entrySet()) {
            patient.put(e.getKey(), e.getValue().getAsString());
        }
        return patient;
    }

    public static void main(String[] args) {
        HospitalServer server = start(Integer.parseInt(args[0]));
        System.out.println("Hospital server stand-in at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            // Runs of slashes are collapsed before splitting, so //api//PatientApp/GetService
            // gives the four parts "", api, PatientApp and GetService; a trailing slash also gives
            // four, since split drops trailing empty strings.
            String[] path = exchange.getRequestURI().getPath().replaceAll("/+", "/").split("/");
            answer = null;
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = map("Message", "Use POST");
            } else if (path.length == 4 && path[1].equals("api")) {
                JsonElement body = JsonParser.parseString(read(exchange.getRequestBody()));
                // Handlers read and change the lists and nextId, so one request is answered at a
                // time; parsing the body stays outside the lock.
                synchronized (this) {
                    if (path[2].equals("PatientApp")) {
                        answer = patientApp(path[3], body);
                    } else if (path[2].equals("Graph")) {
                        answer = graph(path[3], body);
                    }
                }
            }
            if (answer == null) {
                code = 404;
                answer = map("Message", "No such endpoint: " + exchange.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = map("Message", "Bad request: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object patientApp(String name, JsonElement body) {
        // Handled before the object check because this call may send a JSON array.
        if (name.equals("SaveWriteUs")) {
            return saveWriteUs(body);
        }
        JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : null;
        switch (name) {
            case "GetSubDepartment": return getSubDepartment(req);
            case "GetService": return listAnswer("ServiceList", rows("services", "SubDeptId", s(req, "SubDeptId"),
                    "ServiceId", "ServiceName", "Precaution"), "Data not found");
            case "GetResource": return listAnswer("ResourceList", rows("resources", "SubDeptId", s(req, "SubDeptId"),
                    "ResourceId", "ResourceName"), "No resource found for this sub-department");
            case "GetResourceAppointmentSlot": return getSlots(req);
            case "SaveResourceBooking": return saveBooking(req);
            case "GetResourceAppList": return getBookings(req);
            case "CancelResourceAppointment": return cancelBooking(req);
            case "MobGetDoctorConsultationCharges": return consultationCharge(req);
            case "GetPatientDiscount": return discount(req);
            case "MobSaveAppointment": return saveAppointment(req);
            case "SavePatientPaymentDetails": return savePayment(req);
            case "VerifyPaymentDetails": return verifyPayment(req);
            case "MobCancelAppointment": return cancelAppointment(req);
            default: return null;
        }
    }

    private Object graph(String name, JsonElement body) {
        JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : null;
        switch (name) {
            case "GetVitalSignName": return vitalNames(req);
            case "VitalGraph": return vitalGraph(req);
            case "LabResultGraphField": return labFields(req);
            case "LabResultGraph": return labGraph(req);
            default: return null;
        }
    }

    // ----- resource appointments -----

    private Object getSubDepartment(JsonObject req) {
        String department = s(req, "DepartmentId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("subDepartments")) {
            JsonObject sub = e.getAsJsonObject();
            // An empty or "0" DepartmentId lists every sub-department.
            if (department.isEmpty() || department.equals("0") || department.equals(s(sub, "DepartmentId"))) {
                rows.add(map("SubDeptId", s(sub, "SubDeptId"), "SubName", s(sub, "SubName")));
            }
        }
        return listAnswer("SubDepartmentList", rows, "No sub-department found");
    }

    private Object getSlots(JsonObject req) {
        JsonObject resource = find("resources", "ResourceId", s(req, "ResourceId"));
        if (resource == null) {
            return failure("Msg", "Resource not found");
        }
        LocalDate day = LocalDate.parse(s(req, "AppointmentDate"), ISO_DAY);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : resource.getAsJsonArray("slots")) {
            String time = e.getAsString();
            boolean booked = bookingAt(s(resource, "ResourceId"), day, time) != null;
            // The slot's end is its start plus slotMinutes from the data file: with 30, "09:00"
            // gives the label "09:00 - 09:30".
            String end = LocalTime.parse(time).plusMinutes(data.get("slotMinutes").getAsInt()).toString();
            rows.add(map("AppointmentTime", time, "AppointmentSlot", time + " - " + end,
                    "StatusBooked", booked ? "1" : "0", "Status", booked ? "Booked" : "Available"));
        }
        return listAnswer("ResourceAppointmentList", rows, "No slot found for this resource");
    }

    private Object saveBooking(JsonObject req) {
        JsonObject resource = find("resources", "ResourceId", s(req, "ResourceId"));
        if (resource == null) {
            return failure("Message", "Resource not found");
        }
        LocalDate day = LocalDate.parse(s(req, "BookingDate"), ISO_DAY);
        String time = s(req, "FromTime");
        // Only the day is compared, so any slot today is still accepted whatever the current time.
        if (day.isBefore(LocalDate.now())) {
            return failure("Message", "No Back Date & Time appointment allowed!");
        }
        if (!resource.getAsJsonArray("slots").contains(new JsonPrimitive(time))) {
            return failure("Message", "No slot at " + time + " for " + s(resource, "ResourceName"));
        }
        if (bookingAt(s(resource, "ResourceId"), day, time) != null) {
            return failure("Message", "Selected time slot is already booked!");
        }
        Map<String, Object> booking = toMap(req);
        booking.put("AppointmentId", String.valueOf(nextId++));
        bookings.add(booking);
        return map("Status", "success", "Message", "Appointment booked with " + s(resource, "ResourceName")
                + " on " + day.format(DAY) + " at " + time + " (id " + booking.get("AppointmentId") + ")");
    }

    private Map<String, Object> bookingAt(String resourceId, LocalDate day, String time) {
        for (Map<String, Object> b : bookings) {
            if (v(b, "ResourceId").equals(resourceId) && LocalDate.parse(v(b, "BookingDate"), ISO_DAY).equals(day)
                    && v(b, "FromTime").equals(time)) {
                return b;
            }
        }
        return null;
    }

    private Object getBookings(JsonObject req) {
        String mobile = s(req, "MobileNo");
        if (mobile.isEmpty()) {
            return failure("Msg", "Mobile number is required");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : bookings) {
            if (!v(b, "ContactNo").equals(mobile)) {
                continue;
            }
            JsonObject resource = find("resources", "ResourceId", v(b, "ResourceId"));
            JsonObject sub = find("subDepartments", "SubDeptId", s(resource, "SubDeptId"));
            rows.add(map("AppointmentDate", LocalDate.parse(v(b, "BookingDate"), ISO_DAY).format(DAY),
                    "FromTime", v(b, "FromTime"),
                    "PatientName", (v(b, "FirstName") + " " + v(b, "LastName")).trim(),
                    "Status", "Booked",
                    "ResourceName", s(resource, "ResourceName"),
                    "AppointmentId", v(b, "AppointmentId"),
                    "SubName", s(sub, "SubName"),
                    "RegistrationNo", v(b, "RegistrationNo"),
                    "RegistrationId", v(b, "RegistrationId")));
        }
        return map("Status", "success", "Msg", "", "ResourceAppointmentList", rows);
    }

    private Object cancelBooking(JsonObject req) {
        String id = s(req, "AppointmentId");
        // Both the appointment id and the registration id must match; otherwise nothing is removed
        // and failed is returned.
        if (bookings.removeIf(b -> v(b, "AppointmentId").equals(id)
                && v(b, "RegistrationId").equals(s(req, "RegistrationId")))) {
            return map("Status", "success", "CancelMessage", "Appointment " + id + " cancelled (" + s(req, "Reasons") + ")");
        }
        return map("Status", "failed", "CancelMessage", "Appointment " + id + " not found");
    }

    // ----- payment -----

    private Object consultationCharge(JsonObject req) {
        JsonObject doctor = data.getAsJsonObject("doctor");
        if (!s(doctor, "DoctorId").equals(s(req, "DoctorId"))) {
            return map("ErrorMessage", "Doctor not found");
        }
        return map("Servicecharge", s(doctor, "ConsultationCharge"), "ErrorMessage", "");
    }

    private Object discount(JsonObject req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(s(req, "ServiceAmount"));
        } catch (NumberFormatException e) {
            return map("Status", "failed", "Msg", "Invalid service amount", "PatientDiscount", new ArrayList<>());
        }
        JsonObject rule = data.getAsJsonObject("discount");
        String now = s(rule, "PayNowPercentage");
        String onArrival = s(rule, "OnArrivalPercentage");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(map("DiscountAmount", afterDiscount(amount, now), "DiscountAmountOnArrival", afterDiscount(amount, onArrival),
                "DiscountPercentage", now, "DiscountPercentageOnArrival", onArrival));
        return map("Status", "success", "Msg", "", "PatientDiscount", rows);
    }

    private static String afterDiscount(BigDecimal amount, String percentage) {
        BigDecimal rest = new BigDecimal(100).subtract(new BigDecimal(percentage));
        // Worked example: amount 500 at 10 percent gives 500 × 90 / 100 = 450.00, which
        // stripTrailingZeros and toPlainString turn into "450".
        return amount.multiply(rest).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private Object saveAppointment(JsonObject req) {
        if (!s(data.getAsJsonObject("doctor"), "DoctorId").equals(s(req, "DoctorId"))) {
            return map("Status", "false", "ErrorMessage", "Doctor not found");
        }
        if (!s(req, "AppointmentDate").matches("\\d{4}-\\d{2}-\\d{2}") || !s(req, "AppFromTime").matches("\\d{2}:\\d{2}")) {
            return map("Status", "false", "ErrorMessage", "Choose the appointment date and time first");
        }
        Map<String, Object> appointment = toMap(req);
        appointment.put("AppointmentId", String.valueOf(nextId++));
        appointments.add(appointment);
        return map("Status", "true", "AppointmentId", appointment.get("AppointmentId"), "ErrorMessage", "");
    }

    private Object savePayment(JsonObject req) {
        String id = s(req, "AppointmentId");
        if (find(appointments, id) == null) {
            return failure("Message", "Appointment " + id + " not found");
        }
        if (s(req, "TransactionNo").isEmpty() || amount(s(req, "Amount")) == null) {
            return failure("Message", "Transaction number and amount are required");
        }
        // A second payment for the same appointment replaces the first, so verifyPayment sees at
        // most one per id.
        payments.removeIf(p -> v(p, "AppointmentId").equals(id));
        payments.add(toMap(req));
        return map("Status", "success", "Message", "Payment details saved",
                "RegistrationId", s(req, "RegistrationId"), "AppointmentId", id,
                "TransactionNo", s(req, "TransactionNo"), "DoctorId", s(req, "DoctorId"), "Amount", s(req, "Amount"));
    }

    private Object verifyPayment(JsonObject req) {
        String id = s(req, "AppointmentId");
        Map<String, Object> saved = find(payments, id);
        if (saved == null) {
            return map("Status", "0", "Message", "No payment saved for appointment " + id);
        }
        BigDecimal paid = amount(s(req, "Amount"));
        // compareTo ignores scale, so "500" matches a saved "500.00"; the saved amount always
        // parses, as savePayment rejects any that does not.
        if (!v(saved, "TransactionNo").equals(s(req, "TransactionNo")) || paid == null
                || paid.compareTo(amount(v(saved, "Amount"))) != 0) {
            return map("Status", "0", "Message", "Payment details do not match the saved payment");
        }
        return map("Status", "1", "Message", "Payment verified",
                "RegistrationId", v(saved, "RegistrationId"), "AppointmentId", id,
                "TransactionNo", v(saved, "TransactionNo"), "DoctorId", v(saved, "DoctorId"), "Amount", v(saved, "Amount"));
    }

    private Object cancelAppointment(JsonObject req) {
        String id = s(req, "AppointmentId");
        // The appointment's payment is dropped even when no appointment with that id exists.
        payments.removeIf(p -> v(p, "AppointmentId").equals(id));
        if (appointments.removeIf(a -> v(a, "AppointmentId").equals(id))) {
            return map("Status", "true", "Message", "Appointment " + id + " cancelled");
        }
        return map("Status", "false", "Message", "Appointment " + id + " not found");
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ----- Write Us -----

    /** Takes a JSON array of entries (as both clients send it) or a single entry. */
    private Object saveWriteUs(JsonElement body) {
        JsonArray entries = new JsonArray();
        if (body.isJsonArray()) {
            entries = body.getAsJsonArray();
        } else if (body.isJsonObject()) {
            entries.add(body);
        }
        List<Map<String, Object>> received = new ArrayList<>();
        for (JsonElement e : entries) {
            // Non-objects and empty objects are skipped; the reply names only the first entry
            // kept.
            if (e.isJsonObject() && e.getAsJsonObject().size() > 0) {
                received.add(toMap(e.getAsJsonObject()));
            }
        }
        if (received.isEmpty()) {
            return map("Status", "Failure", "Message", "No details received");
        }
        writeUs.addAll(received);
        Map<String, Object> first = received.get(0);
        String time = v(first, "CallBacktime");
        return map("Status", "Success", "Message", "Thank you " + v(first, "PatientName") + ", we will call you back on "
                + v(first, "callBackDate") + (time.isEmpty() || time.equals("null") ? "" : " at " + time));
    }

    // ----- vital and lab graphs -----

    private Object vitalNames(JsonObject req) {
        if (!s(req, "HospitalLocationId").equals(s(data, "HospitalLocationId"))) {
            return failure("Msg", "No vital signs for this hospital");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vitals")) {
            JsonObject vital = e.getAsJsonObject();
            rows.add(map("VitalId", s(vital, "VitalId"), "VitalSignName", s(vital, "VitalSignName"),
                    "DisplayName", s(vital, "DisplayName")));
        }
        return listAnswer("VitalSignNameList", rows, "No vital signs found");
    }

    private Object vitalGraph(JsonObject req) {
        LocalDate from = rangeStart(s(req, "DateRange"));
        if (from == null) {
            return failure("Msg", "Unknown date range " + s(req, "DateRange"));
        }
        List<String> ids = new ArrayList<>();
        JsonArray xml = req.getAsJsonArray("xmlVitalId");
        for (int i = 0; xml != null && i < xml.size(); i++) {
            ids.add(s(xml.get(i).getAsJsonObject(), "VitalId"));
        }
        List<Reading> found = new ArrayList<>();
        // Readings are returned only for the patient from the data file; any other registration id
        // gets the empty-list failure.
        if (s(req, "RegistrationId").equals(patient().get("RegIdNew"))) {
            for (JsonElement e : data.getAsJsonArray("vitals")) {
                if (ids.contains(s(e.getAsJsonObject(), "VitalId"))) {
                    found.addAll(readings(e.getAsJsonObject(), "readings", from));
                }
            }
        }
        found.sort(Comparator.comparing(r -> r.at));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Reading r : found) {
            rows.add(map("VitalSignName", s(r.item, "VitalSignName"), "UnitName", s(r.item, "UnitName"),
                    "UnitSymbol", s(r.item, "UnitSymbol"), "VitalValue", r.value,
                    "VitalEntryDate", r.at.format(ENTRY), "VitalDate", r.at.format(DAY)));
        }
        return listAnswer("VitalGraphList", rows, "No vital readings in this period");
    }

    private Object labFields(JsonObject req) {
        if (!s(req, "HospitalLocationId").equals(s(data, "HospitalLocationId"))) {
            return failure("Msg", "No test fields for this hospital");
        }
        String service = s(req, "ServiceId");
        String field = s(req, "FieldId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("labFields")) {
            JsonObject f = e.getAsJsonObject();
            if ((isUnset(service) || service.equals(s(f, "ServiceId"))) && (isUnset(field) || field.equals(s(f, "FieldId")))) {
                rows.add(map("FieldId", s(f, "FieldId"), "FieldName", s(f, "FieldName")));
            }
        }
        return listAnswer("ResultGraphFieldList", rows, "No test fields found");
    }

    private Object labGraph(JsonObject req) {
        LocalDate from = rangeStart(s(req, "DateRange"));
        if (from == null) {
            return failure("Msg", "Unknown date range " + s(req, "DateRange"));
        }
        JsonObject field = find("labFields", "FieldId", s(req, "FieldId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (field != null && s(req, "RegistrationId").equals(patient().get("RegIdNew"))) {
            for (Reading r : readings(field, "results", from)) {
                // The sample id is the field id followed by the reading's day as yyMMdd.
                rows.add(map("DiagSampleId", s(field, "FieldId") + r.at.format(DateTimeFormatter.ofPattern("yyMMdd")),
                        "EntryDate", r.at.format(LAB_ENTRY), "EntryDate1", r.at.format(LAB_DAY),
                        "FieldId", s(field, "FieldId"), "FieldValue", r.value,
                        "MaxValue", s(field, "MaxValue"), "MinValue", s(field, "MinValue"),
                        "Symbol", s(field, "Symbol"), "UnitName", s(field, "UnitName")));
            }
        }
        return listAnswer("ResultGraphList", rows, "No lab results in this period");
    }

    /** First day of a range: DD0 today, WW-1 a week back, MM-n n months back, YY-1 a year back. */
    private static LocalDate rangeStart(String range) {
        if (!range.matches("(DD|WW|MM|YY)-?\\d+")) {
            return null;
        }
        // "MM-3" and "MM3" both give 3 months back, since the sign is dropped; "DD0" gives today.
        int n = Math.abs(Integer.parseInt(range.substring(2)));
        LocalDate today = LocalDate.now();
        switch (range.substring(0, 2)) {
            case "DD": return today.minusDays(n);
            case "WW": return today.minusWeeks(n);
            case "MM": return today.minusMonths(n);
            default: return today.minusYears(n);
        }
    }

    /** The item's readings dated from the given day on, oldest first. */
    private static List<Reading> readings(JsonObject item, String key, LocalDate from) {
        List<Reading> list = new ArrayList<>();
        for (JsonElement e : item.getAsJsonArray(key)) {
            JsonObject r = e.getAsJsonObject();
            // Readings are stored as days before today plus a time, so the graphs cover recent
            // days whenever the server runs.
            LocalDate day = LocalDate.now().minusDays(r.get("daysAgo").getAsInt());
            if (!day.isBefore(from)) {
                list.add(new Reading(item, day.atTime(LocalTime.parse(s(r, "time"))), s(r, "value")));
            }
        }
        list.sort(Comparator.comparing(r -> r.at));
        return list;
    }

    private static class Reading {
        final JsonObject item;
        final LocalDateTime at;
        final String value;

        Reading(JsonObject item, LocalDateTime at, String value) {
            this.item = item;
            this.at = at;
            this.value = value;
        }
    }

    // ----- helpers -----

    /** Rows of a data list whose filter key equals the value, with the given keys. */
    private List<Map<String, Object>> rows(String list, String filterKey, String value, String... keys) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, filterKey).equals(value)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : keys) {
                    row.put(k, s(o, k));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> listAnswer(String key, List<Map<String, Object>> rows, String emptyMessage) {
        return rows.isEmpty() ? map("Status", "failed", "Msg", emptyMessage, key, rows)
                : map("Status", "success", "Msg", "", key, rows);
    }

    private static Map<String, Object> failure(String messageKey, String message) {
        return map("Status", "failed", messageKey, message);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String appointmentId) {
        for (Map<String, Object> m : list) {
            if (v(m, "AppointmentId").equals(appointmentId)) {
                return m;
            }
        }
        return null;
    }

    private static boolean isUnset(String value) {
        // Empty, "0" and the text "null" all mean no filter.
        return value.isEmpty() || value.equals("0") || value.equals("null");
    }

    private static String s(JsonObject o, String key) {
        // A null object, a missing key and JSON null all give "", so lookups never return null.
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String v(Map<String, Object> m, String key) {
        return m.get(key) == null ? "" : String.valueOf(m.get(key));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(JsonObject o) {
        return GSON.fromJson(o, LinkedHashMap.class);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments alternate key, value; an odd count runs past the end and throws.
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops at end of stream (-1); a read of 0 bytes would also end it.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
