// Backend stand-in: the calls of Grow: questions and answers, health tips, packages, content approval, feedback, with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class GrowRoutes {
    final Backend backend;

    /** A patient's public question. */
    public static class Question {
        public final String code, patient, title, body;
        public final long created = System.currentTimeMillis();
        public final List<Answer> answers = new ArrayList<>();

        Question(String code, String patient, String title, String body) {
            this.code = code;
            this.patient = patient;
            this.title = title;
            this.body = body;
        }
    }

    /** A doctor's answer to a question, with the doctors who agreed with it. */
    public static class Answer {
        public final String code;
        public final Question question;
        public final Backend.Account doctor;
        public String body;
        public final long created = System.currentTimeMillis();
        public final Set<Backend.Account> agreed = new LinkedHashSet<>();

        Answer(String code, Question question, Backend.Account doctor, String body) {
            this.code = code;
            this.question = question;
            this.doctor = doctor;
            this.body = body;
        }
    }

    /** A health tip a doctor wrote for patients; type is the kind of tip a composer link asked for (or null). */
    public static class Tip {
        public final String id, title, content;
        public String type;
        public final Backend.Account doctor;
        public final List<String> images = new ArrayList<>();
        public final List<String> scheduledTo = new ArrayList<>();

        Tip(String id, Backend.Account doctor, String title, String content) {
            this.id = id;
            this.doctor = doctor;
            this.title = title;
            this.content = content;
        }
    }

    /** Every tip, newest first. */
    public final List<Tip> tips = Collections.synchronizedList(new ArrayList<>());

    /** The open questions, newest first. */
    public final List<Question> questions = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger codes = new AtomicInteger(1);

    GrowRoutes(Backend backend) {
        this.backend = backend;
        backend.route("get/open/questions", r -> r.account == null ? 401 : openQuestions(r));
        backend.route("answer/public/question", r -> r.account == null ? 401 : answer(r));
        backend.route("edit/public/answer", r -> r.account == null ? 401 : editAnswer(r));
        backend.route("get/question/fullview", r -> r.account == null ? 401 : fullView(r));
        backend.route("agree/message", r -> r.account == null ? 401 : agree(r));
        backend.route("my/answered/question", r -> r.account == null ? 401 : myAnswers(r));
        backend.route("tips/create", r -> r.account == null ? 401 : createTips(r));
        backend.route("v2/tips/feed", r -> r.account == null ? 401 : tipFeed(r));
        backend.route("tips/photos/upload", r -> r.account == null ? 401 : uploadPhoto(r));
        backend.route("tips/schedule", r -> r.account == null ? 401 : schedule(r));
        backend.route("tips/get", r -> r.account == null ? 401 : tipBank(r));
        backend.route("v2/get/tip/content/by/type", r -> r.account == null ? 401 : tipContent(r));
        backend.route("get/keyword/subscription", r -> r.account == null ? 401 : keywords(r));
        backend.route("user/keyword/subscribe", r -> r.account == null ? 401 : subscribe(r));
        backend.route("tips/plan/getBySpeciality", r -> r.account == null ? 401 : tipPlans());
        backend.route("tips/plan/assign", r -> r.account == null ? 401 : assignPlan(r));
        backend.route("v2/get/user/content", r -> r.account == null ? 401 : contents(r, "PENDING"));
        backend.route("v2/get/approved/user/content", r -> r.account == null ? 401 : contents(r, "APPROVED"));
        backend.route("v2/user/content/reject/approve", r -> r.account == null ? 401 : review(r));
        backend.route("v2/getFeedbacks", r -> r.account == null ? 401 : feedbacks(r));
        backend.route("v2/feedback/user/response/addEdit", r -> r.account == null ? 401 : reply(r));
        backend.route("v2/updateFeedbacks", r -> r.account == null ? 401 : updateFeedbacks(r));
        backend.route("create/healthpackage", r -> r.account == null ? 401 : createPackage(r));
        backend.route("get/doctor/healthpackages", r -> r.account == null ? 401 : doctorPackages(r));
        backend.route("healthpackage/activate", r -> r.account == null ? 401 : activatePackage(r));
        backend.route("createAndAssignCustomizedPackage", r -> r.account == null ? 401 : sellPackage(r));
    }

    /** The topics a doctor may follow for open questions: group name -> keyword names; a keyword's id is its place in this list, from 1. */
    static final Map<String, List<String>> KEYWORD_GROUPS = new LinkedHashMap<>();
    static {
        KEYWORD_GROUPS.put("General medicine", List.of("Fever", "Cough", "Diabetes"));
        KEYWORD_GROUPS.put("Orthopaedics", List.of("Knee pain", "Back pain"));
    }

    /** The keyword ids each doctor follows. */
    public final Map<Backend.Account, Set<Integer>> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();

    /** Whether the question names one of the keywords (ids) in its title or text. */
    static boolean mentions(Question q, Set<Integer> ids) {
        int id = 0;
        for (List<String> group : KEYWORD_GROUPS.values())
            for (String keyword : group)
                if (ids.contains(++id) && (q.title + " " + q.body).toLowerCase().contains(keyword.toLowerCase()))
                    return true;
        return false;
    }

    Object keywords(Backend.Request r) {
        Set<Integer> mine = subscriptions.getOrDefault(r.account, Set.of());
        List<Map<String, Object>> groups = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, List<String>> group : KEYWORD_GROUPS.entrySet()) {
            List<Map<String, Object>> keywords = new ArrayList<>();
            for (String name : group.getValue()) {
                id++;
                keywords.add(Map.of("id", id, "name", name, "selected", mine.contains(id)));
            }
            groups.add(Map.of("groupName", group.getKey(), "keywords", keywords));
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("keywordSubscription", groups);
        return body;
    }

    /** keywordIds[i]: the doctor's topics from now on. */
    Object subscribe(Backend.Request r) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int i = 0; r.params.containsKey("keywordIds[" + i + "]"); i++)
            ids.add(Integer.parseInt(r.params.get("keywordIds[" + i + "]")));
        if (ids.isEmpty())
            return answer(400, "Please add at least one keyword");
        subscriptions.put(r.account, ids);
        return answer(200, "Your topics are saved");
    }

    /** The tip plans a doctor may assign: name -> how the start is shown. */
    static final Map<String, String> TIP_PLANS = new LinkedHashMap<>();
    static {
        TIP_PLANS.put("Diabetes care (12 weeks)", "Starts on the next Monday");
        TIP_PLANS.put("Healthy pregnancy (40 weeks)", "Starts today");
    }

    /** A tip plan assigned to a patient. */
    public static class PlanAssignment {
        public final Backend.Account doctor;
        public final String plan, patientId;
        public final long startDate;

        PlanAssignment(Backend.Account doctor, String plan, String patientId, long startDate) {
            this.doctor = doctor;
            this.plan = plan;
            this.patientId = patientId;
            this.startDate = startDate;
        }
    }

    public final List<PlanAssignment> planAssignments = Collections.synchronizedList(new ArrayList<>());

    Object tipPlans() {
        List<Map<String, Object>> plans = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, String> plan : TIP_PLANS.entrySet())
            plans.add(Map.of("id", ++id, "name", plan.getKey(), "startDateDisplayName", plan.getValue()));
        Map<String, Object> body = answer(200, "Success");
        body.put("data", Map.of("tipPlan", plans));
        return body;
    }

    Object assignPlan(Backend.Request r) {
        String plan = r.params.getOrDefault("planName", ""), patient = r.params.getOrDefault("patientId", "");
        if (!TIP_PLANS.containsKey(plan))
            return answer(404, "No such tip plan");
        if (patient.isEmpty())
            return answer(400, "Please select a patient first");
        planAssignments.add(new PlanAssignment(r.account, plan, patient, Long.parseLong(r.params.getOrDefault("startDate", "0"))));
        return answer(200, "The tip plan is assigned");
    }

    /** Content a patient submitted on a doctor's page, waiting for the doctor's approval. */
    public static class UserContent {
        public final int id;
        public final Backend.Account doctor;
        public final String type, title, text;
        public final long created = System.currentTimeMillis();
        public long liveTime;
        public String status = "PENDING", comment;

        UserContent(int id, Backend.Account doctor, String type, String title, String text) {
            this.id = id;
            this.doctor = doctor;
            this.type = type;
            this.title = title;
            this.text = text;
        }
    }

    public final List<UserContent> contents = Collections.synchronizedList(new ArrayList<>());

    /** What a patient submits for the doctor's page (type such as HEALTH_TIP, TESTIMONIAL). */
    public UserContent submit(Backend.Account doctor, String type, String title, String text) {
        UserContent c = new UserContent(codes.getAndIncrement(), doctor, type, title, text);
        contents.add(0, c);
        return c;
    }

    Object contents(Backend.Request r, String status) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (contents) {
            for (UserContent c : contents)
                if (c.doctor == r.account && c.status.equals(status))
                    list.add(Map.of("id", c.id, "title", c.title, "plainText", c.text, "contentType", c.type,
                            "created", c.created, "liveTime", c.liveTime));
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("contentSROs", list);
        return body;
    }

    /** userContentId, approve (true/false), comment (the reason of a rejection). */
    synchronized Object review(Backend.Request r) {
        UserContent c = null;
        for (UserContent each : contents)
            if (String.valueOf(each.id).equals(r.params.get("userContentId")) && each.doctor == r.account)
                c = each;
        if (c == null || !"PENDING".equals(c.status))
            return answer(404, "This content is no longer pending");
        boolean approve = Boolean.parseBoolean(r.params.get("approve"));
        if (!approve && r.params.getOrDefault("comment", "").isBlank())
            return answer(400, "Please enter your comment.");
        c.status = approve ? "APPROVED" : "REJECTED";
        c.comment = r.params.get("comment");
        if (approve)
            c.liveTime = System.currentTimeMillis();
        return answer(200, approve ? "Approved" : "Rejected");
    }

    /** A patient's feedback on the doctor, with the doctor's reply; status LIVE once shown on the doctor's page. */
    public static class Feedback {
        public final long id;
        public final Backend.Account doctor;
        public final String patient, text;
        public String reply, status = "NEW";

        Feedback(long id, Backend.Account doctor, String patient, String text) {
            this.id = id;
            this.doctor = doctor;
            this.patient = patient;
            this.text = text;
        }
    }

    public final List<Feedback> feedbacks = Collections.synchronizedList(new ArrayList<>());

    public Feedback feedback(Backend.Account doctor, String patient, String text) {
        Feedback f = new Feedback(codes.getAndIncrement(), doctor, patient, text);
        feedbacks.add(0, f);
        return f;
    }

    Feedback feedbackById(Backend.Request r, String id) {
        synchronized (feedbacks) {
            for (Feedback f : feedbacks)
                if (String.valueOf(f.id).equals(id) && f.doctor == r.account)
                    return f;
        }
        return null;
    }

    /** statusCode (optional): only the feedback in that state. */
    Object feedbacks(Backend.Request r) {
        String status = r.params.get("statusCode");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (feedbacks) {
            for (Feedback f : feedbacks)
                if (f.doctor == r.account && (status == null || status.equals(f.status))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", f.id);
                    m.put("patientName", f.patient);
                    m.put("receivedOn", "Today");
                    m.put("feedback", f.text);
                    m.put("doctorReply", f.reply);
                    list.add(m);
                }
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("data", Map.of("feedbacks", list));
        return body;
    }

    /** The answer to a change of a row: its status, with the row's sid handed back. */
    static Object withSid(Backend.Request r, int code, String message) {
        Map<String, Object> body = answer(code, message);
        body.put("sid", r.params.get("sid"));
        return body;
    }

    Object reply(Backend.Request r) {
        Feedback f = feedbackById(r, r.params.get("feedbackId"));
        String message = r.params.getOrDefault("message", "").trim();
        if (f == null)
            return withSid(r, 404, "No such feedback");
        if (message.isEmpty())
            return withSid(r, 400, "Text cannot be blank!!");
        f.reply = message;
        return withSid(r, 200, "Reply saved");
    }

    /** feedbackIds (comma separated), status. */
    Object updateFeedbacks(Backend.Request r) {
        String status = r.params.getOrDefault("status", "");
        List<Feedback> found = new ArrayList<>();
        for (String id : r.params.getOrDefault("feedbackIds", "").split(","))
            if (feedbackById(r, id.trim()) != null)
                found.add(feedbackById(r, id.trim()));
        if (found.isEmpty() || status.isEmpty())
            return withSid(r, 404, "No such feedback");
        found.forEach(f -> f.status = status);
        return withSid(r, 200, "Feedback updated");
    }

    /** A health package a doctor sells, and the patients it was activated for. */
    public static class HealthPackage {
        public final String code;
        public final Backend.Account doctor;
        public final Map<String, String> details;
        public final List<String> activatedFor = new ArrayList<>();

        HealthPackage(String code, Backend.Account doctor, Map<String, String> details) {
            this.code = code;
            this.doctor = doctor;
            this.details = details;
        }
    }

    public final List<HealthPackage> packages = Collections.synchronizedList(new ArrayList<>());

    static int number(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(value == null ? "" : value);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    /** name, description, validityInDays, text/audio/videoConsultCount, mrp, onlinePrice, mediaDTOs[i].mediaPath… */
    Object createPackage(Backend.Request r) {
        Map<String, String> details = new LinkedHashMap<>(r.params);
        details.remove("authToken");
        if (details.getOrDefault("name", "").isBlank() || number(details.get("validityInDays")) <= 0)
            return answer(400, "Please enter a package name and its validity");
        if (number(details.get("mrp")) <= 0)
            return answer(400, "Please enter an MRP");
        packages.add(new HealthPackage("HP" + codes.getAndIncrement(), r.account, details));
        return answer(200, "Your package has been created");
    }

    /** The packages the doctor created (not those made for one patient). */
    Object doctorPackages(Backend.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (packages) {
            for (HealthPackage p : packages)
                if (p.doctor == r.account && !p.details.containsKey("patientName")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("code", p.code);
                    m.put("name", p.details.get("name"));
                    m.put("description", p.details.get("description"));
                    m.put("validity", number(p.details.get("validityInDays")));
                    m.put("textConsultCount", number(p.details.get("textConsultCount")));
                    m.put("audioConsultCount", number(p.details.get("audioConsultCount")));
                    m.put("videoConsultCount", number(p.details.get("videoConsultCount")));
                    m.put("audioVideoDuration", number(p.details.get("audioVideoDuration")));
                    m.put("price", number(p.details.get("mrp")));
                    m.put("showOnWebsite", "true".equals(p.details.get("showOnWebsite")));
                    m.put("status", "ACTIVE");
                    m.put("type", "MC");
                    list.add(m);
                }
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("data", Map.of("healthPackages", page(list, r)));
        return body;
    }

    /** packageCode, patientId: the package starts for the patient. */
    Object activatePackage(Backend.Request r) {
        String patient = r.params.getOrDefault("patientId", "");
        synchronized (packages) {
            for (HealthPackage p : packages)
                if (p.doctor == r.account && p.code.equals(r.params.get("packageCode"))) {
                    if (patient.isEmpty())
                        return answer(400, "Please select patient");
                    p.activatedFor.add(patient);
                    return answer(200, "The package is activated for the patient");
                }
        }
        return answer(404, "Please select a package");
    }

    /** A tip the doctor publishes, as the tip composer's call stores it. */
    public synchronized Tip writeTip(Backend.Account doctor, String title, String content) {
        Tip tip = new Tip("T" + codes.getAndIncrement(), doctor, title, content);
        tips.add(0, tip);
        return tip;
    }

    /** tips[i].title / tips[i].webContent / tips[i].extURLs[j]: stores each tip and answers its index -> tip id. */
    synchronized Object createTips(Backend.Request r) {
        Map<String, Object> created = new LinkedHashMap<>();
        for (int i = 0; r.params.containsKey("tips[" + i + "].webContent"); i++) {
            String content = r.params.get("tips[" + i + "].webContent").trim();
            if (content.isEmpty())
                return answer(400, "Write the tip first");
            Tip tip = writeTip(r.account, r.params.getOrDefault("tips[" + i + "].title", ""), content);
            tip.type = r.params.get("tipType");
            for (int j = 0; r.params.containsKey("tips[" + i + "].extURLs[" + j + "]"); j++)
                tip.images.add(r.params.get("tips[" + i + "].extURLs[" + j + "]"));
            created.put(String.valueOf(i), tip.id);
        }
        if (created.isEmpty())
            return answer(400, "Write the tip first");
        Map<String, Object> body = answer(200, "Your tip has been posted");
        body.put("data", created);
        return body;
    }

    /** The doctor's own tips (selfFeed=true) or other doctors' tips. */
    Object tipFeed(Backend.Request r) {
        boolean self = Boolean.parseBoolean(r.params.get("selfFeed"));
        List<Map<String, Object>> feed = new ArrayList<>();
        synchronized (tips) {
            for (Tip t : tips)
                if ((t.doctor == r.account) == self) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", t.title);
                    m.put("appContent", t.content);
                    m.put("richContent", t.content);
                    m.put("doctorName", t.doctor.name);
                    m.put("thanksCount", 0);
                    feed.add(m);
                }
        }
        if (r.params.containsKey("pageSize"))
            r.params.put("maxResults", r.params.get("pageSize"));
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> tipsPage = page(feed, r);
        data.put("TipFeedSRO", tipsPage);
        // where the feed takes sponsors' cards (fetched with v3/get/swan/content): after the first
        // tip, or after the header while there is none (the list is the header, then the tips)
        if (!backend.feed.sponsors.isEmpty())
            data.put("swanConfiguration", List.of(Map.of("posNums", String.valueOf(Math.min(2, 1 + tipsPage.size())), "posType", "FEED", "pageType", "TIP_FEED")));
        Map<String, Object> body = answer(200, "Success");
        body.put("data", data);
        return body;
    }

    /** uploadedFile: a tip's picture, kept under media/tips/; its address is handed back for the tip to carry. */
    Object uploadPhoto(Backend.Request r) {
        String file = r.params.get("uploadedFile");
        if (file == null || file.isEmpty())
            return answer(400, "Choose a picture to upload");
        return Backend.ok(Map.of("contentPath", backend.baseUrl() + "media/tips/" + codes.getAndIncrement() + "/" + file));
    }

    Tip tip(String id) {
        synchronized (tips) {
            for (Tip t : tips)
                if (t.id.equals(id))
                    return t;
        }
        return null;
    }

    /** tipIds[i] (the doctor's own tips), tipContactSRO[i].firstName / .email / .phone: each tip is sent to each contact. */
    synchronized Object schedule(Backend.Request r) {
        List<Tip> chosen = new ArrayList<>();
        for (int i = 0; r.params.containsKey("tipIds[" + i + "]"); i++) {
            Tip t = tip(r.params.get("tipIds[" + i + "]"));
            if (t == null || t.doctor != r.account)
                return answer(404, "No such tip");
            chosen.add(t);
        }
        List<String> to = new ArrayList<>();
        for (int i = 0; ; i++) {
            String p = "tipContactSRO[" + i + "].";
            String contact = r.params.getOrDefault(p + "phone", r.params.getOrDefault(p + "email", r.params.get(p + "firstName")));
            if (contact == null)
                break;
            to.add(contact);
        }
        if (chosen.isEmpty() || to.isEmpty())
            return answer(400, "Choose a tip and whom to send it to");
        for (Tip t : chosen)
            t.scheduledTo.addAll(to);
        Map<String, Object> body = answer(200, "Your tip is scheduled");
        body.put("lastScheduledDate", System.currentTimeMillis());
        return body;
    }

    static Map<String, Object> bankTip(Tip t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tipId", t.id);
        m.put("appContent", t.content);
        m.put("category", t.title);
        m.put("tipContent", t.images);
        return m;
    }

    /** The tip bank: the tips doctors wrote, newest first, those with the query in their title or text when one is given, ten at a time. */
    Object tipBank(Backend.Request r) {
        String query = r.params.getOrDefault("query", "").toLowerCase();
        List<Map<String, Object>> bank = new ArrayList<>();
        synchronized (tips) {
            for (Tip t : tips)
                if ((t.title + " " + t.content).toLowerCase().contains(query))
                    bank.add(bankTip(t));
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("data", Map.of("doctorTipsSRO", page(bank, r)));
        return body;
    }

    /** tipType (and ic, a tip's id): the title and text of that tip, or of the newest tip of the type, for the composer to fill in. */
    Object tipContent(Backend.Request r) {
        Tip found = r.params.containsKey("ic") ? tip(r.params.get("ic")) : null;
        synchronized (tips) {
            for (Tip t : tips)
                if (found == null && r.params.getOrDefault("tipType", "").equals(t.type))
                    found = t;
        }
        if (found == null)
            return answer(404, "No tip of this kind yet");
        Map<String, Object> body = answer(200, "Success");
        body.put("title", found.title);
        body.put("text", found.content);
        return body;
    }

    /** A question a patient asks in the app's public Q&A. */
    public synchronized Question ask(String patient, String title, String body) {
        Question q = new Question("Q" + codes.getAndIncrement(), patient, title, body);
        questions.add(0, q);
        return q;
    }

    /** A doctor's answer to the question, as the answer call stores it. */
    public synchronized Answer answerAs(Backend.Account doctor, Question q, String text) {
        Answer a = new Answer("A" + codes.getAndIncrement(), q, doctor, text);
        q.answers.add(a);
        return a;
    }

    static Map<String, Object> answer(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(code, message));
        return body;
    }

    Question question(String code) {
        synchronized (questions) {
            for (Question q : questions)
                if (q.code.equals(code))
                    return q;
        }
        return null;
    }

    Answer answerByCode(String code) {
        synchronized (questions) {
            for (Question q : questions)
                for (Answer a : q.answers)
                    if (a.code.equals(code))
                        return a;
        }
        return null;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, Backend.Request r) {
        int start = Integer.parseInt(r.params.getOrDefault("start", "0"));
        int max = Integer.parseInt(r.params.getOrDefault("maxResults", "0"));
        if (max <= 0)
            max = 10;
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + max, all.size())));
    }

    Map<String, Object> doctor(Backend.Account a) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("uid", a.uid);
        c.put("firstName", a.name);
        c.put("type", "DOCTOR");
        return c;
    }

    Map<String, Object> message(Answer a, Backend.Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", a.code);
        m.put("body", a.body);
        m.put("created", a.created);
        m.put("updated", a.created);
        m.put("from", doctor(a.doctor));
        m.put("tuCount", a.agreed.size());
        m.put("alreadyAgreed", a.agreed.contains(viewer));
        m.put("editable", a.doctor == viewer);
        return m;
    }

    Map<String, Object> message(Question q, Backend.Account viewer, boolean withAnswers) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", q.code);
        m.put("title", q.title);
        m.put("body", q.body);
        m.put("created", q.created);
        m.put("updated", q.created);
        m.put("type", "PUBLIC");
        m.put("from", Map.of("uid", "P-" + q.code, "firstName", q.patient, "type", "PATIENT"));
        m.put("answerCount", q.answers.size());
        m.put("alreadyAnswered", q.answers.stream().anyMatch(a -> a.doctor == viewer));
        if (withAnswers) {
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Answer a : q.answers)
                answers.add(message(a, viewer));
            m.put("answers", answers);
        }
        return m;
    }

    /** Questions this doctor hasn't answered yet, on the doctor's topics if the doctor chose any. */
    Object openQuestions(Backend.Request r) {
        List<Map<String, Object>> open = new ArrayList<>();
        Set<Integer> topics = subscriptions.getOrDefault(r.account, Set.of());
        synchronized (questions) {
            for (Question q : questions)
                if (q.answers.stream().noneMatch(a -> a.doctor == r.account) && (topics.isEmpty() || mentions(q, topics)))
                    open.add(message(q, r.account, false));
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("questions", page(open, r));
        return body;
    }

    synchronized Object answer(Backend.Request r) {
        Question q = question(r.params.getOrDefault("messageCode", ""));
        String text = r.params.getOrDefault("Answer", "").trim();
        if (q == null)
            return answer(404, "This question is no longer open");
        if (text.isEmpty())
            return answer(400, "Write an answer first");
        if (q.answers.stream().anyMatch(a -> a.doctor == r.account))
            return answer(400, "You have already answered this question");
        answerAs(r.account, q, text);
        return answer(200, "Success");
    }

    synchronized Object editAnswer(Backend.Request r) {
        Answer a = answerByCode(r.params.getOrDefault("messageCode", r.params.getOrDefault("answerCode", "")));
        String text = r.params.getOrDefault("Answer", "").trim();
        if (a == null || a.doctor != r.account)
            return answer(403, "You can edit only your own answer");
        if (text.isEmpty())
            return answer(400, "Write an answer first");
        a.body = text;
        return answer(200, "Success");
    }

    Object fullView(Backend.Request r) {
        Question q = question(r.params.getOrDefault("messageCode", ""));
        if (q == null)
            return answer(404, "This question is no longer available");
        Map<String, Object> body = answer(200, "Success");
        body.put("messageSRO", message(q, r.account, true));
        return body;
    }

    synchronized Object agree(Backend.Request r) {
        Answer a = answerByCode(r.params.getOrDefault("messageCode", ""));
        if (a == null)
            return answer(404, "This answer is no longer available");
        if (a.doctor == r.account)
            return answer(400, "You can't agree with your own answer");
        a.agreed.add(r.account);
        return answer(200, "Success");
    }

    Object myAnswers(Backend.Request r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (questions) {
            for (Question q : questions)
                for (Answer a : q.answers)
                    if (a.doctor == r.account) {
                        Map<String, Object> m = message(a, r.account);
                        m.put("parentMessage", message(q, r.account, false));
                        mine.add(m);
                    }
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("answers", page(mine, r));
        return body;
    }

    /** A package made for one patient (patientName, mobile, email, validityInDays, onlinePrice, consult counts) and assigned to that patient's mobile. */
    Object sellPackage(Backend.Request r) {
        Map<String, String> details = new LinkedHashMap<>(r.params);
        details.remove("authToken");
        if (details.getOrDefault("patientName", "").isBlank() || details.getOrDefault("mobile", "").isBlank())
            return answer(400, "Please select patient");
        if (number(details.get("onlinePrice")) <= 0 || number(details.get("validityInDays")) <= 0)
            return answer(400, "Please enter the package price and validity");
        HealthPackage p = new HealthPackage("HP" + codes.getAndIncrement(), r.account, details);
        p.activatedFor.add(details.get("mobile"));
        packages.add(p);
        return answer(200, "The package is assigned to " + details.get("patientName"));
    }
}
