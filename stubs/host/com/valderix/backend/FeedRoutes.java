// Backend stand-in: the calls of the doctors' feed, posts, comments, composer, news and quiz, with the state they keep.
package com.valderix.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedRoutes {
    final Backend backend;

    /** One post of the doctors' feed, with what doctors did to it. */
    public static class Post {
        public final String code;
        public final Backend.Account author;
        public String type = "POST", text, title, source;
        public Post parent;
        public boolean deleted;
        public final Set<Backend.Account> likes = new LinkedHashSet<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();
        public final List<String> pollOptions = new ArrayList<>();
        public final Map<Backend.Account, Integer> votes = new LinkedHashMap<>();
        public final List<String> media = new ArrayList<>(), taggedUsers = new ArrayList<>(), keywords = new ArrayList<>(), easyComments = new ArrayList<>();
        public int shares;
        /** A sponsor's post: shown in its sponsor's feed, not in the doctors' feed. */
        public boolean sponsored;
        /** A webinar's recording (a YouTube link), when it started, and who watched it. */
        public String webinarUrl;
        public long webinarOn;
        public final Set<Backend.Account> webinarViews = new LinkedHashSet<>();

        Post(String code, Backend.Account author) {
            this.code = code;
            this.author = author;
        }
    }

    /** The keywords a post may be tagged with: the specialities, then any a test adds. A keyword's id is its place here, from 1. */
    public final List<String> keywords = Collections.synchronizedList(new ArrayList<>());

    /** Every post, newest first. */
    public final List<Post> posts = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger codes = new AtomicInteger(1);

    FeedRoutes(Backend backend) {
        this.backend = backend;
        backend.route("d2d/feed/v1", r -> r.account == null ? 401 : feed(r));
        backend.route("d2d/viewFeed", r -> r.account == null ? 401 : v2(new LinkedHashMap<>()));
        backend.route("d2d/post/detail/v1", r -> r.account == null ? 401 : detail(r));
        backend.route("d2d/post/comments/v1", r -> r.account == null ? 401 : comments(r));
        backend.route("d2d/postInteraction/v1", r -> r.account == null ? 401 : interact(r));
        backend.route("d2d/createPost/v1", r -> r.account == null ? 401 : create(r));
        backend.route("d2d/deletePost", r -> r.account == null ? 401 : delete(r));
        backend.route("d2d/get/post/interactions/users/v1", r -> r.account == null ? 401 : likers(r));
        backend.route("d2d/get/news", r -> r.account == null ? 401 : news(r));
        backend.route("d2d/media/upload", r -> r.account == null ? 401 : upload(r));
        backend.route("d2d/postPreview", r -> r.account == null ? 401 : preview(r));
        backend.route("d2d/mark/webinar/view/event", r -> r.account == null ? 401 : webinarView(r));
        backend.route("v3/get/swan/content", r -> r.account == null ? 401 : swanContent(r));
        backend.route("d2d/getSwanPosts", r -> r.account == null ? 401 : swanPosts(r));
        backend.route("d2d/get/quiz", r -> r.account == null ? 401 : quiz(r));
        backend.route("d2d/quiz/completed", r -> r.account == null ? 401 : quizAnswer(r));
        backend.route("d2d/news/detail/v1", r -> r.account == null ? 401 : detail(r));
        backend.route("d2d/getNetworkDoctors", r -> r.account == null ? 401 : doctors(r));
        backend.route("d2d/getkeywords", r -> r.account == null ? 401 : keywords(r));
        backend.route("d2d/suggested/feed", r -> r.account == null ? 401 : related(r));
        backend.route("d2d/urlPreview", r -> r.account == null ? 401 : linkPreview(r));
        backend.route("d2d/getPostForEdit", r -> r.account == null ? 401 : forEdit(r));
        backend.route("d2d/comment/detail/v1", r -> r.account == null ? 401 : commentDetail(r));
        for (List<String> stream : backend.onboarding.specialities.values())
            keywords.addAll(stream);
    }

    /** A MedShorts news item the editors publish: a post of type NEWS, which doctors can like and comment on. */
    public synchronized Post publishNews(String title, String text, String source) {
        Post post = new Post("N" + codes.getAndIncrement(), null);
        post.type = "NEWS";
        post.title = title;
        post.text = text;
        post.source = source;
        posts.add(0, post);
        return post;
    }

    Object news(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        int start = in.path("start").asInt(), max = in.path("maxResults").asInt(0) > 0 ? in.path("maxResults").asInt() : 10;
        List<Map<String, Object>> news = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts)
                if ("NEWS".equals(p.type) && !p.deleted) {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("code", p.code);
                    n.put("title", p.title);
                    n.put("content", p.text);
                    n.put("sourceName", p.source);
                    n.put("liked", p.likes.contains(r.account));
                    n.put("likeCount", p.likes.size());
                    n.put("commentCount", p.comments.size());
                    news.add(n);
                }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("news", news.subList(Math.min(start, news.size()), Math.min(start + max, news.size())));
        return v2(body);
    }

    /**
     * Posts to read next under a post (pageType pdp) or a news item (ndp): the others of its kind by the same
     * author (news: all other news) or sharing a keyword with it, newest first.
     */
    Object related(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        boolean news = "ndp".equals(in.path("pageType").asText());
        Post shown = post(in.path("feedCodes").path(0).asText());
        List<Object> items = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts)
                if (shown != null && p != shown && !p.deleted && !p.sponsored && (news ? "NEWS".equals(p.type) : p.author != null) && items.size() < 5
                        && (p.author == shown.author || p.keywords.stream().anyMatch(shown.keywords::contains)))
                    items.add(news ? story(p, r.account) : Map.of("itemsInStory", List.of(story(p, r.account))));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(news ? "news" : "stories", items);
        return v2(body);
    }

    /** The doctors to mention or tag: every other doctor whose name has the query in it, sponsors aside. */
    Object doctors(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        String query = in.path("query").asText("").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> users = new ArrayList<>();
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (a != r.account && a.name.toLowerCase(Locale.ROOT).contains(query) && users.size() < in.path("maxResults").asInt(10)
                        && sponsors.stream().noneMatch(s -> s.account == a))
                    users.add(user(a, r.account));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("users", users);
        return v2(body);
    }

    Map<String, Object> keyword(String keyword) {
        return Map.of("keywordId", keywords.indexOf(keyword) + 1, "keyword", keyword, "type", "SPECIALITY");
    }

    /** The keywords that have the query in them. */
    Object keywords(Backend.Request r) throws Exception {
        String query = r.json().path("query").asText("").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (keywords) {
            for (String k : keywords)
                if (k.toLowerCase(Locale.ROOT).contains(query))
                    found.add(keyword(k));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("keywords", found);
        return v2(body);
    }

    /** A link's preview, read from the page it names: its title, description, picture and site. */
    Object linkPreview(Backend.Request r) throws Exception {
        String url = r.json().path("url").asText();
        URI uri = URI.create(url.contains("://") ? url : "http://" + url);
        String page;
        try {
            java.net.URLConnection connection = uri.toURL().openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            return refused("This link can't be previewed");
        }
        Map<String, String> meta = new HashMap<>();
        for (Matcher tag = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE).matcher(page); tag.find(); ) {
            Matcher name = Pattern.compile("(?:name|property)=\"([^\"]+)\"").matcher(tag.group());
            Matcher content = Pattern.compile("content=\"([^\"]*)\"").matcher(tag.group());
            if (name.find() && content.find())
                meta.putIfAbsent(name.group(1).toLowerCase(Locale.ROOT), content.group(1));
        }
        Matcher title = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE).matcher(page);
        Matcher img = Pattern.compile("<img\\s[^>]*src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE).matcher(page);
        String image = meta.getOrDefault("og:image", img.find() ? img.group(1) : null);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", meta.getOrDefault("og:title", title.find() ? title.group(1).trim() : null));
        body.put("description", meta.getOrDefault("og:description", meta.get("description")));
        body.put("imageOptions", image == null ? List.of() : List.of(uri.resolve(image).toString()));
        body.put("website", uri.getHost());
        return v2(body);
    }

    /** The author's post as the composer reopens it: its text (a mention is "@" and the doctor's uid), the doctors and keywords tagged, its media. */
    Object forEdit(Backend.Request r) throws Exception {
        Post p = post(r.json().path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        if (p.author != r.account)
            return refused("Only the author can edit this post");
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("rawContent", p.text);
        content.put("richContent", p.text);
        content.put("media", media(p));
        Map<String, Object> tagged = new LinkedHashMap<>();
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (p.taggedUsers.contains(a.uid))
                    tagged.put(a.uid, user(a, r.account));
        }
        List<Map<String, Object>> keywords = new ArrayList<>();
        for (String k : p.keywords)
            keywords.add(keyword(k));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("postCode", p.code);
        body.put("postType", p.type);
        body.put("content", content);
        body.put("taggedUsers", tagged);
        body.put("keywords", keywords);
        return v2(body);
    }

    /** One comment with its replies, found by its code; none when it was deleted. */
    synchronized Object commentDetail(Backend.Request r) throws Exception {
        String code = r.json().path("commentCode").asText();
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (posts) {
            for (Post p : posts)
                for (Map<String, Object> c : p.comments)
                    if (!p.deleted && c.get("code").equals(code))
                        body.put("comment", c);
        }
        return v2(body);
    }

    /** A post published by the account, as the composer's call stores it. */
    public synchronized Post publish(Backend.Account author, String text) {
        Post post = new Post("P" + codes.getAndIncrement(), author);
        post.text = text;
        posts.add(0, post);
        return post;
    }

    public Post post(String code) {
        synchronized (posts) {
            for (Post p : posts)
                if (p.code.equals(code) && !p.deleted)
                    return p;
        }
        return null;
    }

    static Map<String, Object> v2(Map<String, Object> body) {
        body.put("status", Backend.status(200, "Success"));
        return body;
    }

    static Map<String, Object> refused(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(400, message));
        return body;
    }

    Map<String, Object> user(Backend.Account a, Backend.Account viewer) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("personUid", a.uid);
        u.put("displayName", a.name);
        u.put("title", "Doctor");
        u.put("currentUserType", "DOCTOR");
        // who follows whom is kept by the profile calls (d2d/followUser, d2d/unfollowUser); one's own posts offer no follow
        u.put("followee", a == viewer || backend.profile.follows.contains(viewer.uid + ">" + a.uid));
        return u;
    }

    Map<String, Object> story(Post p, Backend.Account viewer) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("postCode", p.code);
        s.put("postType", p.type);
        s.put("title", p.title);
        s.put("richText", p.text);
        if (p.author != null)
            s.put("postedBy", user(p.author, viewer));
        s.put("likeCount", p.likes.size());
        s.put("alreadyLiked", p.likes.contains(viewer));
        s.put("commentCount", p.comments.size());
        s.put("sharedCount", p.shares);
        s.put("showCommentBox", true);
        // one-tap replies offered under the post
        s.put("easyComments", p.easyComments);
        // the latest comments ride along with the post; the rest come from d2d/post/comments/v1
        s.put("selectiveComments", new ArrayList<>(p.comments.subList(Math.max(0, p.comments.size() - 3), p.comments.size())));
        if (!p.media.isEmpty())
            s.put("postMedia", media(p));
        if (!p.pollOptions.isEmpty()) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (int i = 0; i < p.pollOptions.size(); i++) {
                int index = i, count = (int) p.votes.values().stream().filter(v -> v == index).count();
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("optionIndex", i);
                o.put("displayName", p.pollOptions.get(i));
                o.put("voteCount", count);
                o.put("votePercentage", p.votes.isEmpty() ? 0 : 100 * count / p.votes.size());
                o.put("selected", Integer.valueOf(i).equals(p.votes.get(viewer)));
                options.add(o);
            }
            s.put("pollInfo", Map.of("options", options, "expired", false));
            s.put("voteCount", p.votes.size());
            s.put("voted", p.votes.containsKey(viewer));
        }
        if (p.parent != null)
            s.put("parentPost", story(p.parent, viewer));
        if (p.webinarUrl != null) {
            s.put("webinarUrl", p.webinarUrl);
            s.put("webinarOn", p.webinarOn);
        }
        return s;
    }

    /** The post's pictures, videos and PDFs, each with its type. */
    static List<Map<String, Object>> media(Post p) {
        List<Map<String, Object>> media = new ArrayList<>();
        for (String m : p.media)
            media.add(Map.of("mediaSrc", m, "absoluteMediaSrc", m, "mediaType", m.endsWith(".pdf") ? "PDF" : m.endsWith(".mp4") || m.contains("youtube.com/") ? "VIDEO" : "IMAGE"));
        return media;
    }

    Object feed(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        int start = in.path("start").asInt(), max = in.path("maxResults").asInt(10);
        List<Map<String, Object>> stories = new ArrayList<>();
        List<Post> live = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts)
                if (!p.deleted && p.author != null && !p.sponsored)
                    live.add(p);
        }
        for (Post p : live.subList(Math.min(start, live.size()), Math.min(start + max, live.size())))
            stories.add(Map.of("itemsInStory", List.of(story(p, r.account))));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("stories", stories);
        body.put("hasMore", start + max < live.size());
        body.put("trackerCode", "T" + r.account.userId);
        // where the feed takes sponsors' cards (fetched with v3/get/swan/content)
        if (!sponsors.isEmpty())
            body.put("swanConfigDTOs", List.of(Map.of("posNums", "2", "posType", "FEED", "pageType", "FEED")));
        return v2(body);
    }

    Object detail(Backend.Request r) throws Exception {
        Post p = post(r.json().path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("story", story(p, r.account));
        return v2(body);
    }

    /** A quiz a doctor publishes; each doctor's attempt keeps the options chosen per question and whether it was finished. */
    public static class Quiz {
        public final String code, title;
        public final Backend.Account author;
        final List<Map<String, Object>> questions = new ArrayList<>();
        public final Map<Backend.Account, Map<String, List<String>>> answers = new LinkedHashMap<>();
        public final Set<Backend.Account> completed = new LinkedHashSet<>();

        Quiz(String code, String title, Backend.Account author) {
            this.code = code;
            this.title = title;
            this.author = author;
        }

        /** Adds a single-choice question; answer is the index of the right option. */
        public Quiz ask(String question, String tip, int answer, String... options) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < options.length; i++)
                list.add(Map.of("index", i, "text", options[i], "isAnswer", i == answer));
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("title", question);
            q.put("questionType", "SS");
            q.put("tip", tip);
            // the question's picture slot (the screen reads its first entry); these quizzes carry none
            q.put("questionMedias", List.of(Map.of("type", "IMAGE")));
            q.put("options", list);
            questions.add(q);
            return this;
        }
    }

    public final Map<String, Quiz> quizzes = Collections.synchronizedMap(new LinkedHashMap<>());

    public Quiz publishQuiz(Backend.Account author, String title) {
        Quiz quiz = new Quiz("Q" + codes.getAndIncrement(), title, author);
        quizzes.put(quiz.code, quiz);
        return quiz;
    }

    Object quiz(Backend.Request r) {
        Quiz quiz = quizzes.get(r.params.get("code"));
        if (quiz == null)
            return refused("This quiz is no longer available");
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("code", quiz.code);
        dto.put("title", quiz.title);
        dto.put("type", "QUIZ");
        dto.put("renderType", "QUIZ");
        dto.put("quizQuestions", quiz.questions);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("quizAttemptCode", quiz.code + "-" + r.account.userId);
        body.put("quizDTO", dto);
        // the doctor card of the result screen
        body.put("user", user(quiz.author, r.account));
        return v2(body);
    }

    /** One answered question (completed=false), or the end of the attempt (completed=true). */
    synchronized Object quizAnswer(Backend.Request r) {
        String p = "quizCompletedRequestDTO.";
        Quiz quiz = quizzes.get(r.params.get(p + "quizCode"));
        if (quiz == null || !(quiz.code + "-" + r.account.userId).equals(r.params.get(p + "quizAttemptCode")))
            return refused("This quiz attempt is not yours");
        if ("true".equals(r.params.get(p + "completed"))) {
            quiz.completed.add(r.account);
        } else {
            List<String> chosen = new ArrayList<>();
            for (int i = 0; r.params.containsKey(p + "attemptedQuesInfo.optionsSelected[" + i + "].selectedOptionText"); i++)
                chosen.add(r.params.get(p + "attemptedQuesInfo.optionsSelected[" + i + "].selectedOptionText"));
            quiz.answers.computeIfAbsent(r.account, a -> new LinkedHashMap<>()).put(r.params.get(p + "attemptedQuesInfo.title"), chosen);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("successful", true);
        return v2(body);
    }

    synchronized Object webinarView(Backend.Request r) throws Exception {
        Post p = post(r.json().path("webinarCode").asText());
        if (p == null || p.webinarUrl == null)
            return refused("This webinar is no longer available");
        p.webinarViews.add(r.account);
        return v2(new LinkedHashMap<>());
    }

    /** A sponsor: the card the feed shows, the button that opens the sponsor's own feed, and the pixels its card hit on this backend. */
    public static class Sponsor {
        public final Backend.Account account;
        public final String card, button;
        public final List<String> pixels = Collections.synchronizedList(new ArrayList<>());

        Sponsor(Backend.Account account, String card, String button) {
            this.account = account;
            this.card = card;
            this.button = button;
        }
    }

    public final List<Sponsor> sponsors = Collections.synchronizedList(new ArrayList<>());

    public Sponsor sponsor(String name, String card, String button) {
        Sponsor sponsor = new Sponsor(backend.createAccount(name, name.replace(' ', '.') + "@sponsor.example", "90000" + (10000 + sponsors.size()), "secret1"), card, button);
        for (String pixel : new String[]{"IMPR", "CLKD"})
            backend.route("swan/pixel/" + sponsor.account.userId + "/" + pixel, r -> {
                sponsor.pixels.add(pixel);
                return v2(new LinkedHashMap<>());
            });
        sponsors.add(sponsor);
        return sponsor;
    }

    public Post sponsoredPost(Sponsor sponsor, String text) {
        Post p = publish(sponsor.account, text);
        p.sponsored = true;
        return p;
    }

    /** Sponsors' cards, one for each slot the page asks for (spcDTO[i].posNums, comma-separated), placed there. */
    Object swanContent(Backend.Request r) {
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; r.params.containsKey("spcDTO[" + i + "].posNums"); i++)
            for (String n : r.params.get("spcDTO[" + i + "].posNums").split(","))
                slots.add(Integer.parseInt(n.trim()));
        List<Map<String, Object>> cards = new ArrayList<>();
        synchronized (sponsors) {
            for (Sponsor s : sponsors) {
                if (cards.size() == slots.size())
                    break;
                String pixels = backend.baseUrl() + "swan/pixel/" + s.account.userId + "/";
                String feed = "valderix://www.valderix.example/d2d/swan/feed?username=" + s.account.uid;
                Map<String, Object> cta = Map.of("ctaText", s.button, "type", "LINK", "dUrl", feed);
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("code", "S" + s.account.userId);
                card.put("type", "FEED");
                card.put("tag", "Sponsored");
                card.put("body", s.card);
                card.put("deepLink", feed);
                card.put("extPixels", Map.of("IMPR", pixels + "IMPR", "CLKD", pixels + "CLKD"));
                card.put("mediaList", List.of(Map.of("type", "image", "t", s.account.name, "ctas", List.of(cta))));
                card.put("position", slots.get(cards.size()));
                cards.add(card);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("swanContent", cards);
        return v2(body);
    }

    /** A sponsor's own feed: its sponsored posts, newest first, a page at a time. */
    Object swanPosts(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        Sponsor sponsor = null;
        synchronized (sponsors) {
            for (Sponsor s : sponsors)
                if (s.account.uid.equals(in.path("username").asText()))
                    sponsor = s;
        }
        if (sponsor == null)
            return refused("No such sponsor");
        List<Post> mine = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts)
                if (p.sponsored && p.author == sponsor.account && !p.deleted)
                    mine.add(p);
        }
        int start = in.path("start").asInt(), max = in.path("maxResults").asInt(10);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Post p : mine.subList(Math.min(start, mine.size()), Math.min(start + max, mine.size())))
            page.add(story(p, r.account));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", sponsor.account.name);
        body.put("posts", page);
        return v2(body);
    }

    /** A picture, video or PDF for a post: it is kept under media/ and its address handed back for the post to carry. */
    Object upload(Backend.Request r) {
        String file = r.params.get("uploadFile");
        if (file == null || file.isEmpty())
            return refused("Choose a file to upload");
        String type = file.endsWith(".pdf") ? "PDF" : file.endsWith(".mp4") ? "VIDEO" : "IMAGE";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mediaPath", backend.baseUrl() + "media/" + codes.getAndIncrement() + "/" + file);
        data.put("mediaType", type);
        data.put("mimeType", type.equals("PDF") ? "application/pdf" : type.equals("VIDEO") ? "video/mp4" : "image/jpeg");
        return Backend.ok(data);
    }

    /** The card a re-share shows of the post it shares: its author, text and first picture. */
    Object preview(Backend.Request r) throws Exception {
        Post p = post(r.json().path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", p.title != null ? p.title : p.author.name);
        body.put("description", p.text);
        body.put("previewImage", p.media.isEmpty() ? null : p.media.get(0));
        body.put("viaSource", p.author != null ? p.author.name : p.source);
        return v2(body);
    }

    Object comments(Backend.Request r) throws Exception {
        Post p = post(r.json().path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("comments", new ArrayList<>(p.comments));
        return v2(body);
    }

    Map<String, Object> metrics(Post p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storyCode", p.code);
        m.put("likeCount", p.likes.size());
        m.put("commentCount", p.comments.size());
        m.put("shareCount", p.shares);
        m.put("voteCount", p.votes.size());
        return m;
    }

    /** When a comment or reply was written; it goes out in the form the app shows as it is: "just now", "5 mins ago", "2 hours ago", "3 days ago", then the date. */
    public static final class Written {
        public final long at;

        public Written(long at) {
            this.at = at;
        }

        @com.fasterxml.jackson.annotation.JsonValue
        @Override
        public String toString() {
            long ago = Math.max(0, System.currentTimeMillis() - at) / 60000;
            String[] units = {"min", "hour", "day"};
            int[] sizes = {60, 24, 7};
            for (int i = 0; i < units.length; ago /= sizes[i++])
                if (ago < sizes[i])
                    return ago < 1 ? "just now" : ago + " " + units[i] + (ago == 1 ? "" : "s") + " ago";
            return new java.text.SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new java.util.Date(at));
        }
    }

    /** A comment on the post (type COMMENT) or a reply to one (REPLY), as the app reads it. */
    Map<String, Object> remark(Post p, Backend.Account author, String text, String type) {
        Map<String, Object> remark = new LinkedHashMap<>();
        remark.put("code", "C" + codes.getAndIncrement());
        remark.put("postCode", p.code);
        // a mention goes out as the app sent it ("@" and the doctor's uid) and reads as the doctor's name
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                text = text.replace("@" + a.uid, "@" + a.name);
        }
        remark.put("richComment", text);
        remark.put("commentType", type);
        remark.put("userInfo", user(author, author));
        remark.put("created", new Written(System.currentTimeMillis()));
        remark.put("replies", new ArrayList<Map<String, Object>>());
        return remark;
    }

    /** A comment on the post, with the picture it carries (or none). */
    public synchronized Map<String, Object> comment(Post p, Backend.Account author, String text, String picture) {
        Map<String, Object> comment = remark(p, author, text, "COMMENT");
        if (picture != null)
            comment.put("media", Map.of("mediaType", "IMAGE", "mediaSrc", picture, "absoluteMediaSrc", picture));
        p.comments.add(comment);
        return comment;
    }

    /** A reply to one of the post's comments. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> reply(Post p, Map<String, Object> comment, Backend.Account author, String text) {
        Map<String, Object> reply = remark(p, author, text, "REPLY");
        List<Map<String, Object>> replies = (List<Map<String, Object>>) comment.get("replies");
        replies.add(reply);
        comment.put("replyCount", replies.size());
        return reply;
    }

    /** Whether the comment or reply is the one with that code, written by that doctor. */
    static boolean written(Map<?, ?> remark, String code, Backend.Account by) {
        return remark.get("code").equals(code) && ((Map<?, ?>) remark.get("userInfo")).get("personUid").equals(by.uid);
    }

    synchronized Object interact(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        Post p = post(in.path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sid", in.path("sid").asText(null));
        String type = in.path("itype").asText();
        switch (type) {
            case "SIMPLE_REACTION":
                if (in.path("undo").asBoolean())
                    p.likes.remove(r.account);
                else
                    p.likes.add(r.account);
                break;
            case "POLL_VOTE":
                int option = in.path("optionIndex").asInt();
                if (option < 0 || option >= p.pollOptions.size() || p.votes.containsKey(r.account))
                    return refused("You can't vote on this poll");
                p.votes.put(r.account, option);
                break;
            case "COMMENT":
                if ("DELETE".equals(in.path("commentRequestType").asText())) {
                    p.comments.removeIf(c -> written(c, in.path("commentCode").asText(), r.account));
                    break;
                }
                String text = in.path("comment").asText("").trim();
                if (text.isEmpty() && in.path("mediaSource").isMissingNode())
                    return refused("Write a comment first");
                body.put("comment", comment(p, r.account, text, in.path("mediaSource").asText(null)));
                break;
            case "REPLY":
                Map<String, Object> comment = p.comments.stream().filter(c -> c.get("code").equals(in.path("commentCode").asText())).findFirst().orElse(null);
                if (comment == null)
                    return refused("This comment is no longer available");
                if ("DELETE".equals(in.path("replyRequestType").asText())) {
                    List<?> replies = (List<?>) comment.get("replies");
                    replies.removeIf(c -> written((Map<?, ?>) c, in.path("replyCode").asText(), r.account));
                    comment.put("replyCount", replies.size());
                } else if (in.path("reply").asText("").trim().isEmpty()) {
                    return refused("Write a reply first");
                } else {
                    body.put("reply", reply(p, comment, r.account, in.path("reply").asText().trim()));
                }
                break;
            case "SHARE":
                Post share = publish(r.account, in.path("sharedContent").asText(in.path("comment").asText("")));
                share.parent = p;
                p.shares++;
                break;
            default:
                return refused("Unknown interaction " + type);
        }
        body.put("metrics", metrics(p));
        return v2(body);
    }

    synchronized Object create(Backend.Request r) throws Exception {
        JsonNode in = r.json(), content = in.path("content");
        String text = content.path("rawContent").asText(content.path("richContent").asText("")).trim();
        JsonNode options = content.path("pollContent").path("options");
        if (text.isEmpty() && !options.isArray())
            return refused("Write something to post");
        Post p = in.hasNonNull("postCode") ? post(in.path("postCode").asText()) : null;
        if (p != null && p.author != r.account)
            return refused("Only the author can edit this post");
        if (p == null)
            p = publish(r.account, text);
        p.text = content.path("richContent").asText(text);
        if (in.hasNonNull("postType"))
            p.type = in.path("postType").asText();
        p.pollOptions.clear();
        for (JsonNode o : options)
            p.pollOptions.add(o.path("displayName").asText());
        p.media.clear();
        for (JsonNode m : content.path("media"))
            p.media.add(m.path("mediaSrc").asText());
        p.taggedUsers.clear();
        for (JsonNode t : in.path("taggedUsers"))
            p.taggedUsers.add(t.asText());
        p.keywords.clear();
        for (JsonNode k : in.path("keywords"))
            p.keywords.add(k.path("keyword").asText());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("story", story(p, r.account));
        return v2(body);
    }

    synchronized Object delete(Backend.Request r) throws Exception {
        Post p = post(r.json().path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        if (p.author != r.account)
            return refused("Only the author can delete this post");
        p.deleted = true;
        return v2(new LinkedHashMap<>());
    }

    /** The doctors who liked (interactionType LIKE) or re-shared (SHARE) the post, a page at a time. */
    Object likers(Backend.Request r) throws Exception {
        JsonNode in = r.json();
        Post p = post(in.path("postCode").asText());
        if (p == null)
            return refused("This post is no longer available");
        List<Backend.Account> who = new ArrayList<>();
        if ("SHARE".equals(in.path("interactionType").asText())) {
            synchronized (posts) {
                for (Post share : posts)
                    if (share.parent == p && !who.contains(share.author))
                        who.add(share.author);
            }
        } else {
            who.addAll(p.likes);
        }
        int start = in.path("start").asInt(), max = in.path("maxResults").asInt(0) > 0 ? in.path("maxResults").asInt() : 10;
        List<Map<String, Object>> users = new ArrayList<>();
        for (Backend.Account a : who.subList(Math.min(start, who.size()), Math.min(start + max, who.size())))
            users.add(user(a, r.account));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userInfo", users);
        return v2(body);
    }
}
