// Backend stand-in: the calls of prescriptions and medicines, with the state they keep.
package com.valderix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.valderix.backend.PatientRoutes.isBlank;
import static com.valderix.backend.PatientRoutes.now;
import static com.valderix.backend.PatientRoutes.ok;
import static com.valderix.backend.PatientRoutes.signedIn;

public class PrescriptionRoutes {
    final Backend backend;

    /** One doctor's medicines, medicine groups and consultants, each as the app's SRO reads it. */
    public static class Shelf {
        public final List<Map<String, Object>> medicines = new ArrayList<>();
        public final List<Map<String, Object>> groups = new ArrayList<>();
        public final List<Map<String, Object>> consultants = new ArrayList<>();
        /** Symptom, finding and diagnosis keywords, each with the query tags added to it. */
        public final List<Map<String, Object>> keywords = new ArrayList<>();
        /** The treatments the doctor offers, each a catalogue treatment at the doctor's price. */
        public final List<Map<String, Object>> treatments = new ArrayList<>();
        long updated = now();
    }

    /** The treatment catalogue (health corpus) doctors choose their treatments from (reference data). */
    public final List<Map<String, Object>> healthCorpus = new ArrayList<>(List.of(
            Map.of("id", 501L, "keyWord", "Root Canal Treatment", "pageUrl", "treatments/root-canal"),
            Map.of("id", 502L, "keyWord", "Teeth Cleaning", "pageUrl", "treatments/teeth-cleaning"),
            Map.of("id", 503L, "keyWord", "Tooth Extraction", "pageUrl", "treatments/tooth-extraction"),
            Map.of("id", 504L, "keyWord", "Dental Implant", "pageUrl", "treatments/dental-implant")));
    /** The master list of medicine names the medicine form suggests from (reference data). */
    public final List<String> medicineNames = new ArrayList<>(List.of("Amoxicillin 250", "Amoxicillin 500",
            "Azithromycin 500", "Cetirizine 10", "Ibuprofen 400", "Paracetamol 500", "Paracetamol 650"));

    private final Map<Long, Shelf> shelves = new ConcurrentHashMap<>();
    private long nextId = 9000;

