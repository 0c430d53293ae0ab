/*
 * Drives a patient record's document upload end to end. It opens the record, follows the upload
 * screen through the image picker and the tags screen, and then checks the backend's document
 * list. After that it hands each screen's result back to the screen that started it, because the
 * host does not return results by itself. Finally it checks the re-laid record's thumbnail pixel
 * and its full-size dialog.
 */
package com.valderix.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.valderix.R;
import com.valderix.activity.UploadDocsAcitivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.View.ImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class DocumentTest {
    /** The record's upload action: a picked image is uploaded, tagged, as the patient's document, listed on the record with its picture and opened full size. */
    @Test
    public void uploadsADocument() throws IOException {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // Kavya must be the only patient on the server, because openRecord waits for a single row.
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        Activity record = PatientRecordTest.openRecord();
        // The edit button becomes visible only once the record has loaded, so it serves as the
        // ready signal before the menu is used.
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        shadowOf(record).clickMenuItem(R.id.menu_uploadDocuments);
        // Peek leaves the intent queued for AppHost.next while keeping a copy, which is later used
        // to deliver the upload's result back to the record.
        Intent uploadIntent = shadowOf(record).peekNextStartedActivity();
        Activity upload = AppHost.next(record);
        assertTrue(String.valueOf(upload), upload instanceof UploadDocsAcitivity);

        upload.findViewById(R.id.imgVw_document).performClick();
        // Taking the picker intent consumes it, and it then serves as the request key for
        // receiveResult below.
        Intent pick = shadowOf(upload).getNextStartedActivity();
        File picked = new File(upload.getFilesDir(), "xray.png");
        int colour = Color.rgb(200, 40, 40);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Every pixel of the 8×8 image is filled with one colour, so the pixel at (4, 4)
            // checked later must equal colour if the right picture reached the thumbnail.
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Simulates the picker returning the written file as a file Uri.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        upload.findViewById(R.id.txtVw_tags).performClick();
        Intent tagsIntent = shadowOf(upload).peekNextStartedActivity();
        Activity tags = AppHost.next(upload);
        ((EditText) tags.findViewById(R.id.autoCompleteTextView_experience)).setText("xray");
        tags.findViewById(R.id.title_completed_imagebutton_right).performClick();
        // The tags screen's own result intent is forwarded to the upload screen, as the system
        // would do on return.
        shadowOf(upload).receiveResult(tagsIntent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        upload.findViewById(R.id.btn_upload).performClick();
        // The upload screen finishes only after the save, so by the next line the backend holds
        // the document.
        SignedInDoctor.await(upload::isFinishing);
        // The tag is stored as the single string "xray" in tagNames.
        assertTrue(String.valueOf(patient.documents), patient.documents.size() == 1 && "xray".equals(patient.documents.get(0).get("tagNames")));

        // The old documents view is kept to detect the record being laid out again.
        android.view.View before = record.findViewById(R.id.relLyt_documents);
        shadowOf(record).receiveResult(uploadIntent, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        // the record is fetched again and laid out anew
        SignedInDoctor.await(() -> record.findViewById(R.id.relLyt_documents) != null && record.findViewById(R.id.relLyt_documents) != before);
        // The documents section expands on click, and the grid exists only afterwards.
        record.findViewById(R.id.relLyt_documents).performClick();
        SignedInDoctor.await(() -> record.findViewById(R.id.gridviewDocuments) != null);
        GridView thumbnails = record.findViewById(R.id.gridviewDocuments);
        // the thumbnail draws the picture uploaded
        SignedInDoctor.await(() -> thumbnails.getChildCount() == 1 && ((ImageView) thumbnails.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) thumbnails.getChildAt(0)).getDrawable()).getBitmap().getPixel(4, 4) == colour);
        // performItemClick with a null view and position 0 opens the first thumbnail.
        thumbnails.performItemClick(null, 0, 0); // the document opens full size
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof ImageDialog);
    }
}
