// Backend stand-in: the calls of Grow: questions and answers, health tips, packages, content approval, feedback (part P8), with the state they keep.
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

    /** A health tip a doctor wrote for patients. */
    public static class Tip {
        public final String id, title, content;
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
        Map<String, Object> body = answer(200, "Success");
        body.put("data", Map.of("TipFeedSRO", page(feed, r)));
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

    /** Questions this doctor hasn't answered yet. */
    Object openQuestions(Backend.Request r) {
        List<Map<String, Object>> open = new ArrayList<>();
        synchronized (questions) {
            for (Question q : questions)
                if (q.answers.stream().noneMatch(a -> a.doctor == r.account))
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
}
