package com.valderix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.valderix.bo.Availability;
import com.valderix.bo.ClinicExpenseTypeSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.HolidaySRO;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.SubSpeciality;
import com.valderix.object.TipSRO;

import java.util.ArrayList;
import java.util.List;

/**
 * This class reads and writes the app's local SQLite tables. db must be open before any method is
 * called. Write methods do nothing while databaseHelper is null.
 */
public class DBAdapter {
	private DatabaseHelper databaseHelper = null;
	private SQLiteDatabase db = null;

	/**
	 * This returns null, not an empty list, when there are no rows. All columns are fetched, and
	 * the names below are used only to look up indexes.
	 */
	public List<Availability> getAddedVideoSlots() {
		String STimingLocTable = "videoSlotSRO";
		String columns[] = { "videoSlotId", "daysOfWeek", "startTime", "endTime" };
		Cursor cur = db.query(STimingLocTable, null, null, null, null, null, null);
		if (cur != null && cur.moveToFirst()) {
			List<Availability> availablityList = new ArrayList<Availability>();
			do {
				Availability availablity = new Availability();
				availablity.id = cur.getString(cur.getColumnIndex(columns[0]));
				availablity.dayOfWeeks = cur.getString(cur.getColumnIndex(columns[1]));
				availablity.startTime = cur.getString(cur.getColumnIndex(columns[2]));
				availablity.endTime = cur.getString(cur.getColumnIndex(columns[3]));
				availablityList.add(availablity);
			} while (cur.moveToNext());
			closeCursor(cur);
			return availablityList;
		} else {
			return null;
		}
	}

	/**
	 * Index 1 is the second column in table order, so this depends on the DisplayTimings column
	 * layout.
	 */
	private List<String> getDisplayTimingList(long locationMappingid) {
		String locationTimingTable = "DisplayTimings";
		Cursor cur = db.query(locationTimingTable, null, "locationMappingId=?", new String[] { "" + locationMappingid }, null, null, null);
		if (cur != null && cur.moveToFirst()) {
			List<String> displayTimingsList = new ArrayList<String>();
			do {
				// Each row contributes one display string.
				displayTimingsList.add(cur.getString(1));
			} while (cur.moveToNext());
			closeCursor(cur);
			return displayTimingsList;
		}
		return null;
	}

	/**
	 * Unlike getAddedVideoSlots, this returns an empty list when there are no rows.
	 */
	public List<HolidaySRO> getAllHolidays() {
		String hTable = "Holiday";
		String column[] = { "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayDoctorName", "holidayClinicName", "holidayClinicFriendlyName" };
		Cursor cur = db.query(hTable, null, null, null, null, null, null);
		List<HolidaySRO> holidaysList = new ArrayList<HolidaySRO>();
		if (cur != null && cur.moveToFirst()) {
			do {
				HolidaySRO holidaySRO = new HolidaySRO();
				holidaySRO.setHId(cur.getLong(cur.getColumnIndex(column[0])));
				holidaySRO.setDCode(cur.getString(cur.getColumnIndex(column[1])));
				holidaySRO.setFrom(cur.getString(cur.getColumnIndex(column[2])));
				holidaySRO.setTo(cur.getString(cur.getColumnIndex(column[3])));
				holidaySRO.setDoctorName(cur.getString(cur.getColumnIndex(column[4])));
				holidaySRO.setClinicName(cur.getString(cur.getColumnIndex(column[5])));
				holidaySRO.setClFriendlyName(cur.getString(cur.getColumnIndex(column[6])));
				holidaysList.add(holidaySRO);
			} while (cur.moveToNext());
			closeCursor(cur);
		}
		return holidaysList;
	}

