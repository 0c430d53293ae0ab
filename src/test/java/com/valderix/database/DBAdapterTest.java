package com.valderix.database;

import com.valderix.Valderix;
import com.valderix.bo.PatientSRO;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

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
        assertTrue(db.addPatientSRO(patient));
        assertEquals("Asha Rao", db.getPatientSRO("p1").getName());
        assertEquals("p1", db.getPatientSROByMobile("9800000001").getId());

        patient.setName("Asha R. Rao");
        assertFalse("an existing patient is updated, not inserted again", db.addPatientSRO(patient));
        assertEquals("Asha R. Rao", db.getPatientSRO("p1").getName());
        assertEquals(1, db.getPatientList().size());
    }
}
