// Backend stand-in: the calls of sign-up and onboarding, with the state they keep.
package com.valderix.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OnboardingRoutes {
    final Backend backend;

    /** What a doctor's profile holds beyond the account: speciality, sub-specialities, education, documents, PAN. */
    public static class Profile {
        public String namePrefix, gender, city;
        public Map<String, Object> speciality;
        public final List<Map<String, Object>> subSpecialities = new ArrayList<>();
        public final List<Map<String, Object>> education = new ArrayList<>();
        /** Verification documents by type (degree, collegeId, mrn, govtId): type, status, path, contentType, mimeType. */
        public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        public String panNumber, panImage, photo;
        public boolean panConsent;
        /** Clinics added during onboarding: name, address, city, locality. */
        public final List<Map<String, Object>> clinics = new ArrayList<>();
    }

    /** Reference data: the specialities of each stream (system of medicine, by the app's codes), and their sub-specialities. */
    public final Map<String, List<String>> specialities = new LinkedHashMap<>();

    {
        specialities.put("ALPTHY", List.of("General Physician", "Cardiology", "Dermatology", "Paediatrics"));
        specialities.put("AYUSH", List.of("Ayurveda", "Homeopathy"));
        specialities.put("VTRNRY", List.of("Veterinary Surgeon"));
        specialities.put("PRMDIC", List.of("Physiotherapy"));
    }
    public final Map<String, List<String>> subSpecialities = Map.of(
            "ALPTHY", List.of("Diabetology", "Interventional Cardiology", "Cosmetology"),
            "AYUSH", List.of("Panchakarma"));
    public final List<String> degrees = List.of("MBBS", "MD", "MS", "BDS", "MDS", "BAMS");
    public final List<String> institutes = List.of("AIIMS Delhi", "CMC Vellore", "KEM Mumbai", "JIPMER Puducherry");
    public final List<String> localities = List.of("Koregaon Park", "Kothrud", "Aundh", "Connaught Place", "Karol Bagh", "Indiranagar");

    private final Map<Long, Profile> profiles = new ConcurrentHashMap<>();
    private int nextId = 300;

    OnboardingRoutes(Backend backend) {
        this.backend = backend;
        backend.route("v3/signup/user", r -> {
            JsonNode in = r.json();
            String email = in.path("email").asText(), mobile = in.path("mobile").asText();
            for (Backend.Account a : backend.accounts)
                if (email.equalsIgnoreCase(a.email) || mobile.equals(a.mobile)) {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("status", Backend.status(409, "An account with this email or mobile number already exists."));
                    body.put("accountAlreadyExists", true);
                    return body;
                }
            Backend.Account a = backend.createAccount(in.path("name").asText(), email, mobile, "");
            a.pendingSteps.addAll(List.of("SET-UP-ACC", "WORK-PEND", "UN-VFD", "MANAGE"));
            profile(a).namePrefix = in.path("namePrefix").asText(null);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Account created"));
            body.put("userId", a.userId);
            body.put("userName", a.name);
            body.put("userMobile", a.mobile);
            body.put("authToken", backend.signIn(a));
            body.put("nuxPendingSteps", a.pendingSteps);
            body.put("networkAllowed", a.networkAllowed);
            body.put("growAllowed", a.growAllowed);
            return body;
        });
        backend.route("v3/get/specialities/by/som", r -> {
            String som = r.json().path("som").asText("");
            List<Map<String, Object>> others = new ArrayList<>();
            int id = 1;
            for (Map.Entry<String, List<String>> stream : specialities.entrySet())
                for (String name : stream.getValue())
                    if (stream.getKey().equals(som.toUpperCase()))
                        others.add(speciality(id++, name, stream.getKey()));
                    else
                        id++;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("recentlySearched", List.of());
            body.put("others", others);
            return body;
        });
        backend.route("v3/get/all/subspecialities/by/som", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int id = 101;
            for (String name : subSpecialities.getOrDefault(r.json().path("som").asText("").toUpperCase(), List.of()))
                list.add(Map.of("id", id++, "name", name));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("subSpeicalities", list);
            return body;
        });
        backend.route("v3/get/user/profile/details", r -> r.account == null ? 401 : profileResponse(r.account));
        backend.route("v3/update/user/profile", r -> {
            if (r.account == null)
                return 401;
            JsonNode in = r.json();
            Profile p = profile(r.account);
            JsonNode personal = in.path("personalDetail");
            if (personal.hasNonNull("firstName"))
                r.account.name = (personal.path("firstName").asText() + " " + personal.path("lastName").asText("")).trim();
            p.namePrefix = personal.path("namePrefix").asText(p.namePrefix);
            p.gender = personal.path("gender").asText(p.gender);
            p.city = personal.path("city").asText(p.city);
            // Speciality ids run on across the streams, in their order: each id names one speciality.
            int specialityId = in.path("specialityId").asInt(0), id = 1;
            for (Map.Entry<String, List<String>> stream : specialities.entrySet())
                for (String name : stream.getValue())
                    if (id++ == specialityId)
                        p.speciality = speciality(specialityId, name, stream.getKey());
            p.subSpecialities.clear();
            for (JsonNode s : in.path("subSpecialities"))
                p.subSpecialities.add(Map.of("name", s.path("name").asText(), "subSpecialityId", s.path("subSpecialityId").asInt()));
            // The education list sent replaces the profile's: an entry with an id keeps it, a new one gets one. None sent keeps it as it is.
            if (in.has("educationDetails")) {
                List<Map<String, Object>> education = new ArrayList<>();
                for (JsonNode e : in.path("educationDetails")) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    synchronized (this) {
                        entry.put("id", e.hasNonNull("id") ? e.path("id").asText() : String.valueOf(nextId++));
                    }
                    for (String field : new String[]{"degree", "institute", "yearOfPassing"})
                        entry.put(field, e.path(field).asText(null));
                    education.add(entry);
                }
                synchronized (p.education) {
                    p.education.clear();
                    p.education.addAll(education);
                }
            }
            r.account.pendingSteps.removeIf(s -> s.equals("SET-UP-ACC") || s.equals("PR-INC") || s.equals("STREAM-SEL"));
            return profileResponse(r.account);
        });
        backend.route("uploadProfilePic", r -> {
            if (r.account == null)
                return 401;
            String path = "profile/" + r.account.userId + "/" + r.params.get("uploadedFile");
            profile(r.account).photo = path;
            return Backend.ok(Map.of("mediaPath", path, "mediaType", "IMAGE", "mimeType", "image/jpeg"));
        });
        backend.route("v3/nux/settingup/account/done", r -> r.account == null ? 401 : answer(200, "Success"));
        backend.route("v3/search/user/degrees", r -> search(degrees, r.json().path("key").asText("")));
        backend.route("v3/search/user/institutes", r -> search(institutes, r.json().path("key").asText("")));
        backend.route("education/addUpdate", r -> {
            if (r.account == null)
                return 401;
            Profile p = profile(r.account);
            Map<String, Object> e = null;
            String id = r.params.get("userEducationSROs[0].id");
            for (Map<String, Object> old : p.education)
                if (old.get("id").equals(id))
                    e = old;
            if (e == null) {
                e = new LinkedHashMap<>();
                synchronized (this) {
                    e.put("id", String.valueOf(nextId++));
                }
                p.education.add(e);
            }
            e.put("degree", r.params.get("userEducationSROs[0].degree"));
            e.put("institute", r.params.get("userEducationSROs[0].institute"));
            e.put("yearOfPassing", r.params.get("userEducationSROs[0].yearOfPassing"));
            return Backend.ok(Map.of("userEducationSRO", List.of(e)));
        });
        backend.route("education/remove", r -> {
            if (r.account == null)
                return 401;
            profile(r.account).education.removeIf(e -> e.get("id").equals(r.params.get("userEducationSROs[0].id")));
            return Backend.ok(Map.of("userEducationSRO", profile(r.account).education));
        });
        backend.route("user/get/verification/doc", r -> r.account == null ? 401
                : Backend.ok(Map.of("uploadedDocuments", Map.of("userVerificationDocs", new ArrayList<>(profile(r.account).documents.values())))));
        backend.route("v3/get/pan/details", r -> {
            if (r.account == null)
                return 401;
            Profile p = profile(r.account);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("panNumber", p.panNumber);
            body.put("panImage", p.panImage);
            body.put("url", p.panImage);
            body.put("consent", p.panConsent);
            return body;
        });
        backend.route("user/verification/doc/upload", r -> {
            if (r.account == null)
                return 401;
            String type = r.params.get("type");
            Map<String, Object> doc = new LinkedHashMap<>();
            doc.put("type", type);
            doc.put("status", "PAL");
            doc.put("path", "verification/" + r.account.userId + "/" + r.params.get("fileName"));
            doc.put("contentType", "IMAGE");
            doc.put("mimeType", "image/jpeg");
            profile(r.account).documents.put(type, doc);
            r.account.verificationStatus = "PAL";
            r.account.pendingSteps.remove("UN-VFD");
            return Backend.ok(Map.of("mediaPath", doc.get("path"), "mediaType", "IMAGE", "mimeType", "image/jpeg"));
        });
        backend.route("v3/uploadMedia", r -> {
            if (r.account == null)
                return 401;
            String url = "media/" + r.account.userId + "/" + r.params.getOrDefault("type", "file") + "-" + r.params.get("name");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("file", Map.of("url", url));
            return body;
        });
        backend.route("v3/add/pan/details", r -> {
            if (r.account == null)
                return 401;
            Profile p = profile(r.account);
            JsonNode in = r.json();
            p.panNumber = in.path("panNum").asText(null);
            p.panImage = in.path("imagePath").asText(null);
            p.panConsent = in.path("consent").asBoolean(false);
            return answer(200, "PAN details saved");
        });
        backend.route("v3/get/all/localities", r -> {
            String key = r.json().path("keyword").asText("").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = 0; i < localities.size(); i++)
                if (localities.get(i).toLowerCase().contains(key))
                    found.add(Map.of("id", i + 1, "name", localities.get(i)));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", Backend.status(200, "Success"));
            body.put("localities", found);
            return body;
        });
        backend.route("v3/cliniclocation/add", r -> {
            if (r.account == null)
                return 401;
            JsonNode location = r.json().path("clinicLocationRequest").path("clinicLocation");
            Map<String, Object> clinic = new LinkedHashMap<>();
            clinic.put("name", location.path("name").asText(r.json().path("clinicLocationRequest").path("name").asText(null)));
            clinic.put("address", location.path("line1").asText(null));
            clinic.put("city", location.path("city").asText(null));
            clinic.put("locality", location.path("locality").asText(null));
            profile(r.account).clinics.add(clinic);
            // It is a clinic of the doctor's practice too, as the clinic screens and the account status list them.
            List<Map<String, Object>> practiceClinics = backend.practice.practice(r.account).clinics;
            synchronized (practiceClinics) {
                Map<String, Object> practiceClinic = new LinkedHashMap<>(clinic);
                practiceClinic.put("id", String.valueOf(practiceClinics.size() + 1));
                practiceClinic.put("friendlyName", clinic.get("name"));
                practiceClinic.put("line1", clinic.get("address"));
                practiceClinics.add(practiceClinic);
            }
            r.account.pendingSteps.remove("WORK-PEND");
            return answer(200, "Clinic added");
        });
        backend.route("v3/nux/online/consult/price/done", r -> stepDone(r, "O-CNSLT-PR"));
        backend.route("v3/nux/online/consult/price/skip", r -> stepDone(r, "O-CNSLT-PR"));
        // Called after the PAN step, and after sharing the doctor code: each clears its own step.
        backend.route("v3/nux/bankaccount/done", r -> stepDone(r, "B-ACC-RVW"));
        backend.route("v3/nux/whatsapp/done", r -> stepDone(r, "O-CNSLT-WAPP"));
    }

    private Object stepDone(Backend.Request r, String step) {
        if (r.account == null)
            return 401;
        r.account.pendingSteps.remove(step);
        return answer(200, "Success");
    }

    /** The account signed up with this e-mail address, or null. */
    public Backend.Account signedUp(String email) {
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (email.equalsIgnoreCase(a.email))
                    return a;
        }
        return null;
    }

    public Profile profile(Backend.Account account) {
        return profiles.computeIfAbsent(account.userId, k -> new Profile());
    }

    private Object profileResponse(Backend.Account a) {
        Profile p = profile(a);
        Map<String, Object> personal = new LinkedHashMap<>();
        String[] names = a.name == null ? new String[]{""} : a.name.split(" ", 2);
        personal.put("firstName", names[0]);
        personal.put("lastName", names.length > 1 ? names[1] : "");
        personal.put("namePrefix", p.namePrefix);
        personal.put("gender", p.gender);
        personal.put("city", p.city);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(200, "Success"));
        body.put("personalDetail", personal);
        body.put("speciality", p.speciality);
        body.put("subSpecialities", p.subSpecialities);
        body.put("educationDetails", p.education);
        body.put("nuxPendingSteps", a.pendingSteps);
        return body;
    }

    private static Map<String, Object> speciality(int id, String name, String som) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("name", name);
        s.put("som", som);
        s.put("mrnRequired", !"AYUSH".equals(som));
        return s;
    }

    private static Object search(List<String> names, String key) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = 0; i < names.size(); i++)
            if (names.get(i).toLowerCase().contains(key.toLowerCase()))
                results.add(Map.of("id", i + 1, "name", names.get(i)));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(200, "Success"));
        body.put("searchResults", results);
        return body;
    }

    private static Map<String, Object> answer(int code, String message) {
        return Map.of("status", Backend.status(code, message));
    }
}
