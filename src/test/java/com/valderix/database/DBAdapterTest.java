/*
 * Stores patients and a doctor profile through the app's DBAdapter and reads them back. The tests
 * check that storing a patient a second time updates the row rather than adding one. They also
 * check that a patient's DND flag is kept when the patient is stored again or arrives through an
 * appointment, and that a clinic mapping keeps its instant-appointment flag. Each test takes the
 * adapter from the application's component, so it works on the same database the app uses.
 */
package com.valderix.database;

import com.valderix.Valderix;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class DBAdapterTest {
    /** A patient stored is read back by id and by mobile; storing it again updates the same row. */
    @Test
    public void storesAndReadsBackAPatient() {
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        PatientSRO patient = new PatientSRO();
        patient.setId("p1");
        patient.setName("Asha Rao");
        patient.setMobile("9800000001");
        // addPatientSRO returns true when it inserts a new row.
        assertTrue(db.addPatientSRO(patient));
        assertEquals("Asha Rao", db.getPatientSRO("p1").getName());
        assertEquals("p1", db.getPatientSROByMobile("9800000001").getId());

        patient.setName("Asha R. Rao");
        // Storing the same id again returns false and changes the name in place.
        assertFalse("an existing patient is updated, not inserted again", db.addPatientSRO(patient));
        assertEquals("Asha R. Rao", db.getPatientSRO("p1").getName());
        // A single row shows that the second store did not add a duplicate.
        assertEquals(1, db.getPatientList().size());
    }

    /** A patient's DND flag survives storing the patient again and an appointment that names the patient. */
    @Test
    public void storingAPatientAgainKeepsItsDndFlag() {
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        PatientSRO patient = new PatientSRO();
        patient.setId("p2");
        patient.setName("Ravi Kumar");
        patient.setMobile("9800000002");
        patient.setDndActive(true);
        db.addPatientSRO(patient);
        // The second store takes the update path with the flag still set.
        db.addPatientSRO(patient);
        assertTrue(db.getPatientSRO("p2").isDndActive());

        // This record sets no DND flag, so the flag survives only if storing it leaves the
        // existing value alone.
        PatientSRO fromAppointment = new PatientSRO();
        fromAppointment.setId("p2");
        fromAppointment.setName("Ravi Kumar");
        db.addPatientFromAppointment(fromAppointment);
        assertTrue(db.getPatientSRO("p2").isDndActive());
    }

    /** A stored profile reads back its clinic's instant-appointment setting, which Clinic Details shows. */
    @Test
    public void storedProfileKeepsItsClinicsInstantAppointmentSetting() {
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        UserClinicLocationMapping mapping = new UserClinicLocationMapping();
        mapping.id = 3;
        mapping.instantAppointmentAllowed = true;
        mapping.clinicLocation = new ClinicLocation("11");
        mapping.clinicLocation.name = "Rao Health Centre";
        ProfileSRO profile = new ProfileSRO();
        profile.id = 7;
        profile.userClinicLocationMappings = new ArrayList<>(List.of(mapping));
        // The profile is stored with its one clinic mapping and then read back through
        // getUserProfile.
        db.addUserProfileData(profile);
        assertTrue(db.getUserProfile().userClinicLocationMappings.get(0).instantAppointmentAllowed);
    }
}
