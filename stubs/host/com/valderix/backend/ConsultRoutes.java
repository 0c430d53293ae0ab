// Backend stand-in: the calls of patient consultations, chat, calls and enquiries, with the state they keep.
// The patient's side (a patient asking the doctor privately) is the patient's app, which isn't here:
// ask() and patientWrites() stand for it. Real-time notices go through a real XMPP server (Debian's
// prosody) at the setting XMPP_HOST_SETTING (port 5222): get/chatkey gives each doctor an XMPP
// account there, and the backend's admin account sends the doctor a notice of each patient message.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.packet.IQ;

public class ConsultRoutes {
    final Backend backend;

    /** One private consultation between a doctor and a patient. */
    public static class Conversation {
        public final String code = "C" + UUID.randomUUID().toString().substring(0, 8);
        public final Backend.Account doctor;
        public final String patientUid = UUID.randomUUID().toString(), patientName;
        /** What the patient gave about themselves when asking, under the names the chat's contact reads: gender, ageYears, ageMonths, city, height, heightUnit, weight, weightUnit. */
        public final Map<String, Object> patientDetails = new LinkedHashMap<>();
        /** The video call of the conversation: null, "ACTIVE" (started) or "ENDED". */
        public String call;
        /** An instant-connect request: null, "REQUESTED", "ACCEPTED" or "REJECTED". */
        public String instantConnect;
        /** "OPEN" or "CLOSE"; a closed one is listed as archived. */
        public String status = "OPEN";
        public boolean patientBlocked;
        /** The kind of consultation: T text, A audio, V video. */
        public String consultType = "T";
        /** The patient's payment: null (none asked), "PND" (asked, not yet paid) or "CTD" (paid). */
        public String paymentStatus;
        /** Payments asked of the patient, in order: paymentFor, totalAmount, paymentDate, currencyType, status (PND/CTD). */
        public final List<Map<String, Object>> payments = new ArrayList<>();
        /** In-person appointments booked from the chat: clinicId, startTime, endTime. */
        public final List<Map<String, Object>> inPersonAppointments = new ArrayList<>();
        /** Prescriptions written for the consultation: patientName, notes, medicines, path. */
        public final List<Map<String, Object>> prescriptions = new ArrayList<>();
        /** Messages in order: body, code, created, fromType ("patient"/"doctor"), fromPUID, read. */
        public final List<Map<String, Object>> messages = new ArrayList<>();

        Conversation(Backend.Account doctor, String patientName) {
            this.doctor = doctor;
            this.patientName = patientName;
        }
    }

    public final List<Conversation> conversations = new ArrayList<>();

    /** An enquiry a patient made to the doctor: "PENDING" until the doctor chats ("CHAT") or calls ("CALL"). */
    public static class Enquiry {
        public final String id = "E" + UUID.randomUUID().toString().substring(0, 8);
        public final Backend.Account doctor;
        public final String patientName, question;
        public String status = "PENDING", conversationCode;
        public final long time = System.currentTimeMillis();

        Enquiry(Backend.Account doctor, String patientName, String question) {
            this.doctor = doctor;
            this.patientName = patientName;
            this.question = question;
        }
    }

    public final List<Enquiry> enquiries = new ArrayList<>();

    /** The lab tests a doctor can suggest: code and name. */
    static final String[][] LAB_TESTS = {{"CBC", "Complete Blood Count"}, {"LIPID", "Lipid Profile"},
            {"LFT", "Liver Function Test"}, {"KFT", "Kidney Function Test"}, {"THYROID", "Thyroid Profile (T3, T4, TSH)"},
            {"HBA1C", "Glycated Haemoglobin (HbA1c)"}, {"FBS", "Fasting Blood Sugar"}, {"PPBS", "Post-Prandial Blood Sugar"},
            {"VITD", "Vitamin D (25-OH)"}, {"VITB12", "Vitamin B12"}, {"URINE", "Urine Routine and Microscopy"},
            {"CRP", "C-Reactive Protein"}, {"DENGUE", "Dengue NS1 Antigen"}, {"MALARIA", "Malaria Antigen"},
            {"WIDAL", "Widal Test"}, {"ESR", "Erythrocyte Sedimentation Rate"}, {"XRAY-CHEST", "Chest X-Ray"}, {"ECG", "Electrocardiogram (ECG)"}};

