/*
 * Reads, upserts and clears enquiry rows in a SQLite database through statements generated by the
 * EnquiryDetailsModel and EnquiryDetails types. The constructor compiles one insert, one update
 * and one delete statement against the given database and keeps them for reuse. Reads map each
 * cursor row with the shared row mapper into a new list. Writes go through insertEnquiry, which
 * tries an update first and inserts only when no row changed.
 */
package com.valderix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.bo.EnquiryDetails;
import com.valderix.bo.EnquiryDetailsModel;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

public class EnquiryDatabaseManager {
	private final SQLiteDatabase sqLiteDatabase;
	private EnquiryDetailsModel.Insert_enquiry insert_enquiry;
	private EnquiryDetailsModel.Update_enquiry update_enquiry;
	private EnquiryDetailsModel.Delete_enquiry delete_enquiry;

	public EnquiryDatabaseManager(
		SQLiteDatabase DB) {
		this.sqLiteDatabase = DB;
		insert_enquiry = new EnquiryDetailsModel.Insert_enquiry(sqLiteDatabase);
		update_enquiry = new EnquiryDetailsModel.Update_enquiry(sqLiteDatabase);
		delete_enquiry = new EnquiryDetailsModel.Delete_enquiry(sqLiteDatabase);
	}

	/**
	 * Returns an empty list when the query yields no rows; if it throws, the exception is printed
	 * and the rows mapped so far are returned.
	 */
	public List<EnquiryDetails> getAllEnquiries() {
		List<EnquiryDetails> enquiryDetailsList = new ArrayList<>();
		Cursor cursor = null;
		try {
			SqlDelightStatement select_enquiries = EnquiryDetails.FACTORY
				.select_enquiries();
			cursor = sqLiteDatabase.rawQuery(select_enquiries.statement,
				select_enquiries.args);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				int totalCount = cursor.getCount();
				// Iterates exactly getCount times from the first row instead of testing the result
				// of moveToNext.
				for (int currentCount = 0; currentCount < totalCount; currentCount++) {
					EnquiryDetails enquiryDetails = EnquiryDetails.ENQUIRY_DETAILS_ROW_MAPPER
						.map(cursor);
					enquiryDetailsList.add(enquiryDetails);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return enquiryDetailsList;
	}

	/**
	 * Acts as an upsert: an update that changes zero rows leads to an insert, and any exception
	 * from either step is printed and dropped.
	 */
	public void insertEnquiry(EnquiryDetails enquiry) {

		try {
			boolean updated = updateEnquiry(enquiry);

			if (!updated) {
				insert_enquiry.bind(enquiry.enquiryId, enquiry.relation, enquiry.patientName,
					enquiry.relativeName, enquiry.gender, enquiry.ageYears, enquiry.ageMonths,
					enquiry.locality, enquiry.enquiryTime, enquiry.contextString, enquiry.status,
					enquiry.refCodeType, enquiry.conversationCode, enquiry.displayName,
					enquiry.chatAllowed, enquiry.callAllowed, (int) enquiry.nearestDistance,
					enquiry.tag);
				insert_enquiry.program.executeInsert();
				insert_enquiry.program.clearBindings();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean updateEnquiry(EnquiryDetails enquiry) {
		update_enquiry.bind(enquiry.enquiryId, enquiry.relation, enquiry.patientName,
			enquiry.relativeName, enquiry.gender, enquiry.ageYears, enquiry.ageMonths,
			enquiry.locality, enquiry.enquiryTime, enquiry.contextString, enquiry.status,
			enquiry.refCodeType, enquiry.conversationCode, enquiry.displayName, enquiry.chatAllowed,
			enquiry.callAllowed, (int) enquiry.nearestDistance, enquiry.tag, enquiry.enquiryId);

		// Only a positive affected-row count counts as an existing enquiry.
		int numberOfRowsEffected = update_enquiry.program.executeUpdateDelete();

		return (numberOfRowsEffected) > 0;
	}

	public void deleteEnquiries() {
		delete_enquiry.program.executeUpdateDelete();
	}
}
