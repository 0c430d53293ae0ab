// Backend stand-in: the calls of sign-in, session, account state, app config, sync, with the state they keep.
package com.valderix.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreRoutes {
    final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** The text messages sent, by mobile number, newest last: what the doctor's phone would receive. */
    public final Map<String, List<String>> sms = new ConcurrentHashMap<>();
    /** The verification code waiting for each mobile number. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The e-mail addresses a password reset was sent to, in order. */
    public final List<String> passwordResets = new ArrayList<>();
    /** The cities the app can choose from (reference data); the first ones are the most searched. */
    public final List<String> cities = new ArrayList<>(List.of("Bengaluru", "Mumbai", "Delhi", "Chennai", "Pune", "Jaipur"));
    public int popularCities = 3;
    /** The treatment catalogue every clinic starts from (categories, their services and each service's details), and when it last changed. */
    public final List<Map<String, Object>> treatmentCategories = new ArrayList<>(List.of(
            category("1", "General", service("11", "1", "Consultation", "500", item("111", "11", "1", "Duration"))),
            category("2", "Dental", service("21", "2", "Scaling", "1200", item("211", "21", "2", "Teeth")))));
    public String treatmentsUpdated = "1700000000000";
    /** The membership programme (the server's configuration): its levels, each reached at a number of points, and what each level gives, in the same order. */
    public final List<Map<String, Object>> membershipLevels = List.of(
            Map.of("type", "BASIC", "name", "Basic", "color", "#5D4037", "points", 0),
            Map.of("type", "SILVER", "name", "Silver", "color", "#546E7A", "points", 500),
            Map.of("type", "GOLD", "name", "Gold", "color", "#8D6E00", "points", 2000),
            Map.of("type", "PLATINUM", "name", "Platinum", "color", "#283593", "points", 5000));
    public final List<Map<String, Object>> membershipBenefits = List.of(
            Map.of("rewardPoints", "1x", "redeemProducts", "No", "eventTickets", "No"),
            Map.of("rewardPoints", "1.5x", "redeemProducts", "Yes", "eventTickets", "No"),
            Map.of("rewardPoints", "2x", "redeemProducts", "Yes", "eventTickets", "Yes"),
            Map.of("rewardPoints", "3x", "redeemProducts", "Yes", "eventTickets", "Yes"));

    /** The account state with the doctor's clinics and the number of patients (the app syncs them when it holds fewer). */
    @SuppressWarnings("unchecked")
    Map<String, Object> withPracticeCounts(Map<String, Object> state, Backend.Account a) {
        Map<String, Object> sro = (Map<String, Object>) state.get("accountStateSRO");
        sro.put("totalPatientCount", backend.patients.clinic(a).patients.values().stream().filter(p -> p.removed == null).count());
        List<Map<String, Object>> clinics = new ArrayList<>(), held = backend.practice.practice(a).clinics;
        synchronized (held) {
            for (Map<String, Object> clinic : held)
                clinics.add(Map.of("allowedToManage", true, "clinicLocationSRO", clinic));
        }
        sro.put("operatingClinicLocationSROs", clinics);
        if (!clinics.isEmpty())
            sro.put("defaultClinicLocationId", String.valueOf(((Map<String, Object>) clinics.get(0).get("clinicLocationSRO")).get("id")));
        // The platform's share of a paid consultation, in per cent.
        sro.put("valderixCut", 20);
        return state;
    }

    CoreRoutes(Backend backend) {
        this.backend = backend;
        backend.route("login", r -> {
            Backend.Account a = byEmail(r.params.get("email"));
            if (a == null)
                return answer(402, "Email id is not registered.");
            if (!a.password.equals(r.params.get("password")))
                return answer(401, "Incorrect email or password.");
            return login(a);
        });
        backend.route("user/forgotPassword", r -> {
            Backend.Account a = byEmail(r.params.get("email"));
            if (a == null)
                return answer(402, "Email id is not registered.");
            synchronized (passwordResets) {
                passwordResets.add(a.email);
            }
            return answer(200, "Instructions to reset your password have been sent to " + a.email);
        });
        backend.route("mobileLogin", r -> {
            Backend.Account a = byMobile(r.params.get("mobile"));
            if (a == null)
                return answer(402, "Mobile number doesn't exist.");
            sendCode(a.mobile);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phoneNumber", a.mobile);
            data.put("UID", a.uid);
            data.put("senderMask", "VALDRX");
            return ok("Verification code sent to " + a.mobile, data);
        });
        backend.route("resendVerificationCode", r -> {
            Backend.Account a = byMobile(r.params.get("mobile"));
            if (a == null)
                return answer(402, "Mobile number doesn't exist.");
            sendCode(a.mobile);
            return answer(200, "Verification code sent to " + a.mobile);
        });
        backend.route("mobileLoginVerify", r -> {
            Backend.Account a = byMobile(r.params.get("mobile"));
            if (a == null || !a.uid.equals(r.params.get("uid")) || !takeCode(a.mobile, r.params.get("verificationCode")))
                return answer(400, "Invalid verification code.");
            a.mobileVerified = true;
            return login(a);
        });
        // Verifying (or changing) the signed-in doctor's registered mobile number.
        backend.route("user/resendMobileVerificationCode", r -> {
            Backend.Account a = own(r);
            if (a == null)
                return 401;
            sendCode(r.params.get("userMobile"));
            return answer(200, "Verification code sent to " + r.params.get("userMobile"));
        });
        backend.route("user/updateUserMobile", r -> {
            Backend.Account a = own(r);
            if (a == null)
                return 401;
            String mobile = r.params.get("userMobile");
            if (mobile == null || !mobile.matches("\\d{6,15}"))
                return answer(400, "Please enter a valid mobile number.");
            if (byMobile(mobile) != null && byMobile(mobile) != a)
                return answer(400, "This mobile number is registered with another account.");
            a.mobile = mobile;
            a.mobileVerified = false;
            sendCode(mobile);
            return answer(200, "Verification code sent to " + mobile);
        });
        backend.route("user/verifyUserMobile", r -> {
            Backend.Account a = own(r);
            if (a == null)
                return 401;
            String mobile = r.params.get("userMobile");
            if (mobile == null || !takeCode(mobile, r.params.get("mobileVerificationCode")))
                return answer(400, "Invalid verification code.");
            a.mobile = mobile;
            a.mobileVerified = true;
            a.pendingSteps.remove("M-V-PEND");
            return answer(200, "Mobile number verified.");
        });
        backend.route("v3/nux/get/all/pending/steps", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> body = answer(200, "Success");
            body.put("nuxPendingSteps", r.account.pendingSteps);
            body.put("networkAllowed", r.account.networkAllowed);
            body.put("growAllowed", r.account.growAllowed);
            body.put("networkVerifiedStatus", r.account.verificationStatus);
            return body;
        });
        backend.route("v2/getAppBaseConfig", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> body = answer(200, "Success");
            body.put("showEnquiry", true);
            body.put("scap", true);
            body.put("bankDetailsAvailable", backend.practice.hasActiveBankAccount(r.account));
            // the tags the archived conversations' filter offers
            body.put("conversationTags", ConsultRoutes.TAGS);
            // where the profile hub shows a sponsor's card (fetched with v3/get/swan/content), while there are sponsors
            if (!backend.feed.sponsors.isEmpty())
                body.put("swanConfiguration", List.of(Map.of("posNums", "1", "posType", "PROFILE", "pageType", "PROFILE")));
            body.put("unseenNotificationCount", backend.doctorChat.unseen(r.account));
            return body;
        });
        // The doctors' membership: its configuration and the account's summary (its level follows the points earned).
        backend.route("d2d/get/config", r -> {
            if (r.account == null)
                return 401;
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("config", membershipLevels);
            config.put("levels", membershipLevels);
            config.put("benefits", membershipBenefits);
            Map<String, Object> body = answer(200, "Success");
            body.put("config", config);
            return body;
        });
        backend.route("d2d/get/summary", r -> {
            if (r.account == null)
                return 401;
            List<ProfileRoutes.Points> earned;
            synchronized (backend.profile) {
                earned = new ArrayList<>(backend.profile.points.getOrDefault(r.account, List.of()));
            }
            int total = 0, level = 0;
            for (ProfileRoutes.Points p : earned)
                total += p.points;
            while (level + 1 < membershipLevels.size() && total >= (int) membershipLevels.get(level + 1).get("points"))
                level++;
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("type", membershipLevels.get(level).get("type"));
            summary.put("name", membershipLevels.get(level).get("name"));
            if (level + 1 < membershipLevels.size())
                summary.put("nextType", membershipLevels.get(level + 1).get("type"));
            summary.put("totalPoints", total);
            if (!earned.isEmpty()) {
                summary.put("recentPoints", earned.get(earned.size() - 1).points);
                summary.put("recentPointsTitle", earned.get(earned.size() - 1).remarks);
            }
            Map<String, Object> body = answer(200, "Success");
            body.put("summary", summary);
            return body;
        });
        backend.route("app/open", r -> r.account == null ? 401 : answer(200, "Success"));
        // The treatment catalogue, sent only when it changed after the time the app last stored.
        backend.route("user/isMasterDataUpdated", r -> {
            if (r.account == null)
                return 401;
            if (treatmentsUpdated.equals(r.params.get("updated")))
                return answer(200, "Master data is up to date");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("categorySROs", treatmentCategories);
            data.put("updateTime", treatmentsUpdated);
            return ok("Success", data);
        });
        backend.route("v3/get/all/cities", r -> {
            List<Map<String, String>> recent = new ArrayList<>(), others = new ArrayList<>();
            synchronized (cities) {
                for (int i = 0; i < cities.size(); i++)
                    (i < popularCities ? recent : others).add(Map.of("name", cities.get(i)));
            }
            Map<String, Object> body = answer(200, "Success");
            body.put("recentlySearched", recent);
            body.put("others", others);
            return body;
        });
    }

    private static Map<String, Object> category(String id, String name, Map<String, Object>... services) {
        return Map.of("id", id, "code", "C" + id, "name", name, "enabled", true, "serviceSROs", List.of(services));
    }

    private static Map<String, Object> service(String id, String categoryId, String name, String price, Map<String, Object>... items) {
        return Map.of("id", id, "categoryId", categoryId, "code", "S" + id, "name", name, "price", price, "enabled", true,
                "starred", false, "serviceItemSROs", List.of(items));
    }

    private static Map<String, Object> item(String id, String serviceId, String categoryId, String name) {
        return Map.of("serviceItemId", id, "serviceId", serviceId, "categoryId", categoryId, "name", name,
                "defaultValues", "", "displayOrder", "1", "displayType", "TEXT");
    }

    /** The newest text message sent to the mobile number, or null. */
    public String lastSms(String mobile) {
        List<String> messages = sms.get(mobile);
        return messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        sms.computeIfAbsent(mobile, m -> new ArrayList<>()).add(code + " is your Valderix verification code.");
    }

    private boolean takeCode(String mobile, String code) {
        return code != null && codes.remove(mobile, code);
    }

    /** The signed-in account, if the call's userId names it. */
    private static Backend.Account own(Backend.Request r) {
        String userId = r.params.get("userId");
        return r.account != null && (userId == null || userId.equals(String.valueOf(r.account.userId))) ? r.account : null;
    }

    private Map<String, Object> login(Backend.Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authToken", backend.signIn(a));
        data.put("userId", String.valueOf(a.userId));
        data.put("userName", a.name);
        data.put("userMobile", a.mobile);
        data.put("mobileVerified", a.mobileVerified);
        data.put("enabled", true);
        Map<String, Object> body = ok("Success", data);
        body.put("nuxPendingSteps", a.pendingSteps);
        body.put("networkAllowed", a.networkAllowed);
        body.put("growAllowed", a.growAllowed);
        return body;
    }

    Backend.Account byEmail(String email) {
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (a.email != null && a.email.equalsIgnoreCase(email))
                    return a;
        }
        return null;
    }

    Backend.Account byMobile(String mobile) {
        synchronized (backend) {
            for (Backend.Account a : backend.accounts)
                if (a.mobile != null && a.mobile.equals(mobile))
                    return a;
        }
        return null;
    }

    static Map<String, Object> answer(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", Backend.status(code, message));
        return body;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> body = answer(200, message);
        body.put("data", data);
        return body;
    }
}
