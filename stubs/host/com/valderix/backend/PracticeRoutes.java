// Backend stand-in: the calls of practice profile, clinics, settings, bank, fees, ROI, referrals, with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PracticeRoutes {
    final Backend backend;

    /** One doctor's practice settings and payout accounts. */
    public static class Practice {
        /** SMS and e-mail notification switches, by field name (what the settings screens last saved). */
        public final Map<String, Object> sms = new LinkedHashMap<>(), email = new LinkedHashMap<>();
        public final List<Map<String, Object>> bankAccounts = new ArrayList<>();
        /** The doctor's clinics, as clinicLocationSROs. */
        public final List<Map<String, Object>> clinics = new ArrayList<>();
        public int availableSmsCount = 100;
        /** Online consultation packages by consultType (T text, A audio, V video): onlinePrice, duration, enable. */
        public final Map<String, Map<String, Object>> consultations = new LinkedHashMap<>();
        /** The video slots last saved (dayOfWeeks, startTime, endTime), null before any; the length of a video slot in minutes. */
        public List<Map<String, Object>> videoSlots;
        public int videoSlotDuration;
        /** The legacy profile lists: memberships (id, name) and experiences (id, company, role). */
        public final List<Map<String, Object>> memberships = new ArrayList<>(), experiences = new ArrayList<>();
        /** The name of the doctor's website (www.docprofile.example/<shortUrl>); the signature image's URL, null when none, and its bytes. */
        public String shortUrl, signature;
        byte[] signatureImage;
        /** The doctors invited to refer (keyword, mobile, email). */
        public final List<Map<String, String>> referrals = new ArrayList<>();
        /** Each recommendation request as it came: its contacts (name, mobile, email). */
        public final List<List<Map<String, String>>> recommendationBatches = new ArrayList<>();
    }

    private final AtomicLong nextId = new AtomicLong(700);
    /** How long each plan of the service runs, in days. */
    static final int FREE_PLAN_DAYS = 30, PAID_PLAN_DAYS = 365;

    final Map<Backend.Account, Practice> practices = new ConcurrentHashMap<>();

    public Practice practice(Backend.Account account) {
        return practices.computeIfAbsent(account, a -> new Practice());
    }

    PracticeRoutes(Backend backend) {
        this.backend = backend;
        backend.route("user/settings", r -> r.account == null ? 401 : Backend.ok(Map.of("settingSRO", settings(r.account))));
        backend.route("smsSettings/update", r -> {
            if (r.account == null)
                return 401;
            Practice p = practice(r.account);
            readSwitches(r.params, "smsSettingsSRO.", p.sms);
            Map<String, Object> body = Backend.ok(null);
            body.put("smsSettingsSRO", p.sms);
            return body;
        });
        backend.route("emailSettings/update", r -> {
            if (r.account == null)
                return 401;
            Practice p = practice(r.account);
            readSwitches(r.params, "emailSettingsSRO.", p.email);
            Map<String, Object> body = Backend.ok(null);
            body.put("emailSettingsSRO", p.email);
            return body;
        });
        backend.route("settings/password/change", r -> {
            if (r.account == null)
                return Map.of("status", Backend.status(401, "Please sign in again"));
            if (!r.account.password.equals(r.params.get("oldPassword")))
                return Map.of("status", Backend.status(400, "Current password is incorrect"));
            if (r.params.get("newPassword") == null || !r.params.get("newPassword").equals(r.params.get("repeatNewPassword")))
                return Map.of("status", Backend.status(400, "Passwords don't match"));
            r.account.password = r.params.get("newPassword");
            return Backend.ok(Map.of());
        });
        backend.route("all/bank/accounts", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> body = Backend.ok(null);
            body.put("accounts", practice(r.account).bankAccounts);
            return body;
        });
        backend.route("add/bank/account", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> account = new LinkedHashMap<>();
            for (String field : new String[]{"accountHoldersName", "bankName", "ifscCode", "accountNumber", "accountType"}) {
                if (r.params.get(field) == null || r.params.get(field).isEmpty())
                    return Map.of("status", Backend.status(400, field + " is required"));
                account.put(field, r.params.get(field));
            }
            List<Map<String, Object>> accounts = practice(r.account).bankAccounts;
            synchronized (accounts) {
                account.put("id", (long) accounts.size() + 1);
                // A new account awaits the back office's verification (verifyBankAccount).
                account.put("status", "Pending");
                accounts.add(account);
            }
            return Backend.ok(Map.of());
        });
        backend.route("deactivate/bank/account", r -> {
            if (r.account == null)
                return 401;
            for (Map<String, Object> account : practice(r.account).bankAccounts)
                if (String.valueOf(account.get("id")).equals(r.params.get("bankDetailId"))) {
                    account.put("status", "InActive");
                    return Map.of("status", Backend.status(200, "Account deactivated"));
                }
            return Map.of("status", Backend.status(404, "No such account"));
        });
        backend.route("userClinicMapping/add", r -> {
            if (r.account == null)
                return 401;
            String prefix = "userClinicLocationMappingSRO.clinicLocation.";
            for (String field : new String[]{"name", "phone", "line1", "city", "state", "pincode"})
                if (r.params.get(prefix + field) == null || r.params.get(prefix + field).isEmpty())
                    return Map.of("status", Backend.status(400, field + " is required"));
            List<Map<String, Object>> clinics = practice(r.account).clinics;
            synchronized (clinics) {
                Map<String, Object> clinic = null;
                for (Map<String, Object> c : clinics)
                    if (c.get("id").equals(r.params.get(prefix + "id")))
                        clinic = c;
                if (clinic == null) {
                    clinic = new LinkedHashMap<>();
                    clinic.put("id", String.valueOf(clinics.size() + 1));
                    clinic.put("editable", true);
                    clinic.put("photos", new ArrayList<>());
                    clinics.add(clinic);
                }
                for (String field : new String[]{"name", "phone", "line1", "city", "state", "pincode"})
                    clinic.put(field, r.params.get(prefix + field));
                clinic.put("friendlyName", r.params.get("clinicLocationSRO.friendlyName"));
                clinic.put("webViewEnabled", "true".equals(r.params.get("clinicLocationSRO.webViewEnabled")));
                // The doctor's terms at the clinic, given back in the profile's mapping for it.
                String mapping = "userClinicLocationMappingSRO.";
                clinic.put("timeSlotDuration", Integer.parseInt(r.params.getOrDefault(mapping + "timeSlotDuration", "0")));
                clinic.put("instantAppointmentAllowed", "true".equals(r.params.get(mapping + "instantAppointmentAllowed")));
                List<Map<String, String>> slots = new ArrayList<>();
                for (int i = 0; r.params.containsKey(mapping + "availablities[" + i + "].startTime"); i++) {
                    Map<String, String> slot = new LinkedHashMap<>();
                    for (String field : new String[]{"dayOfWeeks", "startTime", "endTime"})
                        slot.put(field, r.params.get(mapping + "availablities[" + i + "]." + field));
                    slots.add(slot);
                }
                clinic.put("availablities", slots);
            }
            return Backend.ok(Map.of());
        });
        backend.route("getAll/clinicLocations", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> body = Backend.ok(null);
            body.put("clinicLocationSROs", practice(r.account).clinics);
            return body;
        });
        backend.route("clinic/photo/delete", r -> {
            if (r.account == null)
                return 401;
            for (Map<String, Object> clinic : practice(r.account).clinics)
                if (String.valueOf(clinic.get("id")).equals(r.params.get("clinicLocationId"))
                        && ((List<?>) clinic.get("photos")).removeIf(photo -> String.valueOf(((Map<?, ?>) photo).get("id")).equals(r.params.get("photoId"))))
                    return Map.of("status", Backend.status(200, "Photo deleted"));
            return Map.of("status", Backend.status(404, "No such photo"));
        });
        backend.route("get/sc-ic/healthpackage", r -> {
            if (r.account == null)
                return 401;
            List<Map<String, Object>> packages = new ArrayList<>();
            Practice p = practice(r.account);
            synchronized (p.consultations) {
                p.consultations.forEach((type, values) -> {
                    Map<String, Object> sro = new LinkedHashMap<>(values);
                    sro.put("type", "SC");
                    sro.put("textConsult", "T".equals(type) ? 1 : 0);
                    sro.put("audioConsult", "A".equals(type) ? 1 : 0);
                    sro.put("videoConsult", "V".equals(type) ? 1 : 0);
                    packages.add(sro);
                });
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("healthPackageSROs", packages);
            data.put("videoAvailabilities", p.videoSlots == null ? List.of() : p.videoSlots);
            data.put("videoSlotDuration", p.videoSlotDuration);
            return Backend.ok(data);
        });
        backend.route("edit/sc-ic/package", r -> {
            if (r.account == null)
                return 401;
            String type = r.params.get("consultType");
            if (!"T".equals(type) && !"A".equals(type) && !"V".equals(type))
                return Map.of("status", Backend.status(400, "Unknown consultation type"));
            Map<String, Object> values = new LinkedHashMap<>();
            try {
                values.put("onlinePrice", Integer.parseInt(r.params.get("onlinePrice")));
                if (!"T".equals(type))
                    values.put("duration", Integer.parseInt(r.params.get("duration")));
            } catch (NumberFormatException e) {
                return Map.of("status", Backend.status(400, "Please enter the fee and duration as numbers"));
            }
            values.put("enable", "true".equals(r.params.get("enable")));
            Practice p = practice(r.account);
            synchronized (p.consultations) {
                p.consultations.put(type, values);
            }
            return Backend.ok(Map.of());
        });
        backend.route("video/availability/slots", r -> {
            if (r.account == null)
                return 401;
            com.fasterxml.jackson.databind.JsonNode in = r.json();
            List<Map<String, Object>> slots = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode slot : in.path("availabilitySROs")) {
                Map<String, Object> saved = new LinkedHashMap<>();
                for (String field : new String[]{"dayOfWeeks", "startTime", "endTime"})
                    saved.put(field, slot.path(field).asText(null));
                slots.add(saved);
            }
            Practice p = practice(r.account);
            p.videoSlots = slots;
            p.videoSlotDuration = in.path("videoSlotDuration").asInt();
            return Backend.ok(Map.of());
        });
        backend.route("user/profile/get", r -> r.account == null ? 401 : Backend.ok(Map.of("profileSRO", profile(r.account))));
        backend.route("user/website/edit", r -> {
            if (r.account == null)
                return 401;
            String name = r.params.getOrDefault("shortUrl", "");
            if (!name.matches("[A-Za-z0-9]{5,30}"))
                return Map.of("status", Backend.status(400, "Your custom URL must contain 5 - 30 letters or numbers"));
            for (Map.Entry<Backend.Account, Practice> other : practices.entrySet())
                if (other.getKey() != r.account && name.equalsIgnoreCase(other.getValue().shortUrl))
                    return Map.of("status", Backend.status(409, "This website name is taken"));
            practice(r.account).shortUrl = name;
            return Map.of("status", Backend.status(200, "Website saved"), "shortUrl", name);
        });
        backend.route("user/update/subSpeciality", r -> {
            if (r.account == null)
                return 401;
            if (r.params.getOrDefault("firstName", "").isBlank())
                return Map.of("status", Backend.status(400, "First name is required"));
            OnboardingRoutes.Profile profile = backend.onboarding.profile(r.account);
            synchronized (profile.subSpecialities) {
                // A name the app sends without an id keeps the id it had.
                Map<Object, Object> known = new LinkedHashMap<>();
                profile.subSpecialities.forEach(s -> known.put(s.get("name"), s.get("subSpecialityId")));
                profile.subSpecialities.clear();
                for (int i = 0; r.params.containsKey("userSubSpecialitySROs[" + i + "].keyword"); i++) {
                    String id = r.params.get("userSubSpecialitySROs[" + i + "].subSpecialityId"), name = r.params.get("userSubSpecialitySROs[" + i + "].keyword");
                    profile.subSpecialities.add(Map.of("name", name, "subSpecialityId", id.matches("\\d+") ? Integer.parseInt(id) : known.getOrDefault(name, 0)));
                }
            }
            r.account.name = (r.params.get("firstName").trim() + " " + r.params.getOrDefault("lastName", "").trim()).trim();
            return Backend.ok(Map.of("userSubSpecialitySRO", subSpecialities(profile)));
        });
        backend.route("membership/addUpdate", r -> r.account == null ? 401 : Backend.ok(Map.of("userMemberhsipSROs",
                List.of(upsert(practice(r.account).memberships, r.params.get("userMembershipSROs[0].id"), Map.of("name", r.params.getOrDefault("userMembershipSROs[0].keyword", "")))))));
        backend.route("membership/remove", r -> r.account == null ? 401
                : Backend.ok(Map.of("userMemberhsipSROs", remove(practice(r.account).memberships, r.params.get("userMembershipSROs[0].id")))));
        backend.route("experience/addUpdate", r -> r.account == null ? 401 : Backend.ok(Map.of("userExperienceSROs", List.of(upsert(practice(r.account).experiences,
                r.params.get("userExperienceSROs[0].id"), Map.of("company", r.params.getOrDefault("userExperienceSROs[0].company", ""), "role", r.params.getOrDefault("userExperienceSROs[0].role", "")))))));
        backend.route("experience/remove", r -> r.account == null ? 401
                : Backend.ok(Map.of("userExperienceSROs", remove(practice(r.account).experiences, r.params.get("userExperienceSROs[0].id")))));
        backend.route("upload/signature", r -> {
            if (r.account == null)
                return 401;
            if (r.files.get("uploadedFile") == null)
                return Map.of("status", Backend.status(400, "No signature image"));
            String url = backend.baseUrl() + "signature/image?userId=" + r.account.userId + "&name=" + java.net.URLEncoder.encode(r.params.get("uploadedFile"), java.nio.charset.StandardCharsets.UTF_8);
            practice(r.account).signature = url;
            practice(r.account).signatureImage = r.files.get("uploadedFile");
            Map<String, Object> body = Backend.ok(Map.of());
            body.put("files", List.of(Map.of("url", url, "thumbnail_url", url)));
            return body;
        });
        backend.route("signature/get", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> body = Backend.ok(Map.of());
            String url = practice(r.account).signature;
            if (url != null)
                body.put("signature", Map.of("imageUrl", url, "thumbnailUrl", url));
            return body;
        });
        // The signature image as it was uploaded.
        backend.route("signature/image", r -> {
            for (Map.Entry<Backend.Account, Practice> p : practices.entrySet())
                if (String.valueOf(p.getKey().userId).equals(r.params.get("userId")) && p.getValue().signatureImage != null)
                    return p.getValue().signatureImage;
            return 404;
        });
        backend.route("signature/remove", r -> {
            if (r.account == null)
                return 401;
            practice(r.account).signature = null;
            practice(r.account).signatureImage = null;
            return Backend.ok(Map.of());
        });
        backend.route("reco/ddr/invite", r -> {
            if (r.account == null)
                return 401;
            List<Map<String, String>> contacts = contacts(r.params, "name");
            List<List<Map<String, String>>> batches = practice(r.account).recommendationBatches;
            synchronized (batches) {
                batches.add(contacts);
            }
            return Backend.ok(Map.of("invited", contacts.size()));
        });
        backend.route("user/refer/doctors", r -> {
            if (r.account == null)
                return 401;
            List<Map<String, String>> invited = contacts(r.params, "keyword");
            if (invited.isEmpty())
                return Map.of("status", Backend.status(400, "Please choose a contact"));
            List<Map<String, String>> referrals = practice(r.account).referrals;
            synchronized (referrals) {
                referrals.addAll(invited);
            }
            return Map.of("status", Backend.status(200, "Invitations sent"));
        });
        backend.route("settings/account/update", r -> {
            if (r.account == null)
                return 401;
            String first = r.params.getOrDefault("firstName", ""), mobile = r.params.getOrDefault("mobile", ""), email = r.params.getOrDefault("email", "");
            if (first.isBlank() || !mobile.matches("\\d{10}") || !email.contains("@"))
                return Map.of("status", Backend.status(400, "Please enter a name, a 10-digit mobile number and an e-mail address"));
            synchronized (backend) {
                for (Backend.Account other : backend.accounts)
                    if (other != r.account && (mobile.equals(other.mobile) || email.equalsIgnoreCase(other.email)))
                        return Map.of("status", Backend.status(409, "Another account has this mobile number or e-mail"));
            }
            r.account.name = (first + " " + r.params.getOrDefault("lastName", "")).trim();
            r.account.mobile = mobile;
            r.account.email = email;
            OnboardingRoutes.Profile profile = backend.onboarding.profile(r.account);
            profile.namePrefix = r.params.get("namePrefix");
            profile.gender = r.params.get("gender");
            return Map.of("status", Backend.status(200, "Account details saved"));
        });
        backend.route("v2/getDoctorCompleteStats", r -> r.account == null ? 401 : Backend.ok(stats(r.account)));
        backend.route("applogout", r -> {
            backend.sessions.values().removeIf(a -> a == r.account);
            return Backend.ok(Map.of());
        });
    }

    /** The back office, which isn't here: it verifies the doctor's payout account with that number, which becomes active. */
    public void verifyBankAccount(Backend.Account doctor, String accountNumber) {
        List<Map<String, Object>> accounts = practice(doctor).bankAccounts;
        synchronized (accounts) {
            for (Map<String, Object> a : accounts)
                if (accountNumber.equals(a.get("accountNumber")) && "Pending".equals(a.get("status")))
                    a.put("status", "Active");
        }
    }

    /** Whether the doctor has a payout account that is active. */
    boolean hasActiveBankAccount(Backend.Account account) {
        List<Map<String, Object>> accounts = practice(account).bankAccounts;
        synchronized (accounts) {
            return accounts.stream().anyMatch(a -> "Active".equals(a.get("status")));
        }
    }

    /**
     * The practice's figures, counted from what the backend holds: appointments; enquiries and how many were taken up;
     * consultations, what patients paid in them (by enquiry, video or audio appointment, or text consultation; instant
     * connect apart) and the doctor's replies; patients' ratings of the doctor's messages and their feedback notes; the
     * doctor's public answers; payout accounts. Week and month are the last 7 and 30 days.
     */
    private Map<String, Object> stats(Backend.Account account) {
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        int enquiries = 0, takenUp = 0;
        List<String> fromEnquiries = new ArrayList<>();
        synchronized (backend.consult.enquiries) {
            for (ConsultRoutes.Enquiry e : backend.consult.enquiries)
                if (e.doctor == account) {
                    enquiries++;
                    takenUp += "PENDING".equals(e.status) ? 0 : 1;
                    fromEnquiries.add(e.conversationCode);
                }
        }
        int consults = 0;
        int[] privateAnswers = new int[2], publicAnswers = new int[2];
        // helpful, ok and not helpful ratings, each in the last week and the last month
        int[][] ratings = new int[3][2];
        double enquiriesPaid = 0, appointmentsPaid = 0, consultsPaid = 0, instantConnect = 0;
        synchronized (backend.consult.conversations) {
            for (ConsultRoutes.Conversation c : backend.consult.conversations)
                if (c.doctor == account) {
                    consults++;
                    double paid = 0;
                    synchronized (c.payments) {
                        for (Map<String, Object> payment : c.payments)
                            if ("CTD".equals(payment.get("status")))
                                paid += ((Number) payment.get("totalAmount")).doubleValue();
                    }
                    if (fromEnquiries.contains(c.code))
                        enquiriesPaid += paid;
                    else if ("T".equals(c.consultType))
                        consultsPaid += paid;
                    else
                        appointmentsPaid += paid;
                    instantConnect += c.instantConnect == null ? 0 : paid;
                    for (Map<String, Object> m : c.messages) {
                        long age = now - ((Number) m.get("created")).longValue();
                        if ("doctor".equals(m.get("fromType")))
                            count(privateAnswers, age, day);
                        int rating = List.of("Good", "Average", "Bad").indexOf(backend.consultExtra.ratings.getOrDefault(String.valueOf(m.get("code")), ""));
                        if (rating >= 0)
                            count(ratings[rating], age, day);
                    }
                }
        }
        synchronized (backend.grow.questions) {
            for (GrowRoutes.Question q : backend.grow.questions)
                for (GrowRoutes.Answer a : q.answers)
                    if (a.doctor == account)
                        count(publicAnswers, now - a.created, day);
        }
        long thanks;
        synchronized (backend.grow.feedbacks) {
            thanks = backend.grow.feedbacks.stream().filter(f -> f.doctor == account).count();
        }
        double total = enquiriesPaid + appointmentsPaid + consultsPaid;
        Map<String, Object> metrics = new LinkedHashMap<>();
        metrics.put("doctorAppointments", backend.appointments.of(account).size());
        metrics.put("doctorEnquiries", enquiries);
        metrics.put("doctorConsults", consults);
        metrics.put("appointmentsPaid", (int) appointmentsPaid);
        metrics.put("enquiriesPaid", (int) enquiriesPaid);
        metrics.put("consultsPaid", (int) consultsPaid);
        metrics.put("totalPaid", (int) total);
        metrics.put("enquiryUtilization", enquiries == 0 ? 0 : 100 * takenUp / enquiries);
        // Nothing is paid out here yet: all that patients paid is credited and waits to be transferred.
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("totalAmountCredited", total);
        payment.put("bankAccountAvailable", hasActiveBankAccount(account));
        payment.put("totalAmount", total);
        payment.put("scAmount", total - instantConnect);
        payment.put("icAmount", instantConnect);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("doctorMetricsDTO", metrics);
        data.put("doctorProfileOverview", Map.of("thanks", thanks));
        data.put("doctorPaymentDetails", payment);
        // Each list: last week, then last month.
        List<Map<String, Object>> feedback = new ArrayList<>(), answers = new ArrayList<>();
        for (int period = 0; period < 2; period++) {
            feedback.add(Map.of("helpful", ratings[0][period], "ok", ratings[1][period], "notHelpful", ratings[2][period]));
            answers.add(Map.of("publicAns", publicAnswers[period], "privateAns", privateAnswers[period]));
        }
        data.put("doctorFeedbackStats", feedback);
        data.put("docAnswersCounts", answers);
        return data;
    }

    /** Counts something that happened age ms ago into [last week, last month]. */
    private static void count(int[] counts, long age, long day) {
        counts[0] += age <= 7 * day ? 1 : 0;
        counts[1] += age <= 30 * day ? 1 : 0;
    }

    /** The doctor's profile as the profile screen reads it: name, website, and the lists it edits. */
    private Map<String, Object> profile(Backend.Account account) {
        Practice p = practice(account);
        OnboardingRoutes.Profile op = backend.onboarding.profile(account);
        Map<String, Object> sro = new LinkedHashMap<>();
        sro.put("id", account.userId);
        sro.put("name", account.name);
        sro.put("username", account.email);
        sro.put("profilePic", op.photo);
        sro.put("shortUrl", p.shortUrl == null ? "dr" + account.userId : p.shortUrl);
        sro.put("userEducations", op.education);
        sro.put("userMemberships", p.memberships);
        sro.put("userExperiences", p.experiences);
        sro.put("userSubSpecialities", subSpecialities(op));
        List<Map<String, Object>> mappings = new ArrayList<>();
        synchronized (p.clinics) {
            for (Map<String, Object> clinic : p.clinics) {
                Map<String, Object> mapping = new LinkedHashMap<>(Map.of("id", clinic.get("id"), "clinicLocation", clinic));
                for (String field : new String[]{"timeSlotDuration", "instantAppointmentAllowed", "availablities"})
                    if (clinic.containsKey(field))
                        mapping.put(field, clinic.get(field));
                mappings.add(mapping);
            }
        }
        sro.put("userClinicLocationMappings", mappings);
        return sro;
    }

    private static List<Map<String, Object>> subSpecialities(OnboardingRoutes.Profile profile) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (profile.subSpecialities) {
            for (Map<String, Object> s : profile.subSpecialities)
                list.add(Map.of("id", s.get("subSpecialityId"), "name", s.get("name")));
        }
        return list;
    }

    /** The contacts a request lists as contacts[i].<nameField>, .mobile, .email. */
    private static List<Map<String, String>> contacts(Map<String, String> params, String nameField) {
        List<Map<String, String>> contacts = new ArrayList<>();
        for (int i = 0; params.containsKey("contacts[" + i + "]." + nameField); i++) {
            Map<String, String> contact = new LinkedHashMap<>();
            for (String field : new String[]{nameField, "mobile", "email"})
                if (params.get("contacts[" + i + "]." + field) != null)
                    contact.put(field, params.get("contacts[" + i + "]." + field));
            contacts.add(contact);
        }
        return contacts;
    }

    /** Updates the item with this id, or adds one with a new id; returns it. */
    private Map<String, Object> upsert(List<Map<String, Object>> list, String id, Map<String, Object> values) {
        synchronized (list) {
            Map<String, Object> item = null;
            for (Map<String, Object> old : list)
                if (String.valueOf(old.get("id")).equals(id))
                    item = old;
            if (item == null) {
                item = new LinkedHashMap<>();
                item.put("id", nextId.incrementAndGet());
                list.add(item);
            }
            item.putAll(values);
            return item;
        }
    }

    /** Removes the item with this id; returns those left. */
    private static List<Map<String, Object>> remove(List<Map<String, Object>> list, String id) {
        synchronized (list) {
            list.removeIf(item -> String.valueOf(item.get("id")).equals(id));
            return new ArrayList<>(list);
        }
    }

    /** Values "true"/"false" become booleans, others stay text; the prefix is dropped. */
    private static void readSwitches(Map<String, String> params, String prefix, Map<String, Object> into) {
        params.forEach((key, value) -> {
            if (key.startsWith(prefix))
                into.put(key.substring(prefix.length()), "true".equals(value) || "false".equals(value) ? Boolean.valueOf(value) : value);
        });
    }

    private static String date(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)
                .format(java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.of("Asia/Kolkata")));
    }

    private Map<String, Object> settings(Backend.Account account) {
        Practice p = practice(account);
        Map<String, Object> user = new LinkedHashMap<>();
        String[] names = account.name == null ? new String[]{""} : account.name.split(" ", 2);
        user.put("firstName", names[0]);
        user.put("lastName", names.length > 1 ? names[1] : "");
        user.put("namePrefix", backend.onboarding.profile(account).namePrefix);
        user.put("gender", backend.onboarding.profile(account).gender);
        user.put("email", account.email);
        user.put("mobile", account.mobile);
        // The plan runs for its length from the account's start.
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("name", account.paid ? "Paid" : "Free");
        plan.put("startTime", date(account.created));
        plan.put("endTime", date(account.created + (account.paid ? PAID_PLAN_DAYS : FREE_PLAN_DAYS) * 24L * 3600 * 1000));
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("userSRO", user);
        settings.put("userSubscriptionSRO", Map.of("currentPlan", plan));
        settings.put("availableSmsCount", p.availableSmsCount);
        settings.put("smsSettingsSRO", p.sms);
        settings.put("emailSettingSRO", p.email);
        return settings;
    }
}
