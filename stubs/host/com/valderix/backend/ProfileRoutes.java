// Backend stand-in: the calls of doctor profiles, membership, points, search, people-you-may-know, with the state they keep.
package com.valderix.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileRoutes {
    final Backend backend;

    /** What a doctor's profile shows beside the account's name. */
    public static class Profile {
        public String speciality = "", city = "", intro = "";
    }

    /** Points a doctor earned: when, why, how many. */
    public static class Points {
        public long date;
        public String remarks;
        public int points;
    }

    public final Map<Backend.Account, Profile> profiles = new LinkedHashMap<>();
    /** Who follows whom, as "follower uid>followee uid". */
    public final Set<String> follows = new LinkedHashSet<>();
    /** Recommendations, as "recommender uid>recommended uid", with their texts. */
    public final Map<String, String> recommendations = new LinkedHashMap<>();
    public final Map<Backend.Account, List<Points>> points = new LinkedHashMap<>();
    /** The network onboarding steps each doctor has finished ("PYMK", "WALKTHROUGH"). */
    public final Map<Backend.Account, Set<String>> nuxDone = new LinkedHashMap<>();

    ProfileRoutes(Backend backend) {
        this.backend = backend;
        backend.route("d2d/getCareerMinInfo", r -> minInfo(r));
        backend.route("d2d/getCareerDetailInfo", r -> detailInfo(r));
        backend.route("d2d/getUserActivities/v1", r -> activities(r));
        backend.route("d2d/followUser", r -> follow(r));
        backend.route("d2d/unfollowUser", r -> unfollow(r));
        backend.route("d2d/getFollowers", r -> followList(r, true));
        backend.route("d2d/getFollowees", r -> followList(r, false));
        backend.route("v3/network/user/d2d/recommend", r -> recommend(r));
        backend.route("d2d/get/points/history", r -> pointsHistory(r));
        backend.route("d2d/getPymkOnBoardingSuggestions", r -> suggestions(r));
        backend.route("d2d/getUserRecommendations", r -> suggestions(r));
        backend.route("v3/nux/pymk/done", r -> nuxDone(r, "PYMK", "PYMK"));
        backend.route("v3/nux/walkthrough/done", r -> nuxDone(r, "WALKTHROUGH", "NW-W-PEND"));
    }

    public synchronized Profile profile(Backend.Account a) {
        return profiles.computeIfAbsent(a, k -> new Profile());
    }

    /** Adds points to a doctor's history (what the server does when a doctor posts, answers...). */
    public synchronized void earn(Backend.Account a, long date, String remarks, int amount) {
        Points p = new Points();
        p.date = date;
        p.remarks = remarks;
        p.points = amount;
        points.computeIfAbsent(a, k -> new ArrayList<>()).add(p);
    }

    /** The doctor a request names by personUid or username; the caller when it names none. */
    Backend.Account named(JsonNode json, Backend.Account me) {
        String uid = DoctorChatRoutes.text(json, "personUid"), username = DoctorChatRoutes.text(json, "username");
        if ((uid == null || uid.isEmpty()) && (username == null || username.isEmpty()))
            return me;
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (a.uid.equals(uid) || a.email.equals(username))
                    return a;
        }
        return null;
    }

    synchronized int count(Backend.Account a, boolean followers) {
        int n = 0;
        for (String f : follows)
            if (followers ? f.endsWith(">" + a.uid) : f.startsWith(a.uid + ">"))
                n++;
        return n;
    }

    Map<String, Object> person(Backend.Account a) {
        String[] names = a.name.split(" ", 2);
        Profile p = profile(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("personUid", a.uid);
        m.put("userId", String.valueOf(a.userId));
        m.put("username", a.email);
        m.put("namePrefix", "Dr.");
        m.put("firstName", names[0]);
        m.put("lastName", names.length > 1 ? names[1] : "");
        m.put("nameInitials", "" + names[0].charAt(0) + (names.length > 1 ? names[1].charAt(0) : ""));
        m.put("specialityName", p.speciality);
        m.put("city", p.city);
        return m;
    }

    private Object minInfo(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        Backend.Account who = named(r.json(), me);
        if (who == null)
            return DoctorChatRoutes.answer(404, "No such doctor");
        Map<String, Object> info = person(who);
        Profile p = profile(who);
        info.put("intro", p.intro);
        info.put("currentUserType", "DOCTOR");
        synchronized (this) {
            info.put("follwed", follows.contains(me.uid + ">" + who.uid));
            info.put("recommended", recommendations.containsKey(me.uid + ">" + who.uid));
        }
        List<Object> items = new ArrayList<>();
        items.add(Map.of("desc", count(who, true) + " followers, " + count(who, false) + " following"));
        info.put("profileDetailItems", items);
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put("self", who == me);
        body.put("info", info);
        return body;
    }

    private Object detailInfo(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        Backend.Account who = named(r.json(), me);
        if (who == null)
            return DoctorChatRoutes.answer(404, "No such doctor");
        Profile p = profile(who);
        Map<String, Object> career = new LinkedHashMap<>();
        career.put("about", p.intro);
        career.put("followersCount", count(who, true));
        career.put("followeesCount", count(who, false));
        List<Object> followers = new ArrayList<>(), followees = new ArrayList<>(), recos = new ArrayList<>();
        synchronized (this) {
            for (Backend.Account a : accounts()) {
                // the first five of each; the full lists are paged by getFollowers / getFollowees
                if (follows.contains(a.uid + ">" + who.uid) && followers.size() < 5)
                    followers.add(person(a));
                if (follows.contains(who.uid + ">" + a.uid) && followees.size() < 5)
                    followees.add(person(a));
                String reco = recommendations.get(a.uid + ">" + who.uid);
                if (reco != null) {
                    Map<String, Object> by = person(a), m = new LinkedHashMap<>();
                    m.put("recoText", reco);
                    m.put("byUserName", by.get("username"));
                    m.put("byNamePrefix", by.get("namePrefix"));
                    m.put("byFirstName", by.get("firstName"));
                    m.put("byLastName", by.get("lastName"));
                    recos.add(m);
                }
            }
        }
        career.put("followers", followers);
        career.put("followees", followees);
        career.put("doctorRecos", recos);
        career.put("d2dRecoCount", recos.size());
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put("self", who == me);
        body.put("careerInfo", career);
        return body;
    }

    List<Backend.Account> accounts() {
        synchronized (backend) {
            return new ArrayList<>(backend.accounts);
        }
    }

    private Object activities(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        JsonNode json = r.json();
        Backend.Account who = named(json, me);
        if (who == null)
            return DoctorChatRoutes.answer(404, "No such doctor");
        // the posts are the feed's: this doctor's activities are the posts the feed holds by them, newest first
        List<FeedRoutes.Post> mine = new ArrayList<>();
        synchronized (backend.feed.posts) {
            for (FeedRoutes.Post p : backend.feed.posts)
                if (p.author == who && !p.deleted && !p.sponsored)
                    mine.add(p);
        }
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(10);
        List<Object> stories = new ArrayList<>();
        for (FeedRoutes.Post p : mine.subList(Math.min(start, mine.size()), Math.min(start + max, mine.size())))
            stories.add(backend.feed.story(p, me));
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put("stories", stories);
        body.put("trackerCode", "T" + me.userId);
        return body;
    }

    private Object follow(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        List<Backend.Account> toFollow = new ArrayList<>();
        for (JsonNode uid : r.json().path("userUidsToFollow")) {
            Backend.Account a = backend.doctorChat.byUid(uid.asText());
            if (a == null || a == me)
                return DoctorChatRoutes.answer(400, "No such doctor to follow");
            toFollow.add(a);
        }
        synchronized (this) {
            for (Backend.Account a : toFollow)
                if (follows.add(me.uid + ">" + a.uid))
                    backend.doctorChat.notify(a, "Dr. " + me.name + " started following you", null);
        }
        return DoctorChatRoutes.answer(200, "Success");
    }

    private Object unfollow(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        String uid = DoctorChatRoutes.text(r.json(), "userUidToUnfollow");
        synchronized (this) {
            if (!follows.remove(me.uid + ">" + uid))
                return DoctorChatRoutes.answer(400, "You don't follow this doctor");
        }
        return DoctorChatRoutes.answer(200, "Success");
    }

    private Object followList(Backend.Request r, boolean followers) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        JsonNode json = r.json();
        Backend.Account who = named(json, me);
        if (who == null)
            return DoctorChatRoutes.answer(404, "No such doctor");
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(10);
        List<Object> list = new ArrayList<>();
        int skipped = 0;
        synchronized (this) {
            for (Backend.Account a : accounts()) {
                boolean in = followers ? follows.contains(a.uid + ">" + who.uid) : follows.contains(who.uid + ">" + a.uid);
                if (!in || skipped++ < start || list.size() >= max)
                    continue;
                list.add(person(a));
            }
        }
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put(followers ? "followers" : "followees", list);
        return body;
    }

    private Object recommend(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        Backend.Account who = null;
        for (Backend.Account a : accounts())
            if (a.email.equals(r.params.get("username")))
                who = a;
        if (who == null || who == me)
            return DoctorChatRoutes.answer(400, "No such doctor to recommend");
        synchronized (this) {
            recommendations.put(me.uid + ">" + who.uid, r.params.get("recoText"));
        }
        return DoctorChatRoutes.answer(200, "Recommendation saved");
    }

    private Object pointsHistory(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        // one entry a day, newest day first
        Map<Long, List<Object>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        synchronized (this) {
            for (Points p : points.getOrDefault(me, List.of())) {
                long day = p.date - Math.floorMod(p.date, 86_400_000L);
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(Map.of("remarks", p.remarks, "points", p.points));
            }
        }
        List<Object> summary = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> e : days.entrySet())
            summary.add(Map.of("date", e.getKey(), "points", e.getValue()));
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put("pointSummary", summary);
        return body;
    }

    private Object suggestions(Backend.Request r) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        JsonNode json = r.json();
        int start = json.path("start").asInt(), max = json.path("maxResults").asInt(20);
        List<Object> items = new ArrayList<>();
        int skipped = 0;
        synchronized (this) {
            for (Backend.Account a : accounts()) {
                if (a == me || follows.contains(me.uid + ">" + a.uid) || skipped++ < start || items.size() >= max)
                    continue;
                Map<String, Object> user = new LinkedHashMap<>(DoctorChatRoutes.user(a));
                items.add(Map.of("user", user));
            }
        }
        Map<String, Object> body = DoctorChatRoutes.answer(200, "Success");
        body.put("items", items);
        return body;
    }

    private Object nuxDone(Backend.Request r, String step, String pending) throws Exception {
        Backend.Account me = r.account;
        if (me == null)
            return DoctorChatRoutes.answer(401, "Please sign in again");
        synchronized (this) {
            nuxDone.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(step);
        }
        me.pendingSteps.remove(pending); // done: the step is no longer asked on the next start
        return DoctorChatRoutes.answer(200, "Success");
    }
}
