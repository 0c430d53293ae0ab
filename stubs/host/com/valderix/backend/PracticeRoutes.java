// Backend stand-in: the calls of practice profile, clinics, settings, bank, fees, ROI, referrals (part P6), with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
        /** The video slots last saved (the JSON body of video/availability/slots). */
        public String videoSlots;
    }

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
                account.put("status", "Active");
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
            data.put("videoAvailabilities", List.of());
            data.put("videoSlotDuration", 15);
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
            practice(r.account).videoSlots = r.body;
            return Backend.ok(Map.of());
        });
        backend.route("v2/getDoctorCompleteStats", r -> r.account == null ? 401 : Backend.ok(stats(r.account)));
        backend.route("applogout", r -> {
            backend.sessions.values().removeIf(a -> a == r.account);
            return Backend.ok(Map.of());
        });
    }

    /** The practice's figures, counted from what the backend holds: appointments, consultations and the doctor's replies, payout accounts. */
    private Map<String, Object> stats(Backend.Account account) {
        int consults = 0, repliesWeek = 0, repliesMonth = 0;
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        synchronized (backend.consult.conversations) {
            for (ConsultRoutes.Conversation c : backend.consult.conversations)
                if (c.doctor == account) {
                    consults++;
                    for (Map<String, Object> m : c.messages)
                        if ("doctor".equals(m.get("fromType"))) {
                            long age = now - ((Number) m.get("created")).longValue();
                            repliesWeek += age <= 7 * day ? 1 : 0;
                            repliesMonth += age <= 30 * day ? 1 : 0;
                        }
                }
        }
        boolean bankAccount = false;
        for (Map<String, Object> a : practice(account).bankAccounts)
            bankAccount |= "Active".equals(a.get("status"));
        Map<String, Object> metrics = new LinkedHashMap<>();
        metrics.put("doctorAppointments", backend.appointments.of(account).size());
        metrics.put("doctorEnquiries", 0);
        metrics.put("doctorConsults", consults);
        metrics.put("appointmentsPaid", 0);
        metrics.put("enquiriesPaid", 0);
        metrics.put("consultsPaid", 0);
        metrics.put("totalPaid", 0);
        metrics.put("enquiryUtilization", 0);
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("totalAmountCredited", 0);
        payment.put("bankAccountAvailable", bankAccount);
        payment.put("totalAmount", 0);
        payment.put("scAmount", 0);
        payment.put("icAmount", 0);
        payment.put("paymentDate", 0L);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("doctorMetricsDTO", metrics);
        data.put("doctorProfileOverview", Map.of("thanks", 0));
        data.put("doctorPaymentDetails", payment);
        // Each list: last week, then last month.
        data.put("doctorFeedbackStats", List.of(Map.of("helpful", 0, "ok", 0, "notHelpful", 0), Map.of("helpful", 0, "ok", 0, "notHelpful", 0)));
        data.put("docAnswersCounts", List.of(Map.of("publicAns", 0, "privateAns", repliesWeek), Map.of("publicAns", 0, "privateAns", repliesMonth)));
        return data;
    }

    /** Values "true"/"false" become booleans, others stay text; the prefix is dropped. */
    private static void readSwitches(Map<String, String> params, String prefix, Map<String, Object> into) {
        params.forEach((key, value) -> {
            if (key.startsWith(prefix))
                into.put(key.substring(prefix.length()), "true".equals(value) || "false".equals(value) ? (Object) Boolean.valueOf(value) : value);
        });
    }

    private Map<String, Object> settings(Backend.Account account) {
        Practice p = practice(account);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", account.name);
        user.put("email", account.email);
        user.put("mobile", account.mobile);
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("name", account.paid ? "Paid" : "Free");
        plan.put("startTime", 0L);
        plan.put("endTime", 0L);
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("userSRO", user);
        settings.put("userSubscriptionSRO", Map.of("currentPlan", plan));
        settings.put("availableSmsCount", p.availableSmsCount);
        settings.put("smsSettingsSRO", p.sms);
        settings.put("emailSettingSRO", p.email);
        return settings;
    }
}
