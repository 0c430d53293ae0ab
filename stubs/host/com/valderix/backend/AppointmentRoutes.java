// Backend stand-in: the calls of appointments, calendar and holidays, with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppointmentRoutes {
    final Backend backend;

    /** One appointment of a doctor's clinic. status: CNF confirmed, INP requested, CNL cancelled, DNY denied. */
    public static class Appointment {
        public final long id;
        public String patientId, clinicLocationId, notes, status = "CNF", mode = "INP", feedback;
        public long start, end;
        /** Whether the patient was sent a text message about the booking; whether the patient asked for it (a request, not the doctor's own). */
        public boolean smsSent, requestedByPatient;

        Appointment(long id) {
            this.id = id;
        }
    }

    /** A holiday of the doctor or of some clinics, from one day to another (epoch ms as text). */
    public static class Holiday {
        public final long id;
        public String holidayFor, from, to, clinicLocations;

        Holiday(long id) {
            this.id = id;
        }
    }

    private final Map<Long, List<Appointment>> appointments = new ConcurrentHashMap<>();
    private final Map<Long, List<Holiday>> holidays = new ConcurrentHashMap<>();
    private long nextId = 500;
    /** Each account's video-consultation timings (startTime, endTime, dayOfWeeks), as last saved. */
    public final Map<Long, List<Map<String, String>>> videoTimings = new ConcurrentHashMap<>();
    /** The addresses sent by text message, "patientId:clinicLocationId", in order. */
    public final List<String> addressesSent = new ArrayList<>();

    /** What a write-disabled account is told when it tries to change something. */
    static final String READ_ONLY = "Your account can't make changes";

    AppointmentRoutes(Backend backend) {
        this.backend = backend;
        backend.route("appointment/add", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            if (onHoliday(r.account, r.params.get("clinicLocationId"), Long.parseLong(r.params.get("startTime"))))
                return answer(400, "You are on holiday on this date: no appointments can be booked.");
            Appointment a = add(r.account, r.params, "CNF");
            a.smsSent = Boolean.parseBoolean(r.params.get("sendSMS"));
            return saved(r, a);
        });
        backend.route("appointment/edit", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            Appointment a = find(r.account, r.params.get("appointmentId"));
            if (a == null)
                return answer(404, "Appointment not found");
            if (r.params.containsKey("startTime"))
                a.start = Long.parseLong(r.params.get("startTime"));
            if (r.params.containsKey("endTime"))
                a.end = Long.parseLong(r.params.get("endTime"));
            if (r.params.containsKey("notes"))
                a.notes = r.params.get("notes");
            if (r.params.containsKey("clinicLocationId"))
                a.clinicLocationId = r.params.get("clinicLocationId");
            return saved(r, a);
        });
        backend.route("appointment/cancel", r -> changeStatus(r, r.params.get("appointmentId"), "CNL", "Appointment cancelled"));
        backend.route("appointment/confirm", r -> changeStatus(r, r.params.get("rfAppointmentCode"), "CNF", "Appointment confirmed"));
        backend.route("appointment/deny", r -> changeStatus(r, r.params.get("rfAppointmentCode"), "DNY", "Appointment declined"));
        backend.route("appointment/reccuring/add", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            List<Map<String, Object>> added = new ArrayList<>();
            for (int i = 0; r.params.containsKey("appointments[" + i + "].start"); i++) {
                Map<String, String> one = new LinkedHashMap<>();
                one.put("patientId", r.params.get("appointments[" + i + "].patientId"));
                one.put("clinicLocationId", r.params.get("appointments[" + i + "].clinicLocationId"));
                one.put("startTime", r.params.get("appointments[" + i + "].start"));
                one.put("endTime", r.params.get("appointments[" + i + "].end"));
                one.put("notes", r.params.get("appointments[" + i + "].notes"));
                added.add(sro(add(r.account, one, "CNF")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appointmentSROs", added);
            data.put("patientSRO", patient(r.account, r.params.get("patientId")));
            return Backend.ok(data);
        });
        backend.route("v2/appointment/confirmed/inc", r -> page(r, "CNF"));
        backend.route("v2/appointment/requested/inc", r -> page(r, "INP"));
        backend.route("appointment/viewAll", r -> {
            if (r.account == null)
                return 401;
            long from = Long.parseLong(r.params.getOrDefault("startTime", "0"));
            long to = Long.parseLong(r.params.getOrDefault("endTime", String.valueOf(Long.MAX_VALUE)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Appointment a : of(r.account))
                if (!"CNL".equals(a.status) && !"DNY".equals(a.status) && a.start >= from && a.start <= to) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("appointmentSRO", sro(a));
                    item.put("patientSRO", patient(r.account, a.patientId));
                    list.add(item);
                }
            return Backend.ok(Map.of("appointments", list));
        });
        backend.route("sendClinicAddress", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            synchronized (addressesSent) {
                addressesSent.add(r.params.get("patientId") + ":" + r.params.get("clId"));
            }
            return answer(200, "Clinic address sent to the patient");
        });
        backend.route("v2/get/feedback/pending/appointments", r -> {
            if (r.account == null)
                return 401;
            int start = r.json().path("start").asInt(0);
            int max = r.json().path("maxResults").asInt(10);
            List<Map<String, Object>> pending = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Appointment a : of(r.account))
                if ("CNF".equals(a.status) && a.end < now && a.feedback == null) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("appCode", String.valueOf(a.id));
                    b.put("opId", String.valueOf(a.id));
                    Map<String, Object> patient = patient(r.account, a.patientId);
                    b.put("firstName", patient.getOrDefault("name", ""));
                    b.put("lastName", "");
                    b.put("gender", patient.get("gender"));
                    b.put("age", age(patient));
                    b.put("phoneNumber", patient.get("mobile"));
                    b.put("startTime", a.start);
                    b.put("clinicLocationId", a.clinicLocationId);
                    pending.add(b);
                }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("appointMentFeedbackList", pending.subList(Math.min(start, pending.size()), Math.min(start + max, pending.size())));
            return body;
        });
        backend.route("v2/save/feedback/pending/appointments", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            Appointment a = find(r.account, r.json().path("appCode").asText());
            if (a == null)
                return answer(404, "Appointment not found");
            a.feedback = r.json().path("status").asText();
            return answer(200, "Feedback saved");
        });
        // The whole set of timings is sent each time and replaces the one saved before.
        backend.route("video/consultation/time/add", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            List<Map<String, String>> timings = new ArrayList<>();
            for (int i = 0; r.params.containsKey("availabilitySROs[" + i + "].startTime"); i++) {
                Map<String, String> t = new LinkedHashMap<>();
                for (String field : List.of("startTime", "endTime", "dayOfWeeks"))
                    t.put(field, r.params.get("availabilitySROs[" + i + "]." + field));
                timings.add(t);
            }
            videoTimings.put(r.account.userId, timings);
            return Backend.ok(Map.of("availabilitySROs", timings));
        });
        backend.route("user/holiday/get", r -> r.account == null ? 401 : holidays(r.account, holidaysOf(r.account)));
        backend.route("user/holiday/add", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            return holidays(r.account, List.of(addHoliday(r.account, r.params.get("holidayFor"), r.params.get("from"), r.params.get("to"), r.params.get("clinicLocations"))));
        });
        backend.route("user/holiday/remove", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, READ_ONLY);
            boolean removed = holidaysOf(r.account).removeIf(h -> String.valueOf(h.id).equals(r.params.get("holidayId")));
            return removed ? answer(200, "Holiday removed") : answer(404, "Holiday not found");
        });
    }

    /** The account's appointments, oldest first. */
    public List<Appointment> of(Backend.Account account) {
        return appointments.computeIfAbsent(account.userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public List<Holiday> holidaysOf(Backend.Account account) {
        return holidays.computeIfAbsent(account.userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Stores a holiday (from and to are epoch ms as text; clinicLocations a comma-separated list of ids). */
    public Holiday addHoliday(Backend.Account account, String holidayFor, String from, String to, String clinicLocations) {
        Holiday h;
        synchronized (this) {
            h = new Holiday(nextId++);
        }
        h.holidayFor = holidayFor;
        h.from = from;
        h.to = to;
        h.clinicLocations = clinicLocations;
        holidaysOf(account).add(h);
        return h;
    }

    /** Stores an appointment from the app's parameters (patientId, clinicLocationId, startTime, endTime, notes). */
    public Appointment add(Backend.Account account, Map<String, String> params, String status) {
        Appointment a;
        synchronized (this) {
            a = new Appointment(nextId++);
        }
        a.patientId = params.get("patientId");
        a.clinicLocationId = params.get("clinicLocationId");
        a.start = Long.parseLong(params.get("startTime"));
        a.end = Long.parseLong(params.get("endTime"));
        a.notes = params.get("notes");
        a.status = status;
        a.requestedByPatient = "INP".equals(status);
        of(account).add(a);
        return a;
    }

    /** Whether a holiday of the doctor, or of this clinic, covers the day the appointment starts. */
    private boolean onHoliday(Backend.Account account, String clinicLocationId, long start) {
        String day = date(String.valueOf(start));
        for (Holiday h : holidaysOf(account))
            if (date(h.from).compareTo(day) <= 0 && date(h.to).compareTo(day) >= 0 && ("doctor".equals(h.holidayFor)
                    || h.clinicLocations != null && List.of(h.clinicLocations.split(",")).contains(clinicLocationId)))
                return true;
        return false;
    }

    private Appointment find(Backend.Account account, String id) {
        for (Appointment a : of(account))
            if (String.valueOf(a.id).equals(id))
                return a;
        return null;
    }

    private Object changeStatus(Backend.Request r, String id, String status, String message) {
        if (r.account == null)
            return 401;
        if (r.account.writeDisabled)
            return answer(403, READ_ONLY);
        Appointment a = find(r.account, id);
        if (a == null)
            return answer(404, "Appointment not found");
        a.status = status;
        return answer(200, message);
    }

    private Object saved(Backend.Request r, Appointment a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appointmentSRO", sro(a));
        data.put("patientSRO", patient(r.account, a.patientId));
        return Backend.ok(data);
    }

    /** One page (start, maxResults) of the upcoming appointments with the given status, as the lists read them. */
    private Object page(Backend.Request r, String status) {
        if (r.account == null)
            return 401;
        int start = Integer.parseInt(r.params.getOrDefault("start", "0"));
        int max = Integer.parseInt(r.params.getOrDefault("maxResults", "10"));
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> cancelled = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Appointment a : of(r.account)) {
            if (a.status.equals(status) && a.end >= now)
                list.add(appt(r.account, a));
            else if ("CNL".equals(a.status) || "DNY".equals(a.status))
                cancelled.add(Map.of("appId", a.id, "cancelled", true));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(200, "Success"));
        body.put("apptSROs", list.subList(Math.min(start, list.size()), Math.min(start + max, list.size())));
        body.put("cancelledApptSROs", cancelled);
        return body;
    }

    static Map<String, Object> sro(Appointment a) {
        Map<String, Object> sro = new LinkedHashMap<>();
        sro.put("id", String.valueOf(a.id));
        sro.put("code", String.valueOf(a.id));
        sro.put("patientId", a.patientId);
        sro.put("clinicLocationId", a.clinicLocationId);
        sro.put("start", a.start);
        sro.put("end", a.end);
        sro.put("notes", a.notes);
        sro.put("appointmentMode", a.mode);
        return sro;
    }

    private Map<String, Object> appt(Backend.Account account, Appointment a) {
        Map<String, Object> patient = patient(account, a.patientId);
        Map<String, Object> sro = new LinkedHashMap<>();
        sro.put("appId", a.id);
        // the patient's request code: only an appointment the patient asked for has one
        sro.put("rfAppCode", a.requestedByPatient ? String.valueOf(a.id) : null);
        sro.put("patientId", a.patientId);
        sro.put("patientName", patient.get("name"));
        sro.put("mobile", patient.get("mobile"));
        sro.put("start", a.start);
        sro.put("end", a.end);
        sro.put("clId", a.clinicLocationId);
        sro.put("notes", a.notes);
        sro.put("appointmentMode", a.mode);
        return sro;
    }

    /** The patient as the patient store keeps it, or just its id when the store has none. */
    private Map<String, Object> patient(Backend.Account account, String id) {
        for (PatientRoutes.Patient p : backend.patients.patients(account))
            if (p.id.equals(id))
                return p.sro();
        Map<String, Object> sro = new LinkedHashMap<>();
        sro.put("id", id);
        return sro;
    }

    private Object holidays(Backend.Account account, List<Holiday> list) {
        List<Map<String, Object>> sros = new ArrayList<>();
        for (Holiday h : list) {
            Map<String, Object> sro = new LinkedHashMap<>();
            sro.put("holidayId", h.id);
            sro.put("dCode", String.valueOf(account.userId));
            sro.put("from", date(h.from));
            sro.put("to", date(h.to));
            sro.put("doctorName", "doctor".equals(h.holidayFor) ? account.name : "");
            sro.put("clinicName", clinicNames(account, h.clinicLocations));
            sros.add(sro);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(200, "Success"));
        body.put("holidaySROs", sros);
        return body;
    }

    /** The names of the doctor's clinics with these ids (comma separated), as a comma-separated list. */
    private String clinicNames(Backend.Account account, String ids) {
        List<String> names = new ArrayList<>();
        List<Map<String, Object>> clinics = backend.practice.practice(account).clinics;
        synchronized (clinics) {
            for (Map<String, Object> clinic : clinics)
                if (ids != null && List.of(ids.split(",")).contains(String.valueOf(clinic.get("id"))))
                    names.add(String.valueOf(clinic.get(clinic.get("friendlyName") != null ? "friendlyName" : "name")));
        }
        return String.join(", ", names);
    }

    /** The patient's age in years: as entered, else from the date of birth (epoch ms); 0 when neither is known. */
    private static int age(Map<String, Object> patient) {
        Object age = patient.get("patientAge"), born = patient.get("dateOfBirth");
        if (age != null && String.valueOf(age).matches("\\d+"))
            return Integer.parseInt(String.valueOf(age));
        if (born == null || !String.valueOf(born).matches("-?\\d+"))
            return 0;
        return java.time.Period.between(java.time.Instant.ofEpochMilli(Long.parseLong(String.valueOf(born))).atZone(java.time.ZoneId.systemDefault()).toLocalDate(),
                java.time.LocalDate.now()).getYears();
    }

    private static String date(String millis) {
        return java.time.Instant.ofEpochMilli(Long.parseLong(millis)).atZone(java.time.ZoneId.of("Asia/Kolkata")).toLocalDate().toString();
    }

    private static Map<String, Object> answer(int code, String message) {
        return Map.of("status", Backend.status(code, message));
    }
}
