// Backend stand-in: the calls of patients, visits, payments, expenses and dashboard, with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.valderix.backend.Backend.ok;
import static com.valderix.backend.Backend.status;

public class PatientRoutes {
    final Backend backend;

    /** One patient of a doctor, as the app's PatientSRO reads it. */
    public static class Patient {
        public final String id;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final long created;
        public long updated;
        public Long removed;
        /** What the patient was billed (credit) and has paid (debit); the app's due is credit - debit. */
        public double credit, debit;
        public final List<Map<String, Object>> visits = new ArrayList<>();
        public final List<Map<String, Object>> payments = new ArrayList<>();
        public final List<Map<String, Object>> documents = new ArrayList<>();
        /** Prescription groups written for the patient (PrescriptionGroupSRO). */
        public final List<Map<String, Object>> prescriptions = new ArrayList<>();
        public final List<String> smsSent = new ArrayList<>();
        public final List<Object> invoicesMailed = new ArrayList<>();

        Patient(String id, long now) {
            this.id = id;
            created = updated = now;
        }

        public Object get(String name) {
            return fields.get(name);
        }

        Map<String, Object> sro() {
            Map<String, Object> sro = new LinkedHashMap<>(fields);
            sro.put("id", id);
            String name = (String.valueOf(fields.getOrDefault("firstName", "")) + " " + fields.getOrDefault("lastName", "")).trim();
            sro.put("name", name);
            sro.put("credit", (int) credit);
            sro.put("debit", (int) debit);
            sro.put("paymentDue", (int) (credit - debit));
            return sro;
        }
    }

    /** One doctor's records. */
    public static class Clinic {
        public final Map<String, Patient> patients = new LinkedHashMap<>();
        public final List<Map<String, Object>> expenses = new ArrayList<>();
    }

    private final Map<Long, Clinic> clinics = new ConcurrentHashMap<>();
    /** The bytes of each uploaded document, by the document's id. */
    private final Map<String, byte[]> documentFiles = new ConcurrentHashMap<>();
    private long nextId = 5000;
    /** Expense types every clinic chooses from (reference data of the service). */
    static final String[] EXPENSE_TYPES = {"Rent", "Salaries", "Supplies", "Equipment"};