    /** The setting naming the XMPP server's host (the XMPP domains are the app's own). */
    public static final String XMPP_HOST_SETTING = "valderix.xmpp_host";
    static final String XMPP_DOMAIN = "xmpp.service.example", ADMIN_DOMAIN = "xmpp.example";
    private static final String ADMIN_PASSWORD = "admin-password";
    /** Each doctor's XMPP account: user name and password, made on the first get/chatkey. */
    final Map<Backend.Account, String[]> chatKeys = new java.util.concurrent.ConcurrentHashMap<>();
    private XMPPTCPConnection admin;
    private static final com.fasterxml.jackson.databind.ObjectMapper JSON = new com.fasterxml.jackson.databind.ObjectMapper();

    ConsultRoutes(Backend backend) {
        this.backend = backend;
        backend.route("v2/get/private/questions", r -> {
            if (r.account == null)
                return 401;
            boolean archived = "archived".equals(r.params.get("conversationType"));
            List<Map<String, Object>> chats = new ArrayList<>();
            synchronized (conversations) {
                for (Conversation c : conversations)
                    if (c.doctor == r.account && "CLOSE".equals(c.status) == archived && tagged(c, r.params.get("filterTag")))
                        chats.add(minChat(c));
            }
            int start = parseInt(r.params.get("start"), 0), max = parseInt(r.params.get("maxResults"), chats.size());
            Map<String, Object> body = Backend.ok(null);
            body.put("minChats", chats.subList(Math.min(start, chats.size()), Math.min(start + max, chats.size())));
            body.put("avMinChats", archived ? List.of() : bookedCalls(r.account));
            body.put("archCount", archived ? 0 : count(r.account, "CLOSE"));
            return body;
        });
        backend.route("get/filter/tags", r -> r.account == null ? 401 : Map.of("status", Backend.status(200, "Success"), "filterTagDTOs", List.of(
                Map.of("displayName", "All", "code", "all"), Map.of("displayName", "Awaiting your reply", "code", "UNREPLIED"),
                Map.of("displayName", "Paid", "code", "PAID"))));
        backend.route("v2/get/conversation/messages", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            Map<String, Object> with = new LinkedHashMap<>();
            with.put("firstName", c.patientName);
            with.put("uid", c.patientUid);
            with.put("type", "patient");
            with.put("nameInitials", c.patientName.substring(0, 1));
            with.putAll(c.patientDetails);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("with", with);
            synchronized (c.messages) {
                details.put("messages", new ArrayList<>(c.messages));
            }
            Map<String, Object> body = Backend.ok(null);
            body.put("messageDetails", details);
            body.put("cCode", c.code);
            body.put("cStatus", c.status);
            body.put("replyAllowed", !c.patientBlocked);
            // Calls are offered as the doctor's consultation settings enable them.
            body.put("videoEnabled", consultEnabled(r.account, "V"));
            body.put("audioEnabled", consultEnabled(r.account, "A"));
            body.put("packageType", "");
            body.put("consultType", c.consultType);
            body.put("cPaymentStatus", c.paymentStatus);
            body.put("currencyType", "INR");
            Map<String, Object> appt = backend.consultExtra.chatAppointment(c);
            if (appt != null)
                body.put("cRfApptSRO", appt);
            return body;
        });
        backend.route("v2/reply/private/conversation", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            if (c.patientBlocked)
                return Map.of("status", Backend.status(400, "This patient is blocked"));
            if ("true".equals(r.params.get("reopen")) || "CLOSE".equals(c.status))
                c.status = "OPEN";
            Map<String, Object> reply = message(c, "doctor", String.valueOf(r.account.uid), r.params.get("body"));
            if (r.params.get("mediaPath") != null) {
                Map<String, Object> media = new LinkedHashMap<>();
                for (String field : new String[]{"mediaPath", "mediaType", "mimeType"})
                    media.put(field, r.params.get(field));
                reply.put("mediaSROs", List.of(media));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("sid", r.params.get("sid"));
            body.put("replySRO", reply);
            return body;
        });
        backend.route("mark/conversation/close", r -> setStatus(r, "CLOSE", "Conversation closed"));
        backend.route("conversation/open", r -> setStatus(r, "OPEN", "Conversation reopened"));
        backend.route("qna/block/patient", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            c.patientBlocked = true;
            return Map.of("status", Backend.status(200, "Patient blocked"));
        });
        backend.route("get/chatkey", r -> {
            if (r.account == null)
                return 401;
            String[] key = chatKeys.computeIfAbsent(r.account, a -> {
                String[] k = {"doctor" + a.userId + "x" + UUID.randomUUID().toString().substring(0, 6), UUID.randomUUID().toString()};
                register(XMPP_DOMAIN, k[0], k[1]);
                return k;
            });
            return Backend.ok(Map.of("jid", key[0] + "@" + XMPP_DOMAIN, "authToken", key[1]));
        });
        backend.route("video/initCall", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            c.call = "ACTIVE";
            Map<String, Object> body = Backend.ok(null);
            body.put("sessionId", "S-" + c.code);
            body.put("token", UUID.randomUUID().toString());
            body.put("apiKey", "local");
            return body;
        });
        backend.route("video/endCall", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            c.call = "ENDED";
            return Backend.ok(Map.of());
        });
        backend.route("get/pending/enquiry", r -> {
            if (r.account == null)
                return 401;
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (enquiries) {
                for (Enquiry e : enquiries)
                    if (e.doctor == r.account && "PENDING".equals(e.status)) {
                        Map<String, Object> details = new LinkedHashMap<>();
                        details.put("enquiryId", e.id);
                        details.put("patientName", e.patientName);
                        details.put("displayName", e.patientName);
                        details.put("contextString", e.question);
                        details.put("enquiryTime", e.time);
                        details.put("status", e.status);
                        details.put("refCodeType", "ENQ");
                        details.put("chatAllowed", true);
                        details.put("callAllowed", true);
                        list.add(details);
                    }
            }
            int start = parseInt(r.params.get("start"), 0), max = parseInt(r.params.get("maxResults"), list.size());
            Map<String, Object> body = Backend.ok(null);
            body.put("enquiryDetails", list.subList(Math.min(start, list.size()), Math.min(start + max, list.size())));
            return body;
        });
        backend.route("take/action", r -> {
            if (r.account == null)
                return 401;
            Enquiry enquiry = null;
            synchronized (enquiries) {
                for (Enquiry e : enquiries)
                    if (e.doctor == r.account && e.id.equals(r.params.get("enquiryId")))
                        enquiry = e;
            }
            if (enquiry == null || !"PENDING".equals(enquiry.status))
                return Map.of("status", Backend.status(404, "This enquiry is no longer pending"));
            Map<String, Object> body = Backend.ok(null);
            if ("RIC".equals(r.params.get("actionType"))) {
                // Replying in chat turns the enquiry into a private consultation.
                enquiry.status = "CHAT";
                enquiry.conversationCode = ask(r.account, enquiry.patientName, enquiry.question).code;
                body.put("conversationCode", enquiry.conversationCode);
            } else if ("ACN".equals(r.params.get("actionType"))) {
                enquiry.status = "CALL";
            } else {
                return Map.of("status", Backend.status(400, "Unknown action"));
            }
            return body;
        });
        backend.route("ic/action", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            if (!"REQUESTED".equals(c.instantConnect))
                return Map.of("status", Backend.status(400, "This request has expired"));
            c.instantConnect = "true".equals(r.params.get("accepted")) ? "ACCEPTED" : "REJECTED";
            return Backend.ok(Map.of());
        });
        backend.route("v2/request/followup", r -> {
            Conversation c = find(r, "cnvsnCode");
            if (c == null)
                return noConversation(r);
            long when;
            try {
                when = Long.parseLong(r.params.get("appntTime"));
            } catch (NumberFormatException e) {
                return Map.of("status", Backend.status(400, "Please pick a date"));
            }
            // The request reaches the patient as a system message of the consultation (dates in the
            // app's own zone, GMT+5:30).
            Map<String, Object> m = message(c, "doctor", r.account.uid, "Follow-up requested for "
                    + java.time.Instant.ofEpochMilli(when).atZone(java.time.ZoneOffset.ofHoursMinutes(5, 30)).toLocalDate() + ": " + r.params.get("notes"));
            m.put("type", "SM");
            return Map.of("status", Backend.status(200, "Follow-up requested"));
        });
        backend.route("mark/messages/as/read", r -> {
            // The app names the last message it shows (messageCode: the conversation's code, "-", its number).
            Conversation c = null;
            synchronized (conversations) {
                for (Conversation each : conversations)
                    if (each.doctor == r.account && String.valueOf(r.params.get("messageCode")).startsWith(each.code + "-"))
                        c = each;
            }
            if (c == null)
                return noConversation(r);
            synchronized (c.messages) {
                for (Map<String, Object> m : c.messages)
                    if ("patient".equals(m.get("fromType")))
                        m.put("read", true);
            }
            return Backend.ok(Map.of());
        });
        backend.route("mark/conversation/deleted", r -> {
            // The app names the conversation by its first message (messageCode: the conversation's code, "-", its number).
            synchronized (conversations) {
                for (Conversation c : conversations)
                    if (c.doctor == r.account && String.valueOf(r.params.get("messageCode")).startsWith(c.code + "-")) {
                        conversations.remove(c);
                        return Map.of("status", Backend.status(200, "Conversation deleted"));
                    }
            }
            return noConversation(r);
        });
        backend.route("mark/conversation/paid", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            if ("PND".equals(c.paymentStatus))
                return Map.of("status", Backend.status(400, "You have already asked the patient for payment."));
            int amount = parseInt(r.params.get("amount"), 0);
            if (amount <= 0)
                return Map.of("status", Backend.status(400, "Please enter a valid amount"));
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("paymentFor", r.params.get("paymentFor"));
            payment.put("totalAmount", amount);
            payment.put("paymentDate", System.currentTimeMillis());
            payment.put("formattedPaymentDate", format((Long) payment.get("paymentDate")));
            payment.put("currencyType", "INR");
            payment.put("status", "PND");
            synchronized (c.payments) {
                c.payments.add(payment);
            }
            c.paymentStatus = "PND";
            systemMessage(c, r.account, "Payment of INR " + amount + " requested for " + r.params.get("paymentFor"));
            return Map.of("status", Backend.status(200, "Payment requested"));
        });
        backend.route("conversation/payment/history", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            List<Map<String, Object>> paid = new ArrayList<>();
            synchronized (c.payments) {
                for (Map<String, Object> p : c.payments)
                    if ("CTD".equals(p.get("status")))
                        paid.add(p);
            }
            body.put("paymentDetails", paid);
            return body;
        });
        // The doctor's health packages are those Grow keeps.
        backend.route("get/all/healthpackages", r -> r.account == null ? 401 : backend.grow.doctorPackages(r));
        backend.route("v2/recommend/package", r -> {
            Conversation c = find(r, "cnvsnCode");
            if (c == null)
                return noConversation(r);
            GrowRoutes.HealthPackage pack = null;
            synchronized (backend.grow.packages) {
                for (GrowRoutes.HealthPackage p : backend.grow.packages)
                    if (p.doctor == r.account && p.code.equals(r.params.get("healthPackageCode")))
                        pack = p;
            }
            if (pack == null)
                return Map.of("status", Backend.status(404, "No such package"));
            systemMessage(c, r.account, "Recommended package: " + pack.details.get("name") + " (INR " + pack.details.get("mrp") + ")");
            return Map.of("status", Backend.status(200, "Package recommended"));
        });
        backend.route("search/labtests", r -> {
            if (r.account == null)
                return 401;
            String keyword = String.valueOf(r.params.get("keyword")).toLowerCase(java.util.Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (String[] test : LAB_TESTS)
                if (found.size() < parseInt(r.params.get("maxResults"), 10)
                        && (test[1].toLowerCase(java.util.Locale.ROOT).contains(keyword) || test[0].toLowerCase(java.util.Locale.ROOT).contains(keyword)))
                    found.add(Map.of("code", test[0], "name", test[1], "displayName", test[1]));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("labTests", found);
            return body;
        });
        backend.route("suggest/test/labs", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            List<String> names = new ArrayList<>();
            for (int i = 0; r.params.containsKey("testNames[" + i + "]"); i++)
                names.add(r.params.get("testNames[" + i + "]"));
            if (names.isEmpty())
                return Map.of("status", Backend.status(400, "Please select at least one lab test to suggest."));
            java.util.Collections.sort(names);
            systemMessage(c, r.account, "Lab tests suggested: " + String.join(", ", names));
            return Map.of("status", Backend.status(200, "Lab tests suggested"));
        });
        backend.route("sendClinicLocation", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            Map<String, Object> clinic = clinic(r.account, r.params.get("clId"));
            if (clinic == null)
                return Map.of("status", Backend.status(404, "No such clinic"));
            systemMessage(c, r.account, "Directions to " + clinic.get("name") + ": " + clinic.get("line1") + ", " + clinic.get("city"));
            return Map.of("status", Backend.status(200, "Clinic directions sent"));
        });
        backend.route("add/inperson", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            Map<String, Object> clinic = clinic(r.account, r.params.get("clId"));
            if (clinic == null)
                return Map.of("status", Backend.status(404, "No such clinic"));
            long start = Long.parseLong(r.params.get("startTime")), end = Long.parseLong(r.params.get("endTime"));
            if (end < start)
                return Map.of("status", Backend.status(400, "Please select a valid time."));
            synchronized (c.inPersonAppointments) {
                c.inPersonAppointments.add(Map.of("clinicId", clinic.get("id"), "startTime", start, "endTime", end));
            }
            systemMessage(c, r.account, "In-person appointment at " + clinic.get("name") + " on " + format(start));
            return Map.of("status", Backend.status(200, "Appointment booked"));
        });
        backend.route("patientPrescription/add/qna", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            List<String> medicines = new ArrayList<>();
            for (int i = 0; r.params.containsKey("prescriptionSROs[" + i + "].medicineName"); i++)
                medicines.add(r.params.get("prescriptionSROs[" + i + "].medicineName"));
            if (medicines.isEmpty() && (r.params.get("notes") == null || r.params.get("notes").isEmpty()))
                return Map.of("status", Backend.status(400, "Please add a medicine or a note"));
            Map<String, Object> prescription = new LinkedHashMap<>();
            prescription.put("patientName", r.params.get("patientName"));
            prescription.put("notes", r.params.get("notes"));
            prescription.put("medicines", medicines);
            synchronized (c.prescriptions) {
                prescription.put("path", backend.baseUrl() + "media/prescription/" + c.code + "-" + (c.prescriptions.size() + 1) + ".png");
                c.prescriptions.add(prescription);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Prescription saved"));
            body.put("prescriptionPath", prescription.get("path"));
            return body;
        });
        backend.route("call/button/next/action", r -> {
            Conversation c = find(r);
            if (c == null)
                return noConversation(r);
            // A call now when the doctor offers that kind of consultation, else a request for a later slot.
            String type = "A".equals(r.params.get("consultationType")) ? "A" : "V";
            Map<String, Object> body = Backend.ok(null);
            body.put("action", consultEnabled(c.doctor, type) ? ("A".equals(type) ? "ACN" : "VCN") : "RCD");
            return body;
        });
    }

    /** The patient's app: a patient asks the doctor a private question, which opens a conversation. */
    public Conversation ask(Backend.Account doctor, String patientName, String question) {
        return ask(doctor, patientName, Map.of(), question);
    }

    /** The patient's app: a patient who gave details about themselves (see Conversation.patientDetails) asks the doctor a private question. */
    public Conversation ask(Backend.Account doctor, String patientName, Map<String, ?> details, String question) {
        Conversation c = new Conversation(doctor, patientName);
        c.patientDetails.putAll(details);
        message(c, "patient", c.patientUid, question);
        synchronized (conversations) {
            conversations.add(c);
        }
        return c;
    }

    /** The patient's app: the patient pays what the doctor asked, which the payment history then lists. */
    public void patientPays(Conversation c) {
        synchronized (c.payments) {
            for (Map<String, Object> p : c.payments)
                if ("PND".equals(p.get("status"))) {
                    p.put("status", "CTD");
                    p.put("paymentDate", System.currentTimeMillis());
                    p.put("formattedPaymentDate", format((Long) p.get("paymentDate")));
                }
        }
        c.paymentStatus = "CTD";
    }

    /** The patient's app: the patient writes in the conversation; a doctor with a chat key gets a notice over XMPP. */
    public Map<String, Object> patientWrites(Conversation c, String text) throws Exception {
        Map<String, Object> m = message(c, "patient", c.patientUid, text);
        notifyDoctor(c, m);
        return m;
    }

    /**
     * The patient's app: the patient sends a file (mediaType image, pdf or audio; duration in seconds) in the
     * conversation; a doctor with a chat key gets a notice over XMPP.
     */
    public Map<String, Object> patientSendsMedia(Conversation c, String file, String mediaType, String mimeType, int duration) throws Exception {
        Map<String, Object> m = message(c, "patient", c.patientUid, "");
        m.put("mediaSROs", List.of(Map.of("mediaPath", backend.baseUrl() + "media/" + file, "mediaType", mediaType,
                "mimeType", mimeType, "duration", duration)));
        notifyDoctor(c, m);
        return m;
    }

    /** Tells the conversation's doctor, when signed in to chat, of the patient's message m. */
    private void notifyDoctor(Conversation c, Map<String, Object> m) throws Exception {
        String[] key = chatKeys.get(c.doctor);
        if (key != null) {
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("conversationCode", c.code);
            payload.put("messageText", m.get("body"));
            payload.put("msgType", "TXT");
            payload.put("messageCode", m.get("code"));
            payload.put("created", m.get("created"));
            payload.put("senderUID", c.patientUid);
            payload.put("personName", c.patientName);
            payload.put("messageMediaSRO", m.get("mediaSROs"));
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("notificationType", "conversationMessage");
            notice.put("content", m.get("body"));
            notice.put("payload", JSON.writeValueAsString(payload));
            Message message = new Message(key[0] + "@" + XMPP_DOMAIN, Message.Type.chat);
            message.setBody(JSON.writeValueAsString(notice));
            admin().sendStanza(message);
        }
    }

    /**
     * The patient's app: a patient asks to connect now (consultType T, A or V). The doctor is told by
     * an XMPP notice (when signed in to chat); the notice's text is returned too.
     */
    public String requestInstantConnect(Backend.Account doctor, String patientName, String question, String consultType) throws Exception {
        Conversation c = ask(doctor, patientName, question);
        c.instantConnect = "REQUESTED";
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("conversationCode", c.code);
        payload.put("patientName", patientName);
        payload.put("consultType", consultType);
        payload.put("expiryTime", System.currentTimeMillis() + 120_000);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("notificationType", "instantConnectReqByP2D");
        notice.put("uid", UUID.randomUUID().toString());
        notice.put("payload", JSON.writeValueAsString(payload));
        String text = JSON.writeValueAsString(notice);
        String[] key = chatKeys.get(doctor);
        if (key != null) {
            Message message = new Message(key[0] + "@" + XMPP_DOMAIN, Message.Type.chat);
            message.setBody(text);
            admin().sendStanza(message);
        }
        return text;
    }

    private static XMPPTCPConnection connection(String domain) {
        return new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName(domain)
                .setHost(System.getProperty(XMPP_HOST_SETTING, "127.0.0.1")).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
    }

    /** Makes an account on the XMPP server (in-band registration). */
    private static void register(String domain, String user, String password) {
        XMPPTCPConnection conn = connection(domain);
        try {
            conn.connect();
            IQ registration = new IQ("query", "jabber:iq:register") {
                @Override
                protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                    xml.rightAngleBracket();
                    xml.element("username", user);
                    xml.element("password", password);
                    return xml;
                }
            };
            registration.setType(IQ.Type.set);
            registration.setTo(domain);
            // Not signed in yet: the reply is matched by its stanza id alone.
            org.jivesoftware.smack.PacketCollector reply = conn.createPacketCollector(new org.jivesoftware.smack.filter.StanzaIdFilter(registration.getStanzaId()));
            conn.sendStanza(registration);
            reply.nextResultOrThrow();
        } catch (Exception e) {
            throw new IllegalStateException("XMPP server at " + System.getProperty(XMPP_HOST_SETTING, "127.0.0.1") + ":5222: " + e, e);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The backend's admin account, signed in (made on first use). The app takes notices only from
     * the address "admin@xmpp.example"; each backend run signs in to it under its own resource, so
     * runs sharing one XMPP server don't collide.
     */
    private synchronized XMPPTCPConnection admin() throws Exception {
        if (admin == null || !admin.isAuthenticated()) {
            try {
                register(ADMIN_DOMAIN, "admin", ADMIN_PASSWORD);
            } catch (IllegalStateException alreadyRegistered) {
                // An earlier run made the account; signing in below shows whether it works.
            }
            admin = connection(ADMIN_DOMAIN);
            admin.connect();
            admin.login("admin", ADMIN_PASSWORD, "run" + UUID.randomUUID().toString().substring(0, 8));
        }
        return admin;
    }

    private boolean consultEnabled(Backend.Account doctor, String type) {
        Map<String, Object> values = backend.practice.practice(doctor).consultations.get(type);
        return values != null && Boolean.TRUE.equals(values.get("enable"));
    }

    /** The patient's app: a patient sends the doctor an enquiry. */
    public Enquiry enquire(Backend.Account doctor, String patientName, String question) {
        Enquiry e = new Enquiry(doctor, patientName, question);
        synchronized (enquiries) {
            enquiries.add(e);
        }
        return e;
    }

    private Map<String, Object> message(Conversation c, String fromType, String fromUid, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (c.messages) {
            m.put("body", text);
            m.put("code", c.code + "-" + (c.messages.size() + 1));
            m.put("created", System.currentTimeMillis());
            m.put("type", "TXT");
            m.put("fromType", fromType);
            m.put("fromPUID", fromUid);
            m.put("read", false);
            m.put("visibleToPatient", true);
            m.put("mediaSROs", List.of());
            c.messages.add(m);
        }
        return m;
    }

    private Map<String, Object> minChat(Conversation c) {
        Map<String, Object> last = c.messages.get(c.messages.size() - 1);
        int unread = 0;
        for (Map<String, Object> m : c.messages)
            if ("patient".equals(m.get("fromType")) && !Boolean.TRUE.equals(m.get("read")))
                unread++;
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("cCode", c.code);
        chat.put("cStatus", c.status);
        chat.put("byName", c.patientName);
        chat.put("byType", "patient");
        chat.put("personUid", c.patientUid);
        chat.put("showTxt", last.get("body"));
        chat.put("startTime", c.messages.get(0).get("created"));
        chat.put("unrdCnt", unread);
        chat.put("actReq", "patient".equals(last.get("fromType")));
        return chat;
    }

    /** The doctor's open consultations with an audio or video call booked that has not ended yet, soonest first; startTime is the call's. */
    private List<Map<String, Object>> bookedCalls(Backend.Account doctor) {
        List<Map<String, Object>> calls = new ArrayList<>();
        synchronized (conversations) {
            for (Conversation c : conversations) {
                AppointmentRoutes.Appointment a = backend.consultExtra.videoAppointments.get(c.code);
                if (c.doctor == doctor && "OPEN".equals(c.status) && a != null && "CNF".equals(a.status) && a.end > System.currentTimeMillis()) {
                    Map<String, Object> chat = minChat(c);
                    chat.put("startTime", a.start);
                    chat.put("cType", "A".equals(c.consultType) ? "A" : "V");
                    calls.add(chat);
                }
            }
        }
        calls.sort((x, y) -> Long.compare((Long) x.get("startTime"), (Long) y.get("startTime")));
        return calls;
    }

    /** The tags a conversation can carry, by which the doctor filters them (see tagged). */
    static final List<String> TAGS = List.of("UNREPLIED", "PAID");

    /** Whether the conversation has the filter tag, in any case: none, UNREPLIED (the patient wrote last) or PAID (the patient has paid). */
    private static boolean tagged(Conversation c, String tag) {
        if ("UNREPLIED".equalsIgnoreCase(tag))
            synchronized (c.messages) {
                return "patient".equals(c.messages.get(c.messages.size() - 1).get("fromType"));
            }
        return !"PAID".equalsIgnoreCase(tag) || "CTD".equals(c.paymentStatus);
    }

    private Object setStatus(Backend.Request r, String status, String message) {
        Conversation c = find(r, r.params.containsKey("code") ? "code" : "conversationCode");
        if (c == null)
            return noConversation(r);
        c.status = status;
        return Map.of("status", Backend.status(200, message));
    }

    /** The signed-in doctor's conversation named by the request's conversationCode. */
    private Conversation find(Backend.Request r) {
        return find(r, "conversationCode");
    }

    /** The signed-in doctor's conversation named by the request's parameter key. */
    private Conversation find(Backend.Request r, String key) {
        synchronized (conversations) {
            for (Conversation c : conversations)
                if (c.doctor == r.account && c.code.equals(r.params.get(key)))
                    return c;
        }
        return null;
    }

    /** The answer to a call naming no conversation of the signed-in doctor. */
    private static Object noConversation(Backend.Request r) {
        return r.account == null ? 401 : Map.of("status", Backend.status(404, "No such conversation"));
    }

    /** A system message from the doctor, which the patient sees in the consultation. */
    private void systemMessage(Conversation c, Backend.Account doctor, String text) {
        message(c, "doctor", doctor.uid, text).put("type", "SM");
    }

    /** The doctor's clinic of that id, or null. */
    private Map<String, Object> clinic(Backend.Account doctor, String id) {
        List<Map<String, Object>> clinics = backend.practice.practice(doctor).clinics;
        synchronized (clinics) {
            for (Map<String, Object> clinic : clinics)
                if (String.valueOf(clinic.get("id")).equals(id))
                    return clinic;
        }
        return null;
    }

    /** A date and time as the patient reads it, in the app's own zone (GMT+5:30). */
    private static String format(long when) {
        return java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", java.util.Locale.ENGLISH)
                .format(java.time.Instant.ofEpochMilli(when).atZone(java.time.ZoneOffset.ofHoursMinutes(5, 30)));
    }

    private int count(Backend.Account doctor, String status) {
        int n = 0;
        synchronized (conversations) {
            for (Conversation c : conversations)
                if (c.doctor == doctor && status.equals(c.status))
                    n++;
        }
        return n;
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
