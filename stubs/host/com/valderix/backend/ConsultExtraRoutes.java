// Backend stand-in: the calls of patient consultations after the chat itself (video-consult
// scheduling, ratings, a patient's history, reported issues), with the state they keep. The
// conversations themselves are ConsultRoutes'; video appointments are kept with the other
// appointments (AppointmentRoutes, mode "VID"), so appointment/deny cancels them too.
package com.valderix.backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConsultExtraRoutes {
    final Backend backend;
    /** The app's own zone (GMT+5:30, which it sets at start): the video timings are hours of the day there. */
    static final ZoneId ZONE = java.time.ZoneOffset.ofHoursMinutes(5, 30);
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** Days ahead for which free video slots are offered. */
    static final int DAYS_AHEAD = 7;

    /** The video appointment booked in each conversation (by conversation code). */
    public final Map<String, AppointmentRoutes.Appointment> videoAppointments = new ConcurrentHashMap<>();
    /** Ratings given, by the rated message's code. */
    public final Map<String, String> ratings = new ConcurrentHashMap<>();
    /** Issues reported: issue, userSlug, source, code. */
    public final List<Map<String, String>> issues = new ArrayList<>();

    ConsultExtraRoutes(Backend backend) {
        this.backend = backend;
        backend.route("get/doctor/video/timeSlots", r -> {
            if (r.account == null)
                return 401;
            Map<LocalDate, List<String>> free = freeSlots(r.account, duration(r.account, r.params.getOrDefault("consultationType", "V")), null);
            List<Map<String, Object>> days = new ArrayList<>();
            free.forEach((day, slots) -> days.add(Map.of("date", day.atStartOfDay(ZONE).toInstant().toEpochMilli(), "timeSlots", slots)));
            Map<String, Object> body = Backend.ok(null);
            body.put("videoTimeSlots", days);
            return body;
        });
        backend.route("appointment/video/add", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, AppointmentRoutes.READ_ONLY);
            ConsultRoutes.Conversation c = conversation(r.account, r.params.get("conversationCode"));
            if (c == null)
                return answer(404, "No such conversation");
            String refused = refusedSlot(r, null);
            if (refused != null)
                return answer(400, refused);
            Map<String, String> params = new HashMap<>(r.params);
            params.put("patientId", r.params.getOrDefault("patientUID", c.patientUid));
            AppointmentRoutes.Appointment a = backend.appointments.add(r.account, params, "CNF");
            a.mode = "VID";
            videoAppointments.put(c.code, a);
            Map<String, Object> body = answer(200, "Appointment booked");
            body.put("videoAppointmentSRO", AppointmentRoutes.sro(a));
            return body;
        });
        backend.route("appointment/change", r -> {
            if (r.account == null)
                return 401;
            if (r.account.writeDisabled)
                return answer(403, AppointmentRoutes.READ_ONLY);
            AppointmentRoutes.Appointment a = null;
            for (AppointmentRoutes.Appointment each : backend.appointments.of(r.account))
                if (String.valueOf(each.id).equals(r.params.get("rfAppointmentCode")))
                    a = each;
            if (a == null)
                return answer(404, "Appointment not found");
            String refused = refusedSlot(r, a);
            if (refused != null)
                return answer(400, refused);
            a.start = Long.parseLong(r.params.get("startTime"));
            a.end = Long.parseLong(r.params.get("endTime"));
            return answer(200, "Appointment rescheduled");
        });
        backend.route("rate/message", r -> {
            if (r.account == null)
                return 401;
            if (r.params.get("messageCode") == null || r.params.get("rating") == null)
                return answer(400, "Please select your rating");
            ratings.put(r.params.get("messageCode"), r.params.get("rating"));
            return answer(200, "Thank you for your feedback");
        });
        backend.route("get/asked/questions/patient", r -> {
            if (r.account == null)
                return 401;
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (backend.consult.conversations) {
                for (ConsultRoutes.Conversation c : backend.consult.conversations)
                    if (c.doctor == r.account && c.patientUid.equals(r.params.get("patientPersonId")))
                        list.add(history(c));
            }
            int start = parse(r.params.get("start"), 0), max = parse(r.params.get("maxResults"), list.size());
            Map<String, Object> body = Backend.ok(null);
            body.put("messageSROs", list.subList(Math.min(start, list.size()), Math.min(start + max, list.size())));
            return body;
        });
        Backend.Route report = r -> {
            if (r.account == null)
                return 401;
            if (r.params.get("issue") == null || r.params.get("issue").isBlank())
                return answer(400, "Please describe the issue");
            Map<String, String> issue = new LinkedHashMap<>();
            for (String key : List.of("issue", "userSlug", "source", "code"))
                issue.put(key, r.params.get(key));
            synchronized (issues) {
                issues.add(issue);
            }
            return answer(200, "Issue reported");
        };
        backend.route("report/issue", report);
        backend.route("v2/report/issue", report);
    }

    /**
     * The patient's app: the patient shares a document (a report) in the conversation, as an action
     * message whose button downloads it from the backend. Returns the message.
     */
    public Map<String, Object> shareDocument(ConsultRoutes.Conversation c, String fileName, String content) throws Exception {
        String path = "documents/" + c.code + "/" + fileName.replace(' ', '_');
        backend.route(path, r -> content);
        Map<String, Object> body = Map.of("amType", "DOC", "headerStrip", Map.of("title", fileName, "desc", "Shared by " + c.patientName),
                "amctaObject", Map.of("btnText", "Download", "urlType", "DWNLD", "appUrl", backend.baseUrl() + path));
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (c.messages) {
            m.put("body", new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(body));
            m.put("code", c.code + "-" + (c.messages.size() + 1));
            m.put("created", System.currentTimeMillis());
            m.put("type", "AM");
            m.put("fromType", "patient");
            m.put("fromPUID", c.patientUid);
            m.put("read", false);
            m.put("visibleToPatient", true);
            m.put("mediaSROs", List.of());
            c.messages.add(m);
        }
        return m;
    }

    /** The conversation's live video appointment as the chat reads it (cRfApptSRO), or null when it has none. */
    public Map<String, Object> chatAppointment(ConsultRoutes.Conversation c) {
        AppointmentRoutes.Appointment a = videoAppointments.get(c.code);
        if (a == null || "CNL".equals(a.status) || "DNY".equals(a.status))
            return null;
        return Map.of("rfApptCode", String.valueOf(a.id), "rfApptStartDate", a.start, "rfApptEndDate", a.end, "rfApptMode", a.mode, "rfApptStatus", a.status);
    }

    /**
     * The doctor's free slots of the next days, by day: each day of the week the video timings
     * name (Sunday 0 … Saturday 6) cut into slots of the consultation's length, less what has
     * passed and what another live appointment (other than the one given) overlaps.
     */
    Map<LocalDate, List<String>> freeSlots(Backend.Account doctor, int minutes, AppointmentRoutes.Appointment moving) {
        Map<LocalDate, List<String>> days = new java.util.TreeMap<>();
        List<Map<String, String>> timings = backend.appointments.videoTimings.getOrDefault(doctor.userId, List.of());
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(ZONE);
        for (int d = 0; d <= DAYS_AHEAD; d++) {
            LocalDate day = today.plusDays(d);
            for (Map<String, String> t : timings) {
                if (!List.of(t.get("dayOfWeeks").split(",")).contains(String.valueOf(day.getDayOfWeek().getValue() % 7)))
                    continue;
                LocalTime end = LocalTime.parse(t.get("endTime"), HOUR);
                for (LocalTime from = LocalTime.parse(t.get("startTime"), HOUR); !from.plusMinutes(minutes).isAfter(end) && from.plusMinutes(minutes).isAfter(from); from = from.plusMinutes(minutes)) {
                    long start = day.atTime(from).atZone(ZONE).toInstant().toEpochMilli(), stop = start + minutes * 60000L;
                    if (start > now && !taken(doctor, start, stop, moving))
                        days.computeIfAbsent(day, k -> new ArrayList<>()).add(HOUR.format(from) + " - " + HOUR.format(from.plusMinutes(minutes)));
                }
            }
        }
        return days;
    }

    private boolean taken(Backend.Account doctor, long start, long end, AppointmentRoutes.Appointment moving) {
        for (AppointmentRoutes.Appointment a : backend.appointments.of(doctor))
            if (a != moving && !"CNL".equals(a.status) && !"DNY".equals(a.status) && a.start < end && start < a.end)
                return true;
        return false;
    }

    /** Why the request's startTime–endTime is not one of the doctor's free slots, or null when it is. */
    private String refusedSlot(Backend.Request r, AppointmentRoutes.Appointment moving) {
        long start, end;
        try {
            start = Long.parseLong(r.params.get("startTime"));
            end = Long.parseLong(r.params.get("endTime"));
        } catch (NumberFormatException e) {
            return "Please pick a time slot";
        }
        LocalDate day = Instant.ofEpochMilli(start).atZone(ZONE).toLocalDate();
        String slot = HOUR.format(Instant.ofEpochMilli(start).atZone(ZONE)) + " - " + HOUR.format(Instant.ofEpochMilli(end).atZone(ZONE));
        int minutes = (int) ((end - start) / 60000);
        return freeSlots(r.account, minutes, moving).getOrDefault(day, List.of()).contains(slot) ? null : "This slot is no longer available";
    }

    /** The consultation's length in minutes, as the doctor's consultation settings give it (15 when unset). */
    private int duration(Backend.Account doctor, String type) {
        Map<String, Object> values = backend.practice.practice(doctor).consultations.get(type);
        return values != null && values.get("duration") instanceof Number ? ((Number) values.get("duration")).intValue() : 15;
    }

    private ConsultRoutes.Conversation conversation(Backend.Account doctor, String code) {
        synchronized (backend.consult.conversations) {
            for (ConsultRoutes.Conversation c : backend.consult.conversations)
                if (c.doctor == doctor && c.code.equals(code))
                    return c;
        }
        return null;
    }

    /** A past consultation as the history lists it: the question, who asked, and the last message. */
    private static Map<String, Object> history(ConsultRoutes.Conversation c) {
        Map<String, Object> first, last;
        synchronized (c.messages) {
            first = c.messages.get(0);
            last = c.messages.size() > 1 ? c.messages.get(c.messages.size() - 1) : null;
        }
        Map<String, Object> from = Map.of("firstName", c.patientName, "uid", c.patientUid, "type", "patient", "nameInitials", c.patientName.substring(0, 1));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", "CH");
        item.put("code", c.code);
        item.put("body", first.get("body"));
        item.put("created", first.get("created"));
        item.put("from", from);
        if (last != null)
            item.put("lastMessage", Map.of("body", last.get("body"), "created", last.get("created"),
                    "from", Map.of("type", String.valueOf(last.get("fromType")))));
        return item;
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(code, message));
        return body;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