    PrescriptionRoutes(Backend backend) {
        this.backend = backend;
        backend.route("clinicMedicine/addUpdate", r -> signedIn(r, true, () -> {
            if (isBlank(r.params.get("addMedicineForm.medicineName")))
                return ok(Backend.status(400, "Enter the medicine's name"), null);
            Map<String, Object> medicine = r.params.containsKey("addMedicineForm.medicineId")
                    ? find(shelf(r).medicines, r.params.get("addMedicineForm.medicineId")) : newItem(shelf(r).medicines);
            if (medicine == null)
                return ok(Backend.status(404, "No such medicine"), null);
            for (String field : new String[]{"medicineName", "medicineDosage", "medicineDosageType", "medicineFrequency",
                    "medicineDuration", "medicineDurationType", "medicineTakeTime"})
                medicine.put(field, r.params.get("addMedicineForm." + field));
            medicine.put("instruction", r.params.get("addMedicineForm.medicineInstruction"));
            medicine.put("termForDisplay", r.params.get("addMedicineForm.medicineName"));
            return saved(r, "medicineSRO", medicine);
        }));
        backend.route("clinicMedicine/remove", r -> signedIn(r, true, () -> remove(r, shelf(r).medicines, r.params.get("medicineId"))));
        backend.route("clinicMedicine/getAll", r -> signedIn(r, false, () -> all(r, "medicineSearchSROs", savedSince(r, shelf(r).medicines))));
        backend.route("clinicMedicineGroup/edit", r -> signedIn(r, true, () -> {
            if (isBlank(r.params.get("groupName")) || isBlank(r.params.get("medicineIds")))
                return ok(Backend.status(400, "Enter the group's name and its medicines"), null);
            Map<String, Object> group = r.params.containsKey("groupId") ? find(shelf(r).groups, r.params.get("groupId")) : newItem(shelf(r).groups);
            if (group == null)
                return ok(Backend.status(404, "No such group"), null);
            List<Map<String, Object>> medicines = new ArrayList<>();
            for (String id : r.params.get("medicineIds").split(",")) {
                Map<String, Object> medicine = find(shelf(r).medicines, id);
                if (medicine == null)
                    return ok(Backend.status(404, "No such medicine"), null);
                medicines.add(medicine);
            }
            group.put("medicineName", r.params.get("groupName"));
            group.put("medicines", medicines);
            Map<String, Object> body = saved(r, "medicineGroupSRO", group);
            body.put("data", Map.of()); // the group screens verify a "data" part
            return body;
        }));
        backend.route("clinicMedicineGroup/remove", r -> signedIn(r, true, () -> {
            Map<String, Object> body = remove(r, shelf(r).groups, r.params.get("groupId"));
            body.put("data", Map.of());
            return body;
        }));
        backend.route("clinicMedicineGroup/getAll", r -> signedIn(r, false, () -> all(r, "medicineGroupSROs", savedSince(r, shelf(r).groups))));
        backend.route("consultant/add", r -> signedIn(r, true, () -> isBlank(r.params.get("consultantSRO.keyword"))
                ? saveConsultant(r, null) : saveConsultant(r, newItem(shelf(r).consultants))));
        backend.route("consultant/edit", r -> signedIn(r, true, () -> saveConsultant(r, find(shelf(r).consultants, r.params.get("consultantSRO.id")))));
        backend.route("consultant/remove", r -> signedIn(r, true, () -> remove(r, shelf(r).consultants, r.params.get("consultantSRO.id"))));
        backend.route("prescription/searchMedicine", r -> signedIn(r, false, () -> {
            String keyword = r.params.getOrDefault("keyword", "").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : shelf(r).medicines)
                if (String.valueOf(m.get("medicineName")).toLowerCase().contains(keyword)) {
                    Map<String, Object> medicine = new LinkedHashMap<>();
                    medicine.put("id", m.get("id"));
                    medicine.put("medicineId", m.get("id"));
                    medicine.put("name", m.get("medicineName"));
                    medicine.put("selectedDosage", m.get("medicineDosage"));
                    medicine.put("selectedDosageType", m.get("medicineDosageType"));
                    medicine.put("selectedDurationNumber", m.get("medicineDuration"));
                    medicine.put("selectedDurationUnit", m.get("medicineDurationType"));
                    medicine.put("selectedMedicineTakeTime", m.get("medicineTakeTime"));
                    medicine.put("instructions", m.get("instruction"));
                    found.add(medicine);
                }
            Map<String, Object> body = ok(Backend.status(200, "Success"), null);
            body.put("medicineList", found);
            return body;
        }));
        backend.route("patientPrescription/add", r -> signedIn(r, true, () -> prescription(r, true)));
        backend.route("patientPrescription/preview", r -> signedIn(r, false, () -> prescription(r, false)));
        backend.route("patientPrescription/page", r -> {
            Map<String, Object> group = previews.get(r.params.get("id"));
            if (group == null)
                return 404;
            StringBuilder page = new StringBuilder("<html><body><h1>Prescription</h1><ul>");
            for (Object m : (List<?>) group.get("prescriptionSROs"))
                page.append("<li>").append(((Map<?, ?>) m).get("medicineName")).append("</li>");
            return page.append("</ul><p>").append(group.getOrDefault("notes", "")).append("</p></body></html>").toString();
        });
        backend.route("prescription/searchKeyword", r -> signedIn(r, false, () -> {
            String keyword = r.params.getOrDefault("keyword", "").toLowerCase();
            Map<String, Object> body = ok(Backend.status(200, "Success"), null);
            for (String type : new String[]{"Symptom", "Finding", "Diagnosis"}) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> k : shelf(r).keywords)
                    if (k.get("type").equals(type) && (r.params.get("type") == null || type.equals(r.params.get("type")))
                            && String.valueOf(k.get("name")).toLowerCase().contains(keyword))
                        found.add(Map.of("id", k.get("id"), "name", k.get("name"), "type", type));
                body.put(type.equals("Symptom") ? "symptomsList" : type.equals("Finding") ? "findingsList" : "diagnosisList", found);
            }
            return body;
        }));
        backend.route("prescription/addKeyword", r -> signedIn(r, true, () -> {
            String type = r.params.get("type");
            if (isBlank(r.params.get("name")) || !List.of("Symptom", "Finding", "Diagnosis").contains(type))
                return ok(Backend.status(400, "Enter the name and the type"), null);
            Map<String, Object> keyword = newItem(shelf(r).keywords);
            keyword.put("name", r.params.get("name"));
            keyword.put("type", type);
            keyword.put("tags", new ArrayList<Map<String, Object>>());
            Map<String, Object> body = ok(Backend.status(200, "Keyword added"), null);
            body.put("keyword", Map.of("id", keyword.get("id"), "name", keyword.get("name"), "type", type));
            return body;
        }));
        backend.route("prescription/addQuery", r -> signedIn(r, true, () -> {
            Map<String, Object> keyword = find(shelf(r).keywords, r.params.get("keywordId"));
            if (keyword == null || isBlank(r.params.get("name")))
                return ok(Backend.status(keyword == null ? 404 : 400, keyword == null ? "No such keyword" : "Enter the information"), null);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> tags = (List<Map<String, Object>>) keyword.get("tags");
            Map<String, Object> tag = newItem(tags);
            tag.put("name", r.params.get("name"));
            Map<String, Object> body = ok(Backend.status(200, "Added"), null);
            body.put("tag", tag);
            return body;
        }));
        backend.route("prescription/getTagsByKeywordId", r -> signedIn(r, false, () -> {
            Map<String, Object> keyword = find(shelf(r).keywords, r.params.get("keywordId"));
            if (keyword == null)
                return ok(Backend.status(404, "No such keyword"), null);
            Map<String, Object> body = ok(Backend.status(200, "Success"), null);
            body.put("prescriptionTagList", keyword.get("tags"));
            return body;
        }));
        backend.route("medicinePrescription/addEdit", r -> signedIn(r, true, () -> {
            if (isBlank(r.params.get("addMedicineForm.medicineName")))
                return ok(Backend.status(400, "Enter the medicine's name"), null);
            Map<String, Object> medicine = newItem(shelf(r).medicines);
            for (String field : new String[]{"medicineName", "medicineDosage", "medicineDosageType", "medicineFrequency",
                    "medicineDuration", "medicineDurationType", "medicineTakeTime"})
                medicine.put(field, r.params.get("addMedicineForm." + field));
            medicine.put("instruction", r.params.get("addMedicineForm.medicineInstruction"));
            medicine.put("termForDisplay", r.params.get("addMedicineForm.medicineName"));
            shelf(r).updated = now();
            Map<String, Object> body = ok(Backend.status(200, "Medicine added"), null);
            body.put("items", Map.of("medicineMasterId", medicine.get("id")));
            return body;
        }));
        backend.route("prescription/sms", r -> signedIn(r, true, () -> {
            PatientRoutes.Patient patient = owner(r, r.params.get("prescriptionId"));
            if (patient == null)
                return ok(Backend.status(404, "No such prescription"), null);
            patient.smsSent.add("prescription " + r.params.get("prescriptionId"));
            return ok(Backend.status(200, "Prescription sent by SMS"), null);
        }));
        backend.route("patientPrescriptionGroup/remove", r -> signedIn(r, true, () -> {
            PatientRoutes.Patient patient = owner(r, r.params.get("prescriptionGroupId"));
            if (patient == null)
                return ok(Backend.status(404, "No such prescription"), null);
            patient.prescriptions.removeIf(group -> group.get("id").equals(r.params.get("prescriptionGroupId")));
            return ok(Backend.status(200, "Prescription deleted"), null);
        }));
        backend.route("consultant/getAll", r -> signedIn(r, false, () -> all(r, "consultantSROs", shelf(r).consultants)));
        backend.route("clinicMedicine/search", r -> signedIn(r, false, () -> {
            String keyword = r.params.getOrDefault("keyword", "").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (String name : medicineNames)
                if (name.toLowerCase().contains(keyword) && found.size() < Integer.parseInt(r.params.getOrDefault("maxResults", "5")))
                    found.add(Map.of("name", name));
            Map<String, Object> body = ok(Backend.status(200, "Success"), null);
            body.put("medicineMasterSearchSROs", found);
            return body;
        }));
        backend.route("v2/getHealthCorpus", r -> signedIn(r, false, () -> {
            String name = r.params.getOrDefault("name", "").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : healthCorpus)
                if (String.valueOf(t.get("keyWord")).toLowerCase().contains(name) && found.size() < Integer.parseInt(r.params.getOrDefault("maxResults", "10")))
                    found.add(t);
            return ok(Backend.status(200, "Success"), Map.of("healthCorpusResponseDTOs", found));
        }));
        backend.route("v2/getDoctorAvailableTreatments", r -> signedIn(r, false,
                () -> ok(Backend.status(200, "Success"), Map.of("userTreatmentMappings", shelf(r).treatments))));
        backend.route("v2/manage/treatments", r -> signedIn(r, true, () -> {
            List<Map<String, Object>> treatments = shelf(r).treatments;
            String action = r.params.get("actionType");
            Map<String, Object> treatment = "add".equals(action) ? null : find(treatments, r.params.get("id"));
            if (!"add".equals(action) && treatment == null)
                return ok(Backend.status(404, "No such treatment"), null);
            if ("delete".equals(action)) {
                treatments.remove(treatment);
                return ok(Backend.status(200, "Treatment removed"), null);
            }
            if (!"add".equals(action) && !"edit".equals(action) || !r.params.getOrDefault("price", "").matches("\\d+(\\.\\d+)?"))
                return ok(Backend.status(400, "Enter the treatment's price"), null);
            if (treatment == null) {
                Map<String, Object> corpus = find(healthCorpus, r.params.get("healthCorpusId"));
                if (corpus == null)
                    return ok(Backend.status(404, "No such treatment"), null);
                treatment = newItem(treatments);
                treatment.put("healthCorpusId", corpus.get("id"));
                treatment.put("userId", r.account.userId);
                treatment.put("treatmentName", corpus.get("keyWord"));
                treatment.put("pageUrl", corpus.get("pageUrl"));
            }
            treatment.put("price", r.params.get("price"));
            return ok(Backend.status(200, "Treatment saved"), Map.of("updatedTreatments", treatments));
        }));
    }

    /** Prescriptions previewed, by id, for their page. */
    private final Map<String, Map<String, Object>> previews = new ConcurrentHashMap<>();

    /** Builds the prescription group the call describes; saves it on the patient, or keeps it for its preview page. */
    Object prescription(Backend.Request r, boolean save) {
        PatientRoutes.Patient patient = backend.patients.patient(r.account, r.params.get("patientId"));
        if (patient == null)
            return ok(Backend.status(404, "No such patient"), null);
        List<Map<String, Object>> medicines = new ArrayList<>();
        for (int i = 0; r.params.containsKey("prescriptionSROs[" + i + "].medicineName"); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String field : new String[]{"medicineMasterId", "medicineId", "medicineName", "medicineDosage", "medicineDosageType",
                    "medicineFrequency", "medicineDuration", "medicineDurationType", "medicineTakeTime", "medicineInstruction"})
                if (r.params.containsKey("prescriptionSROs[" + i + "]." + field))
                    m.put(field, r.params.get("prescriptionSROs[" + i + "]." + field));
            m.put("id", i + 1);
            medicines.add(m);
        }
        List<String> keywords = new ArrayList<>();
        for (int i = 0; r.params.containsKey("prescriptionKeywordDTOs[" + i + "].keywordId"); i++) {
            Map<String, Object> keyword = find(shelf(r).keywords, r.params.get("prescriptionKeywordDTOs[" + i + "].keywordId"));
            if (keyword == null)
                return ok(Backend.status(404, "No such keyword"), null);
            keywords.add((String) keyword.get("name"));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", String.valueOf(newItem(new ArrayList<>()).get("id")));
        group.put("keywords", keywords);
        group.put("userId", String.valueOf(r.account.userId));
        group.put("clinicId", r.params.get("clinicLocationId"));
        group.put("notes", r.params.get("notes"));
        group.put("prescriptionSROs", medicines);
        group.put("updated", now());
        Map<String, Object> body = ok(Backend.status(200, save ? "Prescription saved" : "Preview ready"), null);
        if (save) {
            patient.prescriptions.add(0, group);
            if ("true".equals(r.params.get("sendSMS")))
                patient.smsSent.add("prescription");
            body.put("prescriptionGroupSRO", group);
        } else {
            previews.put((String) group.get("id"), group);
            body.put("prescriptionPath", backend.baseUrl() + "patientPrescription/page?id=" + group.get("id"));
        }
        return body;
    }

    /** The patient a prescription group was written for. */
    PatientRoutes.Patient owner(Backend.Request r, String groupId) {
        for (PatientRoutes.Patient p : backend.patients.patients(r.account))
            for (Map<String, Object> group : p.prescriptions)
                if (group.get("id").equals(groupId))
                    return p;
        return null;
    }

    public Shelf shelf(Backend.Account account) {
        return shelves.computeIfAbsent(account.userId, k -> new Shelf());
    }

    Shelf shelf(Backend.Request r) {
        return shelf(r.account);
    }

    synchronized Map<String, Object> newItem(List<Map<String, Object>> into) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId++);
        into.add(item);
        return item;
    }

    static Map<String, Object> find(List<Map<String, Object>> in, String id) {
        for (Map<String, Object> item : in)
            if (String.valueOf(item.get("id")).equals(id))
                return item;
        return null;
    }

    Map<String, Object> saved(Backend.Request r, String name, Map<String, Object> item) {
        shelf(r).updated = now();
        item.put("updated", shelf(r).updated);
        Map<String, Object> body = ok(Backend.status(200, "Saved"), null);
        body.put(name, item);
        body.put("updated", shelf(r).updated);
        return body;
    }

    Map<String, Object> remove(Backend.Request r, List<Map<String, Object>> from, String id) {
        Map<String, Object> item = find(from, id);
        if (item == null)
            return ok(Backend.status(404, "Not found"), null);
        from.remove(item);
        shelf(r).updated = now();
        Map<String, Object> body = ok(Backend.status(200, "Deleted"), null);
        body.put("updated", shelf(r).updated);
        return body;
    }

    /**
     * The medicines or groups saved after "updated" (all of them without it): the app adds them to
     * what it stored. One put on the shelf directly counts as saved at 0.
     */
    static List<Map<String, Object>> savedSince(Backend.Request r, List<Map<String, Object>> items) {
        long since = isBlank(r.params.get("updated")) ? -1 : Long.parseLong(r.params.get("updated"));
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Map<String, Object> item : items)
            if (((Number) item.getOrDefault("updated", 0L)).longValue() > since)
                saved.add(item);
        return saved;
    }

    /** The list given (the consultants: the app replaces what it stored with it). */
    Map<String, Object> all(Backend.Request r, String name, List<Map<String, Object>> items) {
        Map<String, Object> body = ok(Backend.status(200, "Success"), null);
        body.put(name, items);
        body.put("updated", shelf(r).updated);
        return body;
    }

    Object saveConsultant(Backend.Request r, Map<String, Object> consultant) {
        if (isBlank(r.params.get("consultantSRO.keyword")))
            return ok(Backend.status(400, "Enter the consultant's name"), null);
        if (consultant == null)
            return ok(Backend.status(404, "No such consultant"), null);
        consultant.put("name", r.params.get("consultantSRO.keyword"));
        consultant.put("mobile", r.params.get("consultantSRO.mobile"));
        consultant.put("email", r.params.get("consultantSRO.email"));
        consultant.put("defaultCut", r.params.get("consultantSRO.defaultCut"));
        return saved(r, "consultantSRO", consultant);
    }
}