    PatientRoutes(Backend backend) {
        this.backend = backend;
        backend.route("patient/add", this::addPatient);
        backend.route("patient/edit", this::editPatient);
        backend.route("patient/delete", r -> signedIn(r, true, () -> {
            Patient p = patient(r);
            if (p == null)
                return ok(status(404, "No such patient"), null);
            p.removed = p.updated = now();
            return ok(status(200, "Patient deleted"), null);
        }));
        backend.route("patient/list/inc", r -> signedIn(r, false, () -> patientList(r, false)));
        backend.route("patient/list/paginated", r -> signedIn(r, false, () -> patientList(r, true)));
        backend.route("patient/details", r -> signedIn(r, false, () -> {
            // answers after a network's delay: the record screen builds its menu on its first frame, before the answer
            Thread.sleep(150);
            Patient p = patient(r);
            return p == null ? ok(status(404, "No such patient"), null) : Backend.ok(details(p, r.account));
        }));
        backend.route("patient/sendSms", r -> signedIn(r, true, () -> {
            Patient p = patient(r);
            if (p == null)
                return ok(status(404, "No such patient"), null);
            p.smsSent.add(String.valueOf(r.params.get("Type")));
            return ok(status(200, "SMS sent"), null);
        }));
        backend.route("visit/payment/add", r -> signedIn(r, true, () -> {
            Patient p = patient(r);
            double cash;
            try {
                cash = Double.parseDouble(r.params.get("paymentSRO.cash"));
            } catch (RuntimeException e) {
                return ok(status(400, "Enter the amount"), null);
            }
            if (p == null || cash <= 0)
                return ok(status(400, p == null ? "No such patient" : "Enter the amount"), null);
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("cash", cash);
            payment.put("paymentType", r.params.get("paymentSRO.paymentType"));
            payment.put("paymentDate", r.params.get("paymentSRO.paymentDate"));
            p.payments.add(payment);
            if ("refund".equals(r.params.get("paymentSRO.paymentType")))
                p.debit -= cash;
            else
                p.debit += cash;
            p.updated = now();
            return ok(status(200, "Payment added"), null);
        }));
        backend.route("patient/uploadDocument", r -> signedIn(r, true, () -> {
            Patient p = patient(r);
            if (p == null || r.files.get("uploadedFile") == null)
                return ok(status(p == null ? 404 : 400, p == null ? "No such patient" : "Choose a document"), null);
            Map<String, Object> document = new LinkedHashMap<>();
            synchronized (this) {
                document.put("id", nextId++);
            }
            documentFiles.put(String.valueOf(document.get("id")), r.files.get("uploadedFile"));
            document.put("patientId", Integer.parseInt(p.id));
            document.put("contentPath", backend.baseUrl() + "patient/document/file?id=" + document.get("id"));
            document.put("thumbnailPath", document.get("contentPath"));
            document.put("tagNames", r.params.get("tagNames"));
            document.put("updated", now());
            p.documents.add(0, document);
            return ok(status(200, "Document uploaded"), null);
        }));
        // The picture of an uploaded document, as it was uploaded (the record's thumbnails and its full-size view load it).
        backend.route("patient/document/file", r -> documentFiles.containsKey(r.params.get("id")) ? documentFiles.get(r.params.get("id")) : 404);
        backend.route("visit/create", r -> signedIn(r, true, () -> saveVisit(r, null)));
        backend.route("visit/edit", r -> signedIn(r, true, () -> {
            Map<String, Object> visit = visit(r);
            return visit == null ? ok(status(404, "No such visit"), null) : saveVisit(r, visit);
        }));
        backend.route("visit/get/details", r -> signedIn(r, false, () -> {
            Map<String, Object> visit = visit(r);
            if (visit == null)
                return ok(status(404, "No such visit"), null);
            Map<String, Object> data = new LinkedHashMap<>(), sro = new LinkedHashMap<>(visit);
            // a visit without a prescription has none to list
            sro.putIfAbsent("prescriptionSROs", List.of());
            sro.putIfAbsent("prescriptionKeywordResponseDTOs", List.of());
            data.put("visitSRO", sro);
            data.put("patientSRO", owner(r.account, visit).sro());
            return Backend.ok(data);
        }));
        backend.route("visit/delete", r -> signedIn(r, true, () -> {
            Map<String, Object> visit = visit(r);
            if (visit == null)
                return ok(status(404, "No such visit"), null);
            Patient p = owner(r.account, visit);
            p.visits.remove(visit);
            p.credit -= ((Number) visit.get("totalCharges")).doubleValue();
            p.updated = now();
            return ok(status(200, "Visit deleted"), null);
        }));
        backend.route("v2/send/visit/email", r -> signedIn(r, true, () -> {
            Map<String, Object> visit = visit(r);
            if (visit == null)
                return ok(status(404, "No such visit"), null);
            Patient p = owner(r.account, visit);
            if (isBlank((String) p.get("email")))
                return ok(status(400, "The patient has no e-mail address"), null);
            p.invoicesMailed.add(visit.get("id"));
            return ok(status(200, "Invoice mailed to " + p.get("email")), null);
        }));
        backend.route("clinicExpenseType/getAll", r -> signedIn(r, false, () -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (int i = 0; i < EXPENSE_TYPES.length; i++)
                types.add(Map.of("id", i + 1, "name", EXPENSE_TYPES[i], "editable", true));
            Map<String, Object> body = ok(status(200, "Success"), null);
            body.put("clinicExpenseTypeSROs", types);
            body.put("updated", now());
            return body;
        }));
        backend.route("clinicExpense/getAll", r -> signedIn(r, false, () -> {
            List<Map<String, Object>> all = clinic(r).expenses;
            int start = Integer.parseInt(r.params.getOrDefault("start", "0"));
            int max = Integer.parseInt(r.params.getOrDefault("maxResults", "20"));
            Map<String, Object> body = ok(status(200, "Success"), null);
            body.put("clinicExpenseSRO", new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + max, all.size()))));
            return body;
        }));
        backend.route("clinicExpense/add", r -> signedIn(r, true, () -> saveExpense(r, null)));
        backend.route("clinicExpense/edit", r -> signedIn(r, true, () -> {
            for (Map<String, Object> e : clinic(r).expenses)
                if (String.valueOf(e.get("id")).equals(r.params.get("clinicExpenseSRO.id")))
                    return saveExpense(r, e);
            return ok(status(404, "No such expense"), null);
        }));
        backend.route("clinicExpense/delete", r -> signedIn(r, true, () -> {
            boolean removed = clinic(r).expenses.removeIf(e -> String.valueOf(e.get("id")).equals(r.params.get("clinicExpenseSRO.id")));
            return ok(status(removed ? 200 : 404, removed ? "Expense deleted" : "No such expense"), null);
        }));
        backend.route("clinicDashboard/data/basic", r -> signedIn(r, false, () -> Backend.ok(dashboardBasic(clinic(r)))));
        backend.route("clinicDashboard/data/timeIndependent", r -> signedIn(r, false, () -> Backend.ok(dashboardIndependent(clinic(r)))));
        backend.route("clinicDashboard/data/timeDependent", r -> signedIn(r, false, () -> Backend.ok(dashboardDependent(clinic(r), r))));
    }

    interface Answer {
        Object get() throws Exception;
    }

    /** Refuses a call with no session (401), and a write of an account that may not write. */
    static Object signedIn(Backend.Request r, boolean write, Answer answer) throws Exception {
        if (r.account == null)
            return 401;
        if (write && r.account.writeDisabled)
            return ok(status(403, "Your account can't make changes"), null);
        return answer.get();
    }

    /** A body with the status and the given data (or none). */
    static Map<String, Object> ok(Map<String, Object> status, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        if (data != null)
            body.put("data", data);
        return body;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    public Clinic clinic(Backend.Account account) {
        return clinics.computeIfAbsent(account.userId, k -> new Clinic());
    }

    Clinic clinic(Backend.Request r) {
        return clinic(r.account);
    }

    public Patient patient(Backend.Account account, String id) {
        Patient p = clinic(account).patients.get(id);
        return p == null || p.removed != null ? null : p;
    }

    Patient patient(Backend.Request r) {
        Patient p = clinic(r).patients.get(r.params.get("patientId"));
        return p == null || p.removed != null ? null : p;
    }

    /** The patients of an account that aren't deleted. */
    public List<Patient> patients(Backend.Account account) {
        List<Patient> list = new ArrayList<>();
        for (Patient p : clinic(account).patients.values())
            if (p.removed == null)
                list.add(p);
        return list;
    }

    /** Adds a patient for the account, as patient/add does. */
    public synchronized Patient addPatient(Backend.Account account, Map<String, String> params) {
        Patient p = new Patient(String.valueOf(nextId++), now());
        setFields(p, params);
        clinic(account).patients.put(p.id, p);
        return p;
    }

    private static final String[] PATIENT_FIELDS = {"firstName", "lastName", "mobile", "landline", "email", "gender",
            "dateOfBirth", "referredBy", "clinicLocationId", "preferredLang", "shareDataEnabled", "customId"};

    private static void setFields(Patient p, Map<String, String> params) {
        for (String name : PATIENT_FIELDS)
            if (params.containsKey(name))
                p.fields.put(name, params.get(name));
        if (params.containsKey("age"))
            p.fields.put("patientAge", params.get("age"));
        if (params.containsKey("profilePic"))
            p.fields.put("profilePic", "patient-pics/" + params.get("profilePic"));
        if ("true".equals(params.get("removeProfilePic")))
            p.fields.remove("profilePic");
    }

    private Object addPatient(Backend.Request r) throws Exception {
        return signedIn(r, true, () -> {
            if (isBlank(r.params.get("firstName")) || isBlank(r.params.get("gender")))
                return ok(status(400, "Name and gender are required"), null);
            for (Patient other : patients(r.account))
                if (!isBlank(r.params.get("mobile")) && r.params.get("mobile").equals(other.get("mobile")))
                    return ok(status(409, "A patient with this mobile number exists"), null);
            Patient p = addPatient(r.account, r.params);
            Map<String, Object> body = ok(status(200, "Patient added"), null);
            body.put("patientSRO", p.sro());
            return body;
        });
    }

    private Object editPatient(Backend.Request r) throws Exception {
        return signedIn(r, true, () -> {
            Patient p = patient(r);
            if (p == null)
                return ok(status(404, "No such patient"), null);
            if (isBlank(r.params.get("firstName")))
                return ok(status(400, "Name is required"), null);
            setFields(p, r.params);
            p.updated = now();
            return ok(status(200, "Patient updated"), null);
        });
    }

    /** The visit named by visitId (or visitSRO.id), among the account's patients. */
    Map<String, Object> visit(Backend.Request r) {
        String id = r.params.getOrDefault("visitId", r.params.get("visitSRO.id"));
        for (Patient p : patients(r.account))
            for (Map<String, Object> visit : p.visits)
                if (String.valueOf(visit.get("id")).equals(id))
                    return visit;
        return null;
    }

    Patient owner(Backend.Account account, Map<String, Object> visit) {
        for (Patient p : patients(account))
            if (p.visits.contains(visit))
                return p;
        return null;
    }

    /** A visit with its treatments and charges; the charges are billed to the patient, a payment with it is taken. */
    private synchronized Object saveVisit(Backend.Request r, Map<String, Object> visit) {
        Patient p = visit == null ? patient(r) : owner(r.account, visit);
        if (p == null)
            return ok(status(404, "No such patient"), null);
        List<Map<String, Object>> services = new ArrayList<>();
        int total = 0;
        for (int i = 0; r.params.containsKey("visitSRO.serviceSROs[" + i + "].serviceCode"); i++) {
            String prefix = "visitSRO.serviceSROs[" + i + "].";
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("id", i + 1);
            service.put("serviceCode", r.params.get(prefix + "serviceCode"));
            service.put("serviceName", serviceName(r.params.get(prefix + "serviceCode")));
            int price = (int) Double.parseDouble(r.params.getOrDefault(prefix + "servicedPrice", "0"));
            int discount = (int) Double.parseDouble(r.params.getOrDefault(prefix + "discount", "0"));
            service.put("servicedPrice", price);
            service.put("discount", discount);
            service.put("serviceItemDetailSROs", new ArrayList<>());
            if (r.params.containsKey(prefix + "consultantId"))
                service.put("consultantId", Integer.parseInt(r.params.get(prefix + "consultantId")));
            services.add(service);
            total += price - discount;
        }
        if (visit == null) {
            visit = new LinkedHashMap<>();
            visit.put("id", nextId++);
            visit.put("patientId", Integer.parseInt(p.id));
            visit.put("status", "done");
            p.visits.add(0, visit);
        } else {
            p.credit -= ((Number) visit.get("totalCharges")).doubleValue();
        }
        visit.put("visitDate", Long.parseLong(r.params.getOrDefault("visitSRO.visitDate", String.valueOf(now()))));
        visit.put("clinicLocationId", r.params.get("visitSRO.clinicLocationId"));
        visit.put("patientProblem", r.params.get("visitSRO.patientProblem"));
        visit.put("doctorConsultation", r.params.get("visitSRO.doctorConsultation"));
        visit.put("serviceSROs", services);
        // The prescription written inside the visit; an edit that sends none keeps the one the visit has.
        if (visit.get("prescriptionSROs") == null || r.params.containsKey("visitSRO.prescriptionKeywordDTOs[0].keywordId")
                || r.params.containsKey("visitSRO.prescriptionSROs[0].medicineName")) {
            visit.put("prescriptionSROs", visitMedicines(r));
            visit.put("prescriptionKeywordResponseDTOs", visitKeywords(r));
        }
        visit.put("charges", total);
        visit.put("totalCharges", total);
        p.credit += total;
        if (r.params.containsKey("paymentSRO.cash")) {
            double cash = Double.parseDouble(r.params.get("paymentSRO.cash"));
            p.debit += "refund".equals(r.params.get("paymentSRO.paymentType")) ? -cash : cash;
            visit.put("chargesPaid", (int) cash);
        }
        p.updated = now();
        return ok(status(200, "Visit saved"), null);
    }

    /** The medicines of the visit's prescription (visitSRO.prescriptionSROs[i].*), as the visit's prescriptionSROs. */
    private static List<Map<String, Object>> visitMedicines(Backend.Request r) {
        List<Map<String, Object>> medicines = new ArrayList<>();
        for (int i = 0; r.params.containsKey("visitSRO.prescriptionSROs[" + i + "].medicineName"); i++) {
            String prefix = "visitSRO.prescriptionSROs[" + i + "].";
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            for (String field : new String[]{"medicineMasterId", "medicineId", "medicineName", "medicineDosage", "medicineDosageType", "medicineFrequency",
                    "medicineDuration", "medicineDurationType", "medicineTakeTime", "medicineInstruction", "medicineTableName"})
                if (r.params.containsKey(prefix + field))
                    m.put(field, field.endsWith("Id") ? Integer.parseInt(r.params.get(prefix + field)) : r.params.get(prefix + field));
            medicines.add(m);
        }
        return medicines;
    }

    /** The symptoms, findings and diagnoses of the visit's prescription: each of the doctor's keywords named, with its duration, severity and notes. */
    private List<Map<String, Object>> visitKeywords(Backend.Request r) {
        List<Map<String, Object>> keywords = new ArrayList<>();
        for (int i = 0; r.params.containsKey("visitSRO.prescriptionKeywordDTOs[" + i + "].keywordId"); i++) {
            String prefix = "visitSRO.prescriptionKeywordDTOs[" + i + "].";
            Map<String, Object> known = PrescriptionRoutes.find(backend.prescriptions.shelf(r.account).keywords, r.params.get(prefix + "keywordId"));
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("id", Integer.parseInt(r.params.get(prefix + "keywordId")));
            k.put("name", known == null ? null : known.get("name"));
            k.put("type", known == null ? null : known.get("type"));
            k.put("selectedSeverity", r.params.get(prefix + "severity"));
            if (r.params.containsKey(prefix + "duration")) {
                String[] duration = r.params.get(prefix + "duration").split(" ", 2);
                k.put("selectedDurationNumber", duration[0]);
                k.put("selectedDurationUnit", duration.length > 1 && !"null".equals(duration[1]) ? duration[1] : null);
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int j = 0; r.params.containsKey(prefix + "keywordTags[" + j + "].tagId"); j++)
                tags.add(Map.of("id", Integer.parseInt(r.params.get(prefix + "keywordTags[" + j + "].tagId")), "name", r.params.get(prefix + "keywordTags[" + j + "].tagName")));
            k.put("instructionsList", tags);
            keywords.add(k);
        }
        return keywords;
    }

    /** The name of the catalogue's service with the code (the code itself if the catalogue has none). */
    @SuppressWarnings("unchecked")
    private String serviceName(String code) {
        for (Map<String, Object> category : backend.core.treatmentCategories)
            for (Map<String, Object> service : (List<Map<String, Object>>) category.get("serviceSROs"))
                if (service.get("code").equals(code))
                    return (String) service.get("name");
        return code;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * The changes since "updated" (patient/list/inc: added, updated, removed), or a page of all
     * patients (patient/list/paginated: start, maxResults).
     */
    private Object patientList(Backend.Request r, boolean paginated) {
        long since = paginated || isBlank(r.params.get("updated")) ? -1 : Long.parseLong(r.params.get("updated"));
        List<Map<String, Object>> add = new ArrayList<>(), update = new ArrayList<>();
        List<String> remove = new ArrayList<>();
        for (Patient p : clinic(r).patients.values()) {
            if (p.removed != null) {
                if (since >= 0 && p.removed > since && p.created <= since)
                    remove.add(p.id);
            } else if (p.created > since) {
                add.add(p.sro());
            } else if (p.updated > since) {
                update.add(p.sro());
            }
        }
        if (paginated) {
            int start = Integer.parseInt(r.params.getOrDefault("start", "0"));
            int max = Integer.parseInt(r.params.getOrDefault("maxResults", "500"));
            add = new ArrayList<>(add.subList(Math.min(start, add.size()), Math.min(start + max, add.size())));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("add", add);
        data.put("update", update);
        data.put("remove", remove);
        data.put("updateTime", now());
        return Backend.ok(data);
    }

    /** The patient's record: visits, documents, prescriptions and the confirmed appointments still to come, soonest first. */
    Map<String, Object> details(Patient p, Backend.Account account) {
        List<Map<String, Object>> upcoming = new ArrayList<>();
        backend.appointments.of(account).stream().filter(a -> p.id.equals(a.patientId) && "CNF".equals(a.status) && a.start >= now())
                .sorted(java.util.Comparator.comparingLong(a -> a.start)).forEach(a -> upcoming.add(AppointmentRoutes.sro(a)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("patientSRO", p.sro());
        data.put("visitSROs", p.visits);
        data.put("medicalDocumentSROs", p.documents);
        data.put("prescriptionGroupSROs", p.prescriptions);
        data.put("appointmentSROs", upcoming);
        return data;
    }

    private synchronized Object saveExpense(Backend.Request r, Map<String, Object> expense) {
        double amount;
        int type;
        try {
            amount = Double.parseDouble(r.params.get("clinicExpenseSRO.amount"));
            type = Integer.parseInt(r.params.get("clinicExpenseSRO.clinicExpenseTypeId"));
        } catch (RuntimeException e) {
            return ok(status(400, "Enter the amount and type"), null);
        }
        if (amount <= 0 || type < 1 || type > EXPENSE_TYPES.length)
            return ok(status(400, "Enter the amount and type"), null);
        if (expense == null) {
            expense = new LinkedHashMap<>();
            expense.put("id", nextId++);
            expense.put("editable", true);
            clinic(r).expenses.add(0, expense);
        }
        expense.put("amount", amount);
        expense.put("clinicExpenseTypeId", type);
        expense.put("clinicExpenseType", EXPENSE_TYPES[type - 1]);
        expense.put("description", r.params.get("clinicExpenseSRO.description"));
        expense.put("expenseDate", Long.parseLong(r.params.getOrDefault("clinicExpenseSRO.expenseDate", String.valueOf(now()))));
        expense.put("currencyType", "INR");
        return ok(status(200, "Expense saved"), null);
    }

    /** Summary tiles: what was collected, what is outstanding, patients added and treated. */
    Map<String, Object> dashboardBasic(Clinic c) {
        double collected = 0, outstanding = 0;
        int treated = 0, added = 0;
        for (Patient p : c.patients.values()) {
            if (p.removed != null)
                continue;
            added++;
            collected += p.debit;
            outstanding += Math.max(0, p.credit - p.debit);
            if (!p.visits.isEmpty())
                treated++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentCollection", (int) collected);
        data.put("totalOutstanding", (int) outstanding);
        data.put("patientsAdded", added);
        data.put("patientsTreated", treated);
        return data;
    }

    static Map<String, Object> graph(String title, String x, String y, List<String> xs, List<Double> ys) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", title);
        data.put("xAxisLabel", x);
        data.put("yAxisLabel", y);
        data.put("x", xs);
        data.put("y", ys);
        return Map.of("data", data);
    }

    /** Billed amount per patient and what each still owes. */
    Map<String, Object> dashboardIndependent(Clinic c) {
        List<String> names = new ArrayList<>();
        List<Double> billed = new ArrayList<>(), owed = new ArrayList<>(), days = new ArrayList<>();
        for (Patient p : c.patients.values()) {
            if (p.removed != null)
                continue;
            names.add(String.valueOf(p.sro().get("name")));
            billed.add(p.credit);
            owed.add(Math.max(0, p.credit - p.debit));
            days.add((double) daysOutstanding(p));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("billedPerMonth", graph("Billed", "Patient", "Amount", names, billed));
        data.put("totalOutstanding", graph("Outstanding", "Patient", "Amount", names, owed));
        data.put("outstandingBalanceDue", graph("Balance due", "Patient", "Amount", names, owed));
        data.put("outstandingDays", graph("Days outstanding", "Patient", "Days", names, days));
        return data;
    }

    /** Whole days since the oldest visit that the patient's payments don't cover (paid oldest first); 0 when nothing is owed. */
    static long daysOutstanding(Patient p) {
        double paid = p.debit;
        List<Map<String, Object>> visits = new ArrayList<>(p.visits);
        visits.sort(java.util.Comparator.comparingLong(v -> ((Number) v.get("visitDate")).longValue()));
        for (Map<String, Object> visit : visits) {
            paid -= ((Number) visit.getOrDefault("totalCharges", 0)).doubleValue();
            if (paid < 0)
                return (now() - ((Number) visit.get("visitDate")).longValue()) / 86_400_000L;
        }
        return 0;
    }

    /** Visits in the period [start, end]: by weekday, by day, the treatments given, and what was billed by day. */
    Map<String, Object> dashboardDependent(Clinic c, Backend.Request r) {
        long from = Long.parseLong(r.params.getOrDefault("start", "0"));
        long to = Long.parseLong(r.params.getOrDefault("end", String.valueOf(Long.MAX_VALUE)));
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        List<Double> byWeekday = new ArrayList<>(java.util.Collections.nCopies(7, 0.0));
        Map<Long, double[]> byDay = new java.util.TreeMap<>();
        Map<String, double[]> treatments = new LinkedHashMap<>();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        for (Patient p : c.patients.values()) {
            for (Map<String, Object> visit : p.visits) {
                long date = ((Number) visit.get("visitDate")).longValue();
                if (p.removed != null || date < from || date > to)
                    continue;
                cal.setTimeInMillis(date);
                byWeekday.set(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1, byWeekday.get(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1);
                cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
                cal.set(java.util.Calendar.MINUTE, 0);
                cal.set(java.util.Calendar.SECOND, 0);
                cal.set(java.util.Calendar.MILLISECOND, 0);
                double[] day = byDay.computeIfAbsent(cal.getTimeInMillis(), k -> new double[2]);
                day[0]++;
                day[1] += ((Number) visit.getOrDefault("totalCharges", 0)).doubleValue();
                for (Object o : (List<?>) visit.getOrDefault("serviceSROs", List.of())) {
                    Map<?, ?> service = (Map<?, ?>) o;
                    double[] t = treatments.computeIfAbsent(String.valueOf(service.get("serviceName")), k -> new double[2]);
                    t[0]++;
                    t[1] += ((Number) service.get("servicedPrice")).doubleValue();
                }
            }
        }
        List<Map<String, Object>> daily = new ArrayList<>(), billed = new ArrayList<>(), volume = new ArrayList<>(), value = new ArrayList<>();
        byDay.forEach((time, d) -> {
            daily.add(Map.of("timestamp", time, "count", d[0]));
            billed.add(Map.of("timestamp", time, "count", d[1]));
        });
        treatments.forEach((name, t) -> {
            volume.add(Map.of("name", name, "value", t[0]));
            value.add(Map.of("name", name, "value", t[1]));
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appointmentWeekDay", graph("Visits by weekday", "Day", "Visits", List.of(days), byWeekday));
        data.put("dailyAppointmentsAndTrend", series("Visits by day", "Date", "Visits", daily));
        data.put("billedProfile", series("Billed by day", "Date", "Amount", billed));
        data.put("topTreatmentsByVolume", series("Top treatments by volume", "Treatment", "Count", volume));
        data.put("topTreatmentsByValue", series("Top treatments by value", "Treatment", "Amount", value));
        return data;
    }

    static Map<String, Object> series(String title, String x, String y, List<Map<String, Object>> series1) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", title);
        data.put("xAxisLabel", x);
        data.put("yAxisLabel", y);
        data.put("series1", series1);
        return Map.of("data", data);
    }
}
