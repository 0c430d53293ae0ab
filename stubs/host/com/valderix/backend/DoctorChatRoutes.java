// Backend stand-in: the calls of doctor-to-doctor chat, the notification centre and push registration, with the state they keep.
package com.valderix.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class DoctorChatRoutes {
    final Backend backend;
    private final AtomicLong codes = new AtomicLong(1);

    /** One message of a conversation between two doctors. */
    public static class Message {
        public String code, conversationCode, body, parentCode, reaction;
        public Backend.Account from, to;
        public long created;
        public boolean read;
        public Map<String, Object> media;
    }

    /** A conversation between two doctors, its messages oldest first. */
    public static class Conversation {
        public String code;
        public Backend.Account first, second;
        public final List<Message> messages = new ArrayList<>();

        Backend.Account other(Backend.Account me) {
            return first == me ? second : first;
        }
    }

    /** A notification in a doctor's notification centre. */
    public static class Notification {
        public String code, text, deepLink;
        public Backend.Account to;
        public long created;
        public boolean read, seen;
    }

    public final List<Conversation> conversations = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    /** Invitations sent, as "inviter uid -> contact id". */
    public final List<String> invites = new ArrayList<>();
    /** The address book each doctor's phone synced last: per contact its id here, "firstName", "phones" and "emails". */
    public final Map<Backend.Account, List<Map<String, Object>>> contacts = new LinkedHashMap<>();
    private final AtomicLong contactIds = new AtomicLong(1);
    /** Each account's notification settings: event -> {sendEmail, sendSms, sendPn}. */
    public final Map<Backend.Account, Map<String, boolean[]>> settings = new LinkedHashMap<>();
    /** Push registrations: account -> device registration id. */
    public final Map<Backend.Account, String> devices = new LinkedHashMap<>();
    /** The events a doctor can be notified of (interactions on my post / others', follows, contact joins, tags, recommendations). */
    static final String[] EVENTS = {"MPE", "OPE", "FPC", "SF", "UJON", "UTAG", "GMDR"};

    DoctorChatRoutes(Backend backend) {
        this.backend = backend;
        backend.route("chat/get/all", r -> chatList(r));
        backend.route("chat/get/details", r -> chatDetail(r));
        backend.route("chat/send/message", r -> send(r));
        backend.route("chat/mark/messages/as/read", r -> markRead(r));
        backend.route("chat/update/msg/interaction", r -> interaction(r));
        backend.route("chat/getSuggestedDoctors", r -> searchDoctors(r));
        backend.route("chat/sendInvite", r -> invite(r));
        backend.route("v3/sync/doctor/contacts", r -> syncContacts(r));
        backend.route("message/media/upload", r -> upload(r));
        backend.route("d2d/getPushNotifications", r -> notificationList(r));
        backend.route("d2d/markPushNotificationAsRead", r -> markNotificationRead(r));
        backend.route("d2d/markAllPushNotificationAsSeen", r -> markAllSeen(r));
        backend.route("d2d/userNotificationSetting/get", r -> getSettings(r));
        backend.route("d2d/userNotificationSetting/update", r -> updateSettings(r));
        backend.route("user/pns/registerDevice", r -> registerDevice(r));
    }

    static String text(JsonNode json, String field) {
        JsonNode node = json.get(field);
        return node == null || node.isNull() ? null : node.asText();
    }

    Backend.Account byUid(String uid) {
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (a.uid.equals(uid))
                    return a;
        }
        return null;
    }

    /** A doctor as the chat's parsers read it (GoodMDChatUser). */
    static Map<String, Object> user(Backend.Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("displayName", "Dr. " + a.name);
        u.put("personUid", a.uid);
        u.put("userName", a.email);
        u.put("title", "Doctor");
        return u;
    }

    static Map<String, Object> message(Message m) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", m.code);
        c.put("conversationCode", m.conversationCode);
        c.put("body", m.body);
        c.put("created", m.created);
        c.put("read", m.read);
        c.put("from", user(m.from));
        c.put("to", user(m.to));
        if (m.media != null)
            c.put("media", m.media);
        if (m.reaction != null)
            c.put("reactActionType", m.reaction);
        return c;
    }

    synchronized Conversation conversation(String code) {
        for (Conversation c : conversations)
            if (c.code.equals(code))
                return c;
        return null;
    }

    public synchronized Conversation conversationBetween(Backend.Account me, Backend.Account other) {
        for (Conversation c : conversations)
            if ((c.first == me && c.second == other) || (c.first == other && c.second == me))
                return c;
        return null;
    }

    static Map<String, Object> answer(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(code, message));
        return body;
    }

    private Object chatList(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(20);
        List<Conversation> mine = new ArrayList<>();
        synchronized (this) {
            for (Conversation c : conversations)
                if ((c.first == me || c.second == me) && !c.messages.isEmpty())
                    mine.add(c);
        }
        mine.sort((a, b) -> Long.compare(last(b).created, last(a).created));
        List<Object> chats = new ArrayList<>();
        int unreadChats = 0;
        for (int i = 0; i < mine.size(); i++) {
            Conversation c = mine.get(i);
            int unread = 0;
            for (Message m : c.messages)
                if (m.to == me && !m.read)
                    unread++;
            if (unread > 0)
                unreadChats++;
            if (i < start || chats.size() >= max)
                continue;
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("conversationCode", c.code);
            chat.put("user", user(c.other(me)));
            chat.put("unreadMessageCount", unread);
            Map<String, Object> lastMessage = message(last(c));
            lastMessage.put("from", user(last(c).from));
            chat.put("lastMessageDetail", lastMessage);
            chats.add(chat);
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("chats", chats);
        body.put("unreadChatCount", unreadChats);
        List<Object> followers = new ArrayList<>(); // the doctors who follow the caller, to start a chat with
        synchronized (backend.profile) {
            for (String f : backend.profile.follows)
                if (f.endsWith(">" + me.uid) && byUid(f.substring(0, f.indexOf('>'))) != null)
                    followers.add(user(byUid(f.substring(0, f.indexOf('>')))));
        }
        if (start == 0 && !followers.isEmpty())
            body.put("followers", followers);
        if (mine.isEmpty()) {
            // no chat yet: the doctors one may start a chat with
            List<Object> suggested = new ArrayList<>();
            synchronized (backend) {
                for (Backend.Account a : backend.accounts)
                    if (a != me)
                        suggested.add(user(a));
            }
            body.put("suggested", suggested);
            body.put("suggestedCount", suggested.size());
        }
        return body;
    }

    static Message last(Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    private Object chatDetail(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        Conversation c = null;
        String code = text(json, "conversationCode");
        if (code != null && !code.isEmpty())
            c = conversation(code);
        else if (text(json, "personUId") != null)
            c = conversationBetween(me, byUid(text(json, "personUId")));
        if (c != null && c.first != me && c.second != me)
            return answer(403, "Not your conversation");
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(20);
        List<Object> chats = new ArrayList<>();
        if (c != null) {
            synchronized (this) {
                // newest first, paged from the newest; the doctor who fetches the messages sent to them has read them
                for (int i = c.messages.size() - 1 - start; i >= 0 && chats.size() < max; i--) {
                    Map<String, Object> chat = message(c.messages.get(i));
                    if (c.messages.get(i).to == me) {
                        chat.put("actionTypesAvail", List.of("LK")); // a doctor may like what they were sent
                        c.messages.get(i).read = true;
                    }
                    chats.add(chat);
                }
            }
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("chats", chats);
        body.put("replyAllowed", true);
        return body;
    }

    private Object send(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        Conversation c = null;
        String code = text(json, "conversationCode");
        if (code != null && !code.isEmpty())
            c = conversation(code);
        Backend.Account to = c != null ? c.other(me) : byUid(text(json, "toPersonUId"));
        if (to == null || to == me || (c != null && c.first != me && c.second != me))
            return answer(400, "No such doctor to chat with");
        JsonNode media = json.path("mediaSROs");
        Message m = post(me, to, text(json, "message"), media.size() > 0 ? media.get(0) : null);
        m.parentCode = text(json, "parentMessageCode");
        Map<String, Object> body = answer(200, "Success");
        body.put("sid", json.path("sid").asInt());
        body.put("chat", message(m));
        return body;
    }

    /** A message from one doctor to another, in their conversation (started if there is none). */
    public synchronized Message post(Backend.Account from, Backend.Account to, String text, JsonNode media) {
        Conversation c = conversationBetween(from, to);
        if (c == null) {
            c = new Conversation();
            c.code = "CONV" + codes.getAndIncrement();
            c.first = from;
            c.second = to;
            conversations.add(c);
        }
        Message m = new Message();
        m.code = "MSG" + codes.getAndIncrement();
        m.conversationCode = c.code;
        m.from = from;
        m.to = to;
        m.body = text;
        m.created = System.currentTimeMillis() + c.messages.size();
        if (media != null) {
            m.media = new LinkedHashMap<>();
            for (String field : new String[]{"mediaType", "mimeType", "mediaPath"})
                m.media.put(field, text(media, field));
            m.media.put("relativeMediaPath", text(media, "mediaPath"));
            m.media.put("duration", media.path("duration").asInt());
        }
        c.messages.add(m);
        return m;
    }

    private Object markRead(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        String code = text(r.json(), "messageCode");
        synchronized (this) {
            for (Conversation c : conversations)
                for (Message m : c.messages)
                    if (m.code.equals(code) && m.to == me) {
                        // reading a message reads the ones before it
                        for (Message earlier : c.messages) {
                            if (earlier.to == me)
                                earlier.read = true;
                            if (earlier == m)
                                break;
                        }
                        return answer(200, "Success");
                    }
        }
        return answer(404, "No such message");
    }

    private Object interaction(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        synchronized (this) {
            for (Conversation c : conversations)
                for (Message m : c.messages)
                    if (m.code.equals(text(json, "msgCode")) && (m.to == me || m.from == me)) {
                        m.reaction = text(json, "interactionType");
                        return answer(200, "Success");
                    }
        }
        return answer(404, "No such message");
    }

    private Object searchDoctors(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        String query = text(json, "query") == null ? "" : text(json, "query").toLowerCase();
        int max = json.path("maxResults").asInt(20), page = json.path("page").asInt();
        List<Object> users = new ArrayList<>();
        int skipped = 0;
        synchronized (backend) {
            // the doctors who joined last come first
            for (int i = backend.accounts.size() - 1; i >= 0; i--) {
                Backend.Account a = backend.accounts.get(i);
                if (a == me || !a.name.toLowerCase().contains(query))
                    continue;
                if (skipped++ < page * max || users.size() >= max)
                    continue;
                users.add(user(a));
            }
        }
        // then the doctor's synced contacts who are not members yet, to invite
        for (Map<String, Object> c : contactsOf(me)) {
            String name = String.valueOf(c.get("firstName"));
            if (member(c) || !name.toLowerCase().contains(query))
                continue;
            if (skipped++ < page * max || users.size() >= max)
                continue;
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("displayName", name);
            u.put("nonValderixUser", true);
            u.put("contactId", c.get("contactId"));
            users.add(u);
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("users", users);
        return body;
    }

    /** Keeps the address book the doctor's phone sent, in place of the one sent before. */
    private Object syncContacts(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        List<Map<String, Object>> book = new ArrayList<>();
        for (JsonNode c : r.json().path("contacts")) {
            if (text(c, "firstName") == null)
                continue;
            Map<String, Object> contact = new LinkedHashMap<>();
            contact.put("contactId", (int) contactIds.getAndIncrement());
            contact.put("firstName", text(c, "firstName"));
            List<String> phones = new ArrayList<>(), emails = new ArrayList<>();
            c.path("phones").forEach(p -> phones.add(p.asText().replaceAll("[^0-9]", "")));
            c.path("emails").forEach(e -> emails.add(e.asText().toLowerCase()));
            contact.put("phones", phones);
            contact.put("emails", emails);
            book.add(contact);
        }
        synchronized (this) {
            contacts.put(me, book);
        }
        return answer(200, "Contacts synced");
    }

    private synchronized List<Map<String, Object>> contactsOf(Backend.Account a) {
        return new ArrayList<>(contacts.getOrDefault(a, List.of()));
    }

    /** Whether a contact is a doctor with an account here, by a phone number or e-mail address. */
    @SuppressWarnings("unchecked")
    private boolean member(Map<String, Object> contact) {
        synchronized (backend) {
            for (Backend.Account a : backend.accounts) {
                for (String phone : (List<String>) contact.get("phones"))
                    if (a.mobile != null && !a.mobile.isEmpty() && phone.endsWith(a.mobile))
                        return true;
                if (a.email != null && ((List<String>) contact.get("emails")).contains(a.email.toLowerCase()))
                    return true;
            }
        }
        return false;
    }

    private Object invite(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        int contact = r.json().path("contactId").asInt();
        if (contact <= 0)
            return answer(400, "No contact to invite");
        if (contactsOf(me).stream().noneMatch(c -> c.get("contactId").equals(contact)))
            return answer(404, "No such contact");
        synchronized (this) {
            invites.add(me.uid + " -> " + contact);
        }
        return answer(200, "Invitation sent");
    }

    private Object upload(Backend.Request r) throws Exception {
        if (r.account == null)
            return answer(401, "Please sign in again");
        String file = r.params.get("uploadFile");
        if (file == null)
            return answer(400, "No file");
        String name = file.toLowerCase();
        String type = name.endsWith(".pdf") ? "pdf" : name.matches(".*\\.(mp4|3gp|mkv|webm)") ? "video"
                : name.matches(".*\\.(m4a|aac|mp3|amr|ogg|wav|mpeg)") ? "audio" : "image"; // the app records voice to .mpeg
        String mime = type.equals("pdf") ? "application/pdf" : type.equals("video") ? "video/mp4"
                : type.equals("audio") ? "audio/aac" : "image/jpeg";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mediaPath", "media/" + codes.getAndIncrement() + "/" + file);
        data.put("mediaType", type);
        data.put("mimeType", mime);
        Map<String, Object> body = answer(200, "Success");
        body.put("sid", r.params.containsKey("sid") ? Integer.parseInt(r.params.get("sid")) : 0);
        body.put("data", data);
        return body;
    }

    /** Adds a notification for a doctor (what the server does when someone follows, comments...). */
    public synchronized Notification notify(Backend.Account to, String text, String deepLink) {
        Notification n = new Notification();
        n.code = "PN" + codes.getAndIncrement();
        n.to = to;
        n.text = text;
        n.deepLink = deepLink;
        n.created = System.currentTimeMillis();
        notifications.add(n);
        return n;
    }

    /** How many of the doctor's notifications are not seen yet (the app's base config carries it too). */
    public synchronized int unseen(Backend.Account me) {
        int unseen = 0;
        for (Notification n : notifications)
            if (n.to == me && !n.seen)
                unseen++;
        return unseen;
    }

    private Object notificationList(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode json = r.json();
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(20);
        List<Object> list = new ArrayList<>();
        int unseen = unseen(me);
        synchronized (this) {
            List<Notification> mine = new ArrayList<>();
            for (int i = notifications.size() - 1; i >= 0; i--)
                if (notifications.get(i).to == me)
                    mine.add(notifications.get(i));
            for (int i = start; i < mine.size() && list.size() < max; i++) {
                Notification n = mine.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("pnCode", n.code);
                item.put("richContent", n.text);
                item.put("deepLink", n.deepLink);
                item.put("created", n.created);
                item.put("read", n.read);
                item.put("seen", n.seen);
                list.add(item);
            }
        }
        Map<String, Object> body = answer(200, "Success");
        body.put("pushNotifications", list);
        body.put("unseenNotificationCount", unseen);
        return body;
    }

    private Object markNotificationRead(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        String code = text(r.json(), "pnCode");
        synchronized (this) {
            for (Notification n : notifications)
                if (n.code.equals(code) && n.to == me) {
                    n.read = true;
                    return answer(200, "Success");
                }
        }
        return answer(404, "No such notification");
    }

    private Object markAllSeen(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        synchronized (this) {
            for (Notification n : notifications)
                if (n.to == me)
                    n.seen = true;
        }
        return answer(200, "Success");
    }

    synchronized Map<String, boolean[]> settingsOf(Backend.Account a) {
        return settings.computeIfAbsent(a, k -> {
            Map<String, boolean[]> s = new LinkedHashMap<>();
            for (String e : EVENTS)
                s.put(e, new boolean[]{true, false, true});
            return s;
        });
    }

    private Object getSettings(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        List<Object> events = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, boolean[]> e : settingsOf(me).entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userNotificationEvent", e.getKey());
                item.put("sendEmail", e.getValue()[0]);
                item.put("sendSms", e.getValue()[1]);
                item.put("sendPn", e.getValue()[2]);
                events.add(item);
            }
        }
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("eventNotificationSettings", events);
        Map<String, Object> body = answer(200, "Success");
        body.put("userNotificationSetting", setting);
        return body;
    }

    private Object updateSettings(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return answer(401, "Please sign in again");
        JsonNode events = r.json().path("notificationSetting").path("eventNotificationSettings");
        synchronized (this) {
            Map<String, boolean[]> mine = settingsOf(me);
            for (JsonNode e : events) {
                String event = text(e, "userNotificationEvent");
                if (!mine.containsKey(event))
                    return answer(400, "No such notification event");
                mine.put(event, new boolean[]{e.path("sendEmail").asBoolean(), e.path("sendSms").asBoolean(), e.path("sendPn").asBoolean()});
            }
        }
        return answer(200, "Settings saved");
    }

    private Object registerDevice(Backend.Request r) throws Exception {
        if (r.account == null)
            return answer(401, "Please sign in again");
        String id = r.params.get("pnCode");
        if (id == null || id.isEmpty())
            return answer(400, "No device id");
        synchronized (this) {
            devices.put(r.account, id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceId", r.params.get("deviceId"));
        data.put("pnCode", id);
        return Backend.ok(data);
    }
}