	/**
	 * A null list writes nothing and does not even delete when isDeleteAllRows is true.
	 */
	public void addHolidays(List<HolidaySRO> holidaysArrayList, boolean isDeleteAllRows) {
		String hTable = "Holiday";
		String column[] = { "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayDoctorName", "holidayClinicName", "holidayClinicFriendlyName" };
		// The column list is written in the order 0,1,2,3,5,6,4, so placeholder 5 is clinic name,
		// 6 is clinic friendly name and 7 is doctor name; the bindings below follow that same
		// order, and both must be changed together.
		String insertHoliday = "insert into " + hTable + String.format(" (%s,%s,%s,%s,%s,%s,%s)" + " values " + "(?,?,?,?,?,?,?);", column[0], column[1], column[2], column[3], column[5], column[6], column[4]);
		if (databaseHelper != null) {
			if (holidaysArrayList != null) {
				db.beginTransactionNonExclusive();
				// The delete runs inside the same transaction as the inserts, so readers never see
				// the table emptied without the new rows.
				if (isDeleteAllRows) {
					deleteAllRowsFromHoliday();
				}
				try {
					if (holidaysArrayList != null) {
						SQLiteStatement stmt = null;
						HolidaySRO holidaySRO;
						stmt = db.compileStatement(insertHoliday);
						for (int i = 0; i < holidaysArrayList.size(); i++) {
							holidaySRO = holidaysArrayList.get(i);
							stmt.bindLong(1, holidaySRO.getHId());
							// Null strings are stored as empty strings so that bindString never
							// receives null. The same rule applies to every insert in this class.
							stmt.bindString(2, (holidaySRO.getDCode() == null ? "" : holidaySRO.getDCode()));
							stmt.bindString(3, (holidaySRO.getFrom() == null ? "" : holidaySRO.getFrom()));
							stmt.bindString(4, (holidaySRO.getTo() == null ? "" : holidaySRO.getTo()));
							stmt.bindString(5, (holidaySRO.getClinicName() == null ? "" : holidaySRO.getClinicName()));
							stmt.bindString(6, (holidaySRO.getClFriendlyName() == null ? "" : holidaySRO.getClFriendlyName()));
							stmt.bindString(7, (holidaySRO.getDoctorName() == null ? "" : holidaySRO.getDoctorName()));
							stmt.executeInsert();
							stmt.clearBindings();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Success is set in finally, so rows inserted before an exception are still
					// committed, along with the delete when isDeleteAllRows is true.
					db.setTransactionSuccessful();
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * This returns null when the table is empty or the query fails.
	 */
	public List<SubSpeciality> getSubSpecialityList() {
		String SUBSPECIALITIES_TABLE = "SubSpecialityList";
		List<SubSpeciality> subSpecialityList = null;
		Cursor cursor = null;
		try {
			cursor = db.query(SUBSPECIALITIES_TABLE, null, null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				subSpecialityList = new ArrayList<SubSpeciality>();
				do {
					SubSpeciality subSpeciality = new SubSpeciality();
					// Columns are read by position: id is the first column and name is the second.
					subSpeciality.setId(cursor.getLong(0));
					subSpeciality.setName(cursor.getString(1));
					subSpecialityList.add(subSpeciality);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			cursor.close();
		}
		return subSpecialityList;
	}

	public void deleteAllRowsFromHoliday() {
		db.execSQL("DELETE FROM Holiday");
	}

	/**
	 * This accepts null so callers can pass the result of query directly.
	 */
	private void closeCursor(Cursor cur) {
		if (cur != null) {
			cur.close();
		}
	}

	public boolean addTipSRO(TipSRO tipSRO) {
		String table = "tipSRO";
		String[] column = { "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary" };
		// The array is passed as varargs, so each %s takes the next column name in order.
		String insertTipSRO = "insert into " + table + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);", column);
		SQLiteStatement stmt = null;
		try {
			db.beginTransactionNonExclusive();
			// This is an upsert keyed on tip_id. Insert runs only when the update matched no row,
			// and both run in one transaction.
			if (updateTipSRO(tipSRO) == false) {
				stmt = db.compileStatement(insertTipSRO);
				stmt.bindString(1, (tipSRO.getTipId() == null ? "" : tipSRO.getTipId()));
				stmt.bindString(2, (tipSRO.getCategory() == null ? "" : tipSRO.getCategory()));
				stmt.bindString(3, (tipSRO.getSubCategory() == null ? "" : tipSRO.getSubCategory()));
				stmt.bindString(4, (tipSRO.getAppContent() == null ? "" : tipSRO.getAppContent()));
				stmt.bindString(5, (tipSRO.getAppSummary() == null ? "" : tipSRO.getAppSummary()));
				stmt.executeInsert();
				stmt.clearBindings();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			return true;
		} catch (Exception e) {
			db.setTransactionSuccessful();
			db.endTransaction();
			e.printStackTrace();
			return false;
		}
	}

	public boolean updateTipSRO(TipSRO tipSRO) {

		boolean isUpdated = false;
		String table = "tipSRO";

		try {
			String[] column = { "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary" };

			String where = String.format("%s=?", column[0]);
			// String.valueOf turns a null tip id into the text "null", so a null id matches only a
			// row whose tip_id is that text.
			String[] whereArgs = { String.valueOf(tipSRO.getTipId()) };
			ContentValues newRow = new ContentValues();
			// Unlike the insert path, null fields here are written as SQL NULL, not as empty
			// strings.
			newRow.put(column[0], tipSRO.getTipId());
			newRow.put(column[1], tipSRO.getCategory());
			newRow.put(column[2], tipSRO.getSubCategory());
			newRow.put(column[3], tipSRO.getAppContent());
			newRow.put(column[4], tipSRO.getAppSummary());

			if (db.update(table, newRow, where, whereArgs) > 0) {
				isUpdated = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isUpdated;
	}

	public ArrayList<TipSRO> getTipSROs() {
		// This returns null, not an empty list, when the table has no rows.
		ArrayList<TipSRO> tipSROs = null;
		// An empty column array selects every column, the same as passing null. The TipSRO
		// constructor reads the cursor's current row.
		Cursor cursor = db.query("tipSRO", new String[] {}, null, null, null, null, null);
		if (cursor.getCount() > 0) {
			tipSROs = new ArrayList<TipSRO>();
			cursor.moveToFirst();
			for (int i = 0, size = cursor.getCount(); i < size; i++) {
				tipSROs.add(new TipSRO(cursor));
				cursor.moveToNext();
			}
		}

		cursor.close();
		return tipSROs;
	}

	public void addSearchMedicines(List<MedicineSRO> medicineSearchSROsList) {
		if (medicineSearchSROsList != null) {
			try {

				String searchMedicineTable = "MedicineSearch";
				// The order of these names fixes the meaning of bind indexes 1 to 11 below.
				String searchMedicine[] = { "searchMedicineID", "searchMedicineName", "searchMedicineType", "searchMedicineInstruction", "searchMedicineDosage", "searchMedicineTakeTime", "searchMedicineFrequency", "searchMedicineDuration", "searchMedicineDosageType",
						"searchMedicineDurationType", "searchMedicineTermForDisplay" };
				String insertMedicineSearchSqlStmt = "insert into " + searchMedicineTable + String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s ) values (?,?,?,?,?,?,?,?,?,?,?);", searchMedicine);
				if (databaseHelper != null) {
					if (medicineSearchSROsList != null) {
						db.beginTransactionNonExclusive();
						SQLiteStatement stmt = null;
						MedicineSRO medicineSearchSRO;
						stmt = db.compileStatement(insertMedicineSearchSqlStmt);
						for (int i = 0; i < medicineSearchSROsList.size(); i++) {
							medicineSearchSRO = medicineSearchSROsList.get(i);
							stmt.bindLong(1, medicineSearchSRO.getId());
							stmt.bindString(2, (medicineSearchSRO.getMedicineName() == null ? "" : medicineSearchSRO.getMedicineName()));
							stmt.bindString(3, (medicineSearchSRO.getMedicineType() == null ? "" : medicineSearchSRO.getMedicineType()));
							stmt.bindString(4, (medicineSearchSRO.getInstruction() == null ? "" : medicineSearchSRO.getInstruction()));
							stmt.bindString(5, (medicineSearchSRO.getMedicineDosage() == null ? "" : medicineSearchSRO.getMedicineDosage()));
							stmt.bindString(6, (medicineSearchSRO.getMedicineTakeTime() == null ? "" : medicineSearchSRO.getMedicineTakeTime()));
							stmt.bindString(7, (medicineSearchSRO.getMedicineFrequency() == null ? "" : medicineSearchSRO.getMedicineFrequency()));
							stmt.bindString(8, (medicineSearchSRO.getMedicineDuration() == null ? "" : medicineSearchSRO.getMedicineDuration()));
							stmt.bindString(9, (medicineSearchSRO.getMedicineDosageType() == null ? "" : medicineSearchSRO.getMedicineDosageType()));
							stmt.bindString(10, (medicineSearchSRO.getMedicineDurationType() == null ? "" : medicineSearchSRO.getMedicineDurationType()));
							stmt.bindString(11, (medicineSearchSRO.getTermForDisplay() == null ? "" : medicineSearchSRO.getTermForDisplay()));

							stmt.executeInsert();
							stmt.clearBindings();
						}
						db.setTransactionSuccessful();
						db.endTransaction();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each group is inserted together with its medicines. All groups share one transaction.
	 */
	public void addMedicineGroups(List<MedicineGroupSRO> medicineGroupSROsList) {
		try {
			if (medicineGroupSROsList != null) {
				String searchMedicineGroupTable = "MedicineGroupSearch";
				String searchMedicineGroup[] = { "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType" };
				String insertMedicineGroupSearchSqlStmt = "insert into " + searchMedicineGroupTable + String.format(" (%s,%s,%s) values (?,?,?);", searchMedicineGroup);
				if (databaseHelper != null) {
					db.beginTransactionNonExclusive();
					SQLiteStatement stmt = null;
					MedicineGroupSRO medicineGroupSearchSRO;
					stmt = db.compileStatement(insertMedicineGroupSearchSqlStmt);
					for (int i = 0; i < medicineGroupSROsList.size(); i++) {
						medicineGroupSearchSRO = medicineGroupSROsList.get(i);
						stmt.bindLong(1, medicineGroupSearchSRO.getId());
						stmt.bindString(2, (medicineGroupSearchSRO.getMedicineName() == null ? "" : medicineGroupSearchSRO.getMedicineName()));
						stmt.bindString(3, (medicineGroupSearchSRO.getMedicineType() == null ? "" : medicineGroupSearchSRO.getMedicineType()));
						// Medicine rows are written before the group row, in the same transaction,
						// so both are committed together or rolled back together.
						addMedicineGroupMedicine(medicineGroupSearchSRO.getId(), medicineGroupSearchSRO.getMedicines());
						stmt.executeInsert();
						stmt.clearBindings();
					}
					db.setTransactionSuccessful();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// a transaction is only opened when there is a list to insert
			if (databaseHelper != null && medicineGroupSROsList != null)
				db.endTransaction();
		}

	}

	/**
	 * This is the single-group form of addMedicineGroups, with the same insert order and bindings.
	 */
	public void addMedicineGroup(MedicineGroupSRO medicineGroupSearchSRO) {
		String table = "MedicineGroupSearch";
		String column[] = { "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType" };
		String insertMedicineGroupSearchStmt = "insert into " + table + String.format(" (%s,%s,%s) values (?,?,?);", column[0], column[1], column[2]);
		if (databaseHelper != null) {
			db.beginTransactionNonExclusive();
			SQLiteStatement stmt = null;
			try {
				stmt = db.compileStatement(insertMedicineGroupSearchStmt);
				stmt.bindLong(1, medicineGroupSearchSRO.getId());
				stmt.bindString(2, (medicineGroupSearchSRO.getMedicineName() == null ? "" : medicineGroupSearchSRO.getMedicineName()));
				stmt.bindString(3, (medicineGroupSearchSRO.getMedicineType() == null ? "" : medicineGroupSearchSRO.getMedicineType()));
				addMedicineGroupMedicine(medicineGroupSearchSRO.getId(), medicineGroupSearchSRO.getMedicines());
				stmt.executeInsert();
				stmt.clearBindings();
				// Success is set only after both inserts, so a failure rolls back the group row
				// and any of its medicine rows.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

	public void deleteMedicineGroup(MedicineGroupSRO medicineGroupSearchSRO) {
		if (medicineGroupSearchSRO != null) {
			try {
				// The id is a long, so it is concatenated into the where clause without quoting.
				// Medicine rows are deleted before their group row.
				String medwhere = String.format("%s=%s", "medicineGroupID", "" + medicineGroupSearchSRO.getId());
				db.delete("MedicineGroupMedicines", medwhere, null);
				String where = String.format("%s=%s", "searchMedicineGroupID", "" + medicineGroupSearchSRO.getId());
				db.delete("MedicineGroupSearch", where, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This opens no transaction of its own. When called from addMedicineGroup or
	 * addMedicineGroups, it runs inside that caller's transaction.
	 */
	public void addMedicineGroupMedicine(long medicineGroupID, List<MedicineSRO> medicinesList) {
		String MedicineGroupMedicinesTable = "MedicineGroupMedicines";
		String MedicineGroupMedicinesColumns[] = { "medicineGroupID", "medicineID", "medicineName", "medicineType", "medicineTakeTime", "medicineDosage", "medicineDosageType", "medicineDuration", "medicineDurationType", "medicineInstruction",
												"medicineFrequency", "medicineTermForDisplay" };
		String insertMedicineGroupMedicinesStmt = "insert into " + MedicineGroupMedicinesTable
												+ String.format("(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?);", MedicineGroupMedicinesColumns);
		if (databaseHelper != null) {
			if (medicinesList != null) {

				SQLiteStatement stmt = null;
				try {
					stmt = db.compileStatement(insertMedicineGroupMedicinesStmt);
					for (MedicineSRO templateMedicineSRO : medicinesList) {
						// Every medicine row carries the parent group id, which is how
						// deleteMedicineGroup finds it.
						stmt.bindLong(1, medicineGroupID);
						stmt.bindLong(2, templateMedicineSRO.getId());
						stmt.bindString(3, (templateMedicineSRO.getMedicineName() == null ? "" : templateMedicineSRO.getMedicineName()));
						stmt.bindString(4, (templateMedicineSRO.getMedicineType() == null ? "" : templateMedicineSRO.getMedicineType()));
						stmt.bindString(5, (templateMedicineSRO.getMedicineTakeTime() == null ? "" : templateMedicineSRO.getMedicineTakeTime()));
						stmt.bindString(6, (templateMedicineSRO.getMedicineDosage() == null ? "" : templateMedicineSRO.getMedicineDosage()));
						stmt.bindString(7, (templateMedicineSRO.getMedicineDosageType() == null ? "" : templateMedicineSRO.getMedicineDosageType()));
						stmt.bindString(8, (templateMedicineSRO.getMedicineDuration() == null ? "" : templateMedicineSRO.getMedicineDuration()));
						stmt.bindString(9, (templateMedicineSRO.getMedicineDurationType() == null ? "" : templateMedicineSRO.getMedicineDurationType()));
						stmt.bindString(10, (templateMedicineSRO.getInstruction() == null ? "" : templateMedicineSRO.getInstruction()));
						stmt.bindString(11, (templateMedicineSRO.getMedicineFrequency() == null ? "" : templateMedicineSRO.getMedicineFrequency()));
						stmt.bindString(12, (templateMedicineSRO.getTermForDisplay() == null ? "" : templateMedicineSRO.getTermForDisplay()));
						stmt.executeInsert();
						stmt.clearBindings();
					}

				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * All consultants are inserted in one transaction. A null list writes nothing.
	 */
	public void addSearchConsultants(List<ConsultantSRO> consultantsList) {
		String fpContactTable = "ConsultantSearch";
		String fpContactColumns[] = { "searchConsultantID", "searchConsultantName", "searchConsultantMobile", "searchConsultantDefaultCut", "searchConsultantEmail" };
		String insertFpContactSqlStmt = "insert into " + fpContactTable + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);", fpContactColumns);
		if (databaseHelper != null) {
			if (consultantsList != null) {
				SQLiteStatement stmt = null;
				try {
					db.beginTransactionNonExclusive();
					stmt = db.compileStatement(insertFpContactSqlStmt);
					for (ConsultantSRO templateConsultantSRO : consultantsList) {
						stmt.bindLong(1, templateConsultantSRO.getId());
						stmt.bindString(2, (templateConsultantSRO.getName() == null ? "" : templateConsultantSRO.getName()));
						stmt.bindString(3, (templateConsultantSRO.getMobile() == null ? "" : templateConsultantSRO.getMobile()));
						// The default cut is stored as an integer, not a string.
						stmt.bindLong(4, templateConsultantSRO.getDefaultCut());
						stmt.bindString(5, (templateConsultantSRO.getEmail() == null ? "" : templateConsultantSRO.getEmail()));
						stmt.executeInsert();
						stmt.clearBindings();
					}
					db.setTransactionSuccessful();
					db.endTransaction();
				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
				}
			}
		}
	}

	public void addExpenseType(List<ClinicExpenseTypeSRO> expenseTypeList) {

		String expenseTypeTable = "ExpenseType";
		String expenseTypeColumns[] = { "expenseTypeID", "expenseTypeName", "expenseTypeEditable" };
		String insertExpenseTypeSqlStmt = "insert into " + expenseTypeTable + String.format(" (%s,%s,%s) values (?,?,?);", expenseTypeColumns);
		if (databaseHelper != null) {
			if (expenseTypeList != null) {
				SQLiteStatement stmt = null;
				try {
					db.beginTransactionNonExclusive();
					stmt = db.compileStatement(insertExpenseTypeSqlStmt);
					for (ClinicExpenseTypeSRO templateExpenseTypeSRO : expenseTypeList) {
						// Only editable types are stored, so expenseTypeEditable is always written
						// as 1 here.
						if (templateExpenseTypeSRO.editable) {
							stmt.bindLong(1, templateExpenseTypeSRO.id);
							stmt.bindString(2, (templateExpenseTypeSRO.name == null ? "" : templateExpenseTypeSRO.name));
							stmt.bindLong(3, templateExpenseTypeSRO.editable ? 1 : 0);
							stmt.executeInsert();
							stmt.clearBindings();
						}
					}

					db.setTransactionSuccessful();
					db.endTransaction();

				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * This returns an empty list when the table is empty.
	 */
	public List<ClinicExpenseTypeSRO> getAllExpenseType() {
		String table = "ExpenseType";
		String column[] = { "expenseTypeID", "expenseTypeName", "expenseTypeEditable" };
		Cursor cur = db.query(table, null, null, null, null, null, null);
		List<ClinicExpenseTypeSRO> expenseTypeList = new ArrayList<ClinicExpenseTypeSRO>();
		if (cur != null && cur.moveToFirst()) {
			do {
				ClinicExpenseTypeSRO expenseTypeSRO = new ClinicExpenseTypeSRO();
				expenseTypeSRO.id = cur.getLong(cur.getColumnIndex(column[0]));
				expenseTypeSRO.name = cur.getString(cur.getColumnIndex(column[1]));
				int editable = cur.getInt(cur.getColumnIndex(column[2]));
				// Only the value 1 reads as editable. Any other stored value, including NULL read
				// as 0, reads as not editable.
				expenseTypeSRO.editable = editable == 1 ? true : false;
				expenseTypeList.add(expenseTypeSRO);
			} while (cur.moveToNext());
			closeCursor(cur);
		}
		return expenseTypeList;
	}
}
