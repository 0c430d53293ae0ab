package com.valderix.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import com.valderix.bo.Availability;
import com.valderix.bo.HolidaySRO;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.bo.UserEducation;
import com.valderix.bo.UserEducationSRO;
import com.valderix.bo.UserExperience;
import com.valderix.bo.UserMembership;
import com.valderix.bo.UserSubSpeciality;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.Photo;
import java.util.List;

/**
 * Writes profile-related rows through the db field. Several methods write nothing while
 * databaseHelper is null. The others use db directly and expect it to be open.
 */
public class DBAdapter {

	private DatabaseHelper databaseHelper = null;
	private SQLiteDatabase db = null;


	/**
	 * Replaces the stored user profile and its related data with the given profile.
	 *
	 * @param userProfileSRO the profile to store
	 */
	public void addUserProfileData(ProfileSRO userProfileSRO) {
		//noinspection SpellCheckingInspection
        String addUserProfileTableQuery = "insert into "
                + "UserProfile"
                + String
                .format(
                        "(%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?);",
                        "userId",
                        "userName",
                        "userThumbnailURL",
                        "lastUpdated",
                        "recommendationCount",
                        "userWebsite");

		if (databaseHelper != null) {
			try {
				// Delete all the older records from the profile
				deleteAllRowsFromUserProfile();

				// The profile row is committed in its own transaction. Each child row below is
				// then added in a separate transaction by its add method.
				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt = db
						.compileStatement(addUserProfileTableQuery);
				insertStmt.bindLong(1, userProfileSRO.id);
				// bindString does not accept null, so every nullable string is stored as ""
				// instead.
				insertStmt.bindString(2, userProfileSRO.username == null ? ""
						: userProfileSRO.username);
				insertStmt.bindString(3, userProfileSRO.profilePic == null ? ""
						: userProfileSRO.profilePic);
				insertStmt.bindLong(4, userProfileSRO.updated);
				insertStmt.bindLong(5, userProfileSRO.patientRecommendationCount);
				insertStmt.bindString(6, userProfileSRO.shortUrl == null ? ""
						: userProfileSRO.shortUrl);

				insertStmt.executeInsert();
				insertStmt.clearBindings();

				db.setTransactionSuccessful();
				db.endTransaction();


				// A null list is skipped, and an empty list adds nothing.
				if (userProfileSRO.userEducations != null) {
					for (UserEducation userEducation : userProfileSRO.userEducations) {
						addUserEducation(userEducation);
					}
				}
				if (userProfileSRO.userMemberships != null) {
					for (UserMembership userMembership: userProfileSRO.userMemberships) {
						addUserMembership(userMembership);
					}
				}

				if (userProfileSRO.userSubSpecialities != null) {
					for (UserSubSpeciality userSubSpeciality : userProfileSRO.userSubSpecialities) {
						addUserSubSpeciality(userSubSpeciality);
					}
				}
				if (userProfileSRO.userExperiences != null) {
					for (UserExperience userExperience : userProfileSRO.userExperiences) {
						addUserExperience(userExperience);
					}
				}
				if
				(userProfileSRO.userClinicLocationMappings != null) {
					for (UserClinicLocationMapping userClinicLocationMapping : userProfileSRO.userClinicLocationMappings){
						addLocationMapping(userClinicLocationMapping);
					}
				}

				// When videoAvailabilities is null, the videoSlotSRO table stays empty because it
				// was cleared above.
				if (userProfileSRO.videoAvailabilities != null) {
					deleteVideoSlots();
					addVideoTimeSlot(userProfileSRO.videoAvailabilities);
				}

			} catch (Exception e) {
				db.setTransactionSuccessful();
				db.endTransaction();
				e.printStackTrace();
			}
		}



	}

	// Deletes all stored user profile rows and the data linked to them
	private void deleteAllRowsFromUserProfile() {

		db.delete("UserProfile", null, null);
		db.delete("UserEducation", null, null);
		db.delete("UserMemberships", null, null);
		db.delete("UserSubSpeciality", null, null);
		db.delete("UserExperience", null, null);
		db.delete("ClinicLocationMapping", null, null);
		db.delete("ClinicLocation", null, null);
		db.delete("Avilability", null, null);
		db.delete("videoSlotSRO", null, null);
		db.delete("DisplayTimings", null, null);
		db.delete("ClinicPhoto", null, null);

	}

	/**
	 * Clears only UserSubSpeciality; the other profile tables are left as they are.
	 */
	public void deleteAllRowsFromUserSubSpeciality(){
		db.delete("UserSubSpeciality", null, null);
	}




	/**
	 * Inserts the same columns as the UserEducation overload, reading them through getters.
	 */
	public void addUserEducation(UserEducationSRO userEducation) {
		//noinspection SpellCheckingInspection
        String addUserEducationTableQuery = "insert into "
				+ "UserEducation"
				+ String
				.format(
						" (%s,%s,%s,%s) values (?,?,?,?);",
						"degreeId",
						"degreeName",
						"instituteName",
						"yearOfPassing"
				);

		db.beginTransactionNonExclusive();
		SQLiteStatement insertStmt = db
				.compileStatement(addUserEducationTableQuery);
		try {
			insertStmt.bindLong(1, userEducation.getId());
            insertStmt.bindString(2, userEducation.getDegree() == null ? "" : userEducation.getDegree());
            insertStmt.bindString(3, userEducation.getInstitute() == null ? ""
					: userEducation.getInstitute());
            insertStmt.bindString(4, userEducation.getYearOfPassing() == null ? "" : userEducation.getYearOfPassing());

			insertStmt.executeInsert();
			insertStmt.clearBindings();

		} catch (Exception e) {
			db.setTransactionSuccessful();
			db.endTransaction();
			e.printStackTrace();
			return;
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * The transaction is marked successful only after the insert, and finally always ends it, so a
	 * failed insert leaves no row.
	 */
	public void addUserEducation(UserEducation userEducation) {
		//noinspection SpellCheckingInspection
        String addUserEducationTableQuery = "insert into "
				+ "UserEducation"
				+ String
				.format(
						" (%s,%s,%s,%s) values (?,?,?,?);",
						"degreeId",
						"degreeName",
						"instituteName",
						"yearOfPassing"
				);

		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserEducationTableQuery);
			insertStmt.bindLong(1, userEducation.id);
			insertStmt.bindString(2, userEducation.degree == null ? ""
					: userEducation.degree);
			insertStmt.bindString(3, userEducation.institute == null ? ""
					: userEducation.institute);
			insertStmt.bindString(4, userEducation.yearOfPassing == null ? "" : userEducation.yearOfPassing);

			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Updates the UserEducation rows matching degreeId. A null degree, institute or year is
	 * written as NULL, unlike the insert path.
	 */
	public void updateUserEducation(UserEducationSRO userEducationSRO) {
		try {

			String WHERE = String.format("%s='%s'", "degreeId", userEducationSRO.getId());
			ContentValues initialValues = new ContentValues();

			initialValues.put("degreeId",userEducationSRO.getId());
			initialValues.put("degreeName",userEducationSRO.getDegree());
			initialValues.put("instituteName",userEducationSRO.getInstitute());
			initialValues.put("yearOfPassing",userEducationSRO.getYearOfPassing());


			db.update("UserEducation", initialValues, WHERE, null);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}



	/**
	 * A null membership is ignored. Otherwise the name of the rows matching membershipId is
	 * rewritten.
	 */
	public void updateUserMembership(UserMembership userMemberhsipSRO) {
        if (userMemberhsipSRO != null) {
            try {
                String WHERE = String.format("%s='%s'", "membershipId", userMemberhsipSRO.id);
                ContentValues initialValues = new ContentValues();

                initialValues.put("membershipId",userMemberhsipSRO.id);
                initialValues.put("membershipName",userMemberhsipSRO.name);

                db.update("UserMemberships", initialValues, WHERE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}



	/**
	 * Rewrites role and company for the UserExperience rows matching experienceId. Null values are
	 * written as NULL.
	 */
	public void updateUserExpereince(UserExperience userExperienceSRO) {
		try {
			String WHERE = String.format("%s='%s'", "experienceId", userExperienceSRO.id);
			ContentValues initialValues = new ContentValues();

			initialValues.put("experienceId", userExperienceSRO.id);
			initialValues.put("experenceCompanyName", userExperienceSRO.company);
			initialValues.put("experienceRole", userExperienceSRO.role);


			db.update("UserExperience", initialValues, WHERE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Removes every UserEducation row with this entry's degreeId.
	 */
	public void deleteUserEducation(UserEducation userEducation){
        try {
            String WHERE = String.format("%s='%s'", "degreeId", userEducation.id);
            db.delete("UserEducation", WHERE, null);
        } catch (Exception e){
            e.printStackTrace();
        }

	}

	public void deleteClinicPhoto(long clinicPhotoID){
		try {
			String WHERE = String.format("%s='%s'", "clinicPhotoID", clinicPhotoID);
			db.delete("ClinicPhoto", WHERE, null);
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	public void deleteUserMembership(UserMembership userMembership) {
        if (userMembership != null) {
            try {
                String WHERE = String.format("%s='%s'", "membershipId", userMembership.id);
                db.delete("UserMemberships", WHERE, null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
	}


	/**
	 * A null holiday is ignored. Otherwise the Holiday rows with its id are removed.
	 */
	public void deleteHoliday(HolidaySRO holidaySRO) {
        if (holidaySRO != null) {
            try {
                String WHERE = String.format("%s='%s'", "holidayID", holidaySRO.getHId());
                db.delete("Holiday", WHERE, null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
	}


	public void deleteUserExperience(UserExperience userExperience){
        try {
            String WHERE = String.format("%s='%s'", "experienceId", userExperience.id);
            db.delete("UserExperience", WHERE, null);
        } catch (Exception e){

            e.printStackTrace();
        }

	}

	/**
	 * As with the other single-row inserts, the row is committed only when the insert succeeds.
	 */
	public void addUserMembership(UserMembership userMembership) {
        String addUserMembershipTableQuery = "insert into "
                + "UserMemberships"
                + String.format(" (%s,%s) values (?,?);", "membershipId",
                "membershipName");

        db.beginTransactionNonExclusive();
        try {

            SQLiteStatement insertStmt = db
                    .compileStatement(addUserMembershipTableQuery);
            insertStmt.bindLong(1, userMembership.id);
            insertStmt.bindString(2, userMembership.name == null ? ""
                    : userMembership.name);
            insertStmt.executeInsert();
            insertStmt.clearBindings();
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
	public void addUserSubSpeciality(UserSubSpeciality userSubSpeciality) {
		String addUserSubSpecialityTableQuery = "insert into "
				+ "UserSubSpeciality"
				+ String.format(" (%s,%s) values (?,?);",
				"subSpecialityId", "subSpecialityName");

		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserSubSpecialityTableQuery);
			insertStmt.bindLong(1, userSubSpeciality.id);
			// TextUtils.isEmpty is true for both null and "", so a null name is stored as "".
			insertStmt.bindString(2, TextUtils.isEmpty(userSubSpeciality.name) ? ""
					: userSubSpeciality.name);
			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	public void addUserExperience(UserExperience userExperience) {
		//noinspection SpellCheckingInspection
        String addUserExperienceTableQuery = "insert into "
				+ "UserExperience"
				+ String
				.format(
						" (%s,%s,%s) "
								+ "values (?,?,?);",
						"experienceId",
						"experienceRole",
						"experenceCompanyName"

				);
		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserExperienceTableQuery);
			insertStmt.bindLong(1, userExperience.id);
			insertStmt.bindString(2, userExperience.role == null ? ""
					: userExperience.role);
			insertStmt.bindString(3, userExperience.company == null ? ""
					: userExperience.company);
			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}



	}

	/**
	 * The mapping row is inserted first, then its clinic location, availabilities and display
	 * timings, all keyed by the mapping id. clinicLocation must be non-null because it is
	 * dereferenced while binding.
	 */
	public void addLocationMapping
			(UserClinicLocationMapping userClinicLocationMapping) {

        //noinspection SpellCheckingInspection
        String addClinicLocationMappingTableQuery = "insert into "
                + "ClinicLocationMapping"
                + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);",
                "locationMappingId", "consultantCharges",
                "isInstantConformationEnabled",
                "clinicLocationId", "timeSlot");

        if (databaseHelper != null) {

            db.beginTransactionNonExclusive();
            SQLiteStatement insertStmt = db.compileStatement(addClinicLocationMappingTableQuery);

            insertStmt.bindLong(1, userClinicLocationMapping.id);
            insertStmt.bindLong(2, userClinicLocationMapping.consultationCharges);
            insertStmt.bindLong(3, userClinicLocationMapping.instantAppointmentAllowed ? 1 : 0);
            // The location id is bound as a string and is not null-guarded, so it must be
            // non-null.
            insertStmt.bindString(4, userClinicLocationMapping.clinicLocation.id);
            insertStmt.bindLong(5, userClinicLocationMapping.timeSlotDuration);


            insertStmt.executeInsert();
            insertStmt.clearBindings();

            db.setTransactionSuccessful();
            db.endTransaction();

            // Locations reached through a profile mapping are always stored as enabled on the
            // website.
            addClinicLocation(userClinicLocationMapping.clinicLocation, true);
            addAvailability(userClinicLocationMapping.availablities, userClinicLocationMapping.id);
            addDisplayTimings(userClinicLocationMapping.displayTimings, userClinicLocationMapping.id);
        }
    }


	/**
	 * Upsert: an update is tried first and a row is inserted only when no stored location has this
	 * id. Photos are added only on the insert path. The method returns true whichever path ran.
	 */
	public boolean addClinicLocation(ClinicLocation clinicLocation, boolean isEnabledOnWebsite) {
        //noinspection SpellCheckingInspection
        String addClinicLocationTableQuery = "insert into "
                + "ClinicLocation"
                + String
                .format("(%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?);",
                        "clinicLocationId", "clinicName", "clinicLine1",
                        "clinicCity", "clinicState",
                        "clinicPincode", "clinicPhoneNo",
                        "enabledOnWebsite", "friendlyName");
        try {

            if (!updateClinicLocation(clinicLocation, isEnabledOnWebsite)) {
                db.beginTransactionNonExclusive();
                SQLiteStatement insertStmt = db.compileStatement(addClinicLocationTableQuery);
                insertStmt.bindString(1, clinicLocation.id);
                insertStmt.bindString(2, clinicLocation.name == null ? ""
                        : clinicLocation.name);
                insertStmt.bindString(3, clinicLocation.line1 == null ? ""
                        : clinicLocation.line1);
                insertStmt.bindString(4, clinicLocation.city == null ? ""
                        : clinicLocation.city);
                insertStmt.bindString(5,
                        clinicLocation.state == null ? "" : clinicLocation.state);
                insertStmt.bindString(6,
                        clinicLocation.pincode == null ? "" : clinicLocation.pincode);
                insertStmt
                        .bindString(7, clinicLocation.phone == null ? "" : clinicLocation.phone);
                insertStmt.bindLong(8, isEnabledOnWebsite ? 1 : 0);
                insertStmt.bindString(9, clinicLocation.friendlyName == null ? ""
                        : clinicLocation.friendlyName);
                insertStmt.executeInsert();
                insertStmt.clearBindings();
                db.setTransactionSuccessful();
                db.endTransaction();
                // Reached only for a newly inserted location, so photos of an already stored
                // location are never re-added or duplicated here.
                addClinicPhotos(clinicLocation);
            }
            return true;

        } catch (Exception e) {
            db.setTransactionSuccessful();
            db.endTransaction();
            e.printStackTrace();
            return false;
        }
    }


	/**
	 * All photos of one location are inserted in a single transaction, reusing one compiled
	 * statement. A null location, null photo list or null databaseHelper writes nothing.
	 */
	public void addClinicPhotos(ClinicLocation clinicLocation) {
		//noinspection SpellCheckingInspection
        String addClinicPhotoTableQuery = "insert into "
				+ "ClinicPhoto"
				+ String
				.format(" (%s,%s,%s,%s) values (?,?,?,?);",
						"clinicLocationId", "clinicPhotoID", "clinicPhotoThumbNail",
						"clinicPhotoURL");

		if (databaseHelper != null && clinicLocation != null) {
			try {
				if(clinicLocation.photos!=null) {
					db.beginTransactionNonExclusive();
					SQLiteStatement insertStmt = 
							db.compileStatement(addClinicPhotoTableQuery);

					// The photo list is read by index; each iteration binds all four columns
					// before inserting.
					for (int i = 0; i < clinicLocation.photos.size(); i++) {
						Photo photo = clinicLocation.photos.get(i);
						insertStmt.bindString(1, clinicLocation.id);
						insertStmt.bindLong(2, photo.id);
						insertStmt.bindString(3, photo.thumbnailPath==null?"":photo.thumbnailPath);
						insertStmt.bindString(4, photo.contentPath==null?"":photo.contentPath);

						insertStmt.executeInsert();
						// Bindings are cleared so no value from one photo carries into the next
						// row.
						insertStmt.clearBindings();

					}
					db.setTransactionSuccessful();
					db.endTransaction();
				}

			} catch (Exception e) {
				db.setTransactionSuccessful();
				db.endTransaction();
				e.printStackTrace();
			}
		}
	}

	public void clearClinicLocation() {

		db.delete("ClinicLocation", null, null);

	}


	/**
	 * Updates the ClinicLocation row whose clinicLocationId matches. It returns true only when at
	 * least one row changed, which is how addClinicLocation decides whether to insert. A null
	 * name, address or phone field is written as NULL, unlike the insert path, which stores "".
	 */
	public boolean updateClinicLocation(ClinicLocation clinicLocation, boolean isEnabledOnWebsite) {
		try {

			String WHERE = String.format("%s=?", "clinicLocationId");
			ContentValues initialValues = new ContentValues();

			initialValues.put("clinicLocationId", clinicLocation.id);
			initialValues.put("clinicName", clinicLocation.name);
			initialValues.put("clinicLine1", clinicLocation.line1);
			initialValues.put("clinicCity", clinicLocation.city);
			initialValues.put("clinicState", clinicLocation.state);
			initialValues.put("clinicPincode", clinicLocation.pincode);
			initialValues.put("clinicPhoneNo", clinicLocation.phone);
			// The boolean is stored as 1 or 0, the same encoding the insert path binds explicitly.
			initialValues.put("enabledOnWebsite", isEnabledOnWebsite);
			// friendlyName is overwritten only when the new value is non-empty, so an empty
			// incoming name keeps the stored one.
			if(!TextUtils.isEmpty(clinicLocation.friendlyName))
			initialValues.put("friendlyName", clinicLocation.friendlyName);


			return db.update("ClinicLocation", initialValues, WHERE,
					new String[]{String.valueOf(clinicLocation.id)}) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Stores one row per timing string, all under the same locationMappingId. It returns false for
	 * a null databaseHelper or a null or empty list. Null entries are stored as "".
	 */
	public boolean addDisplayTimings(List<String> displayTimingsList,
			long id) {
		//noinspection SpellCheckingInspection
        String addDisplayTimingTableQuery = "insert into "
				+ "DisplayTimings"
				+ String.format("(%s,%s) values (?,?);",
						"locationMappingId", "displayTime");
		if (databaseHelper != null) {
			if (displayTimingsList != null && displayTimingsList.size() > 0) {
				try {

					db.beginTransactionNonExclusive();
					SQLiteStatement insertStmt =
							db.compileStatement(addDisplayTimingTableQuery);
					for (String displayTimings : displayTimingsList) {
						insertStmt.bindLong(1, id);
						insertStmt.bindString(2, displayTimings == null ? ""
								: displayTimings);
						insertStmt.executeInsert();
						insertStmt.clearBindings();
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
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * A null list or a null databaseHelper returns false with nothing written. An empty list opens
	 * and commits an empty transaction and returns true, unlike addDisplayTimings, which returns
	 * false for an empty list.
	 */
	public boolean addAvailability(List<Availability> availablityList, long locationMappingId) {
		//noinspection SpellCheckingInspection
        String addAvilabilityTableQuery = "insert into "
				+ "Avilability"
				+ String
				.format("(%s,%s,%s,%s,%s) values (?,?,?,?,?);",
						"locationMappingId",
						"availableSlotId", "daysOfWeek",
						"startTime", "endTime");

		if (databaseHelper != null) {
			if (availablityList != null) {

				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt =
						db.compileStatement(addAvilabilityTableQuery);
				for (Availability availablity : availablityList) {
					try {
						insertStmt.bindLong(1, locationMappingId);
						insertStmt.bindString(2, availablity.id == null ? ""
								: availablity.id);
						insertStmt.bindString(3,
								availablity.dayOfWeeks == null ? ""
										: availablity.dayOfWeeks);
						insertStmt.bindString(4,
								availablity.startTime == null ? ""
										: availablity.startTime);
						insertStmt.bindString(5,
								availablity.endTime == null ? ""
										: availablity.endTime);
						insertStmt.executeInsert();
						insertStmt.clearBindings();

					} catch (Exception e) {
						db.setTransactionSuccessful();
						db.endTransaction();
						e.printStackTrace();
						return false;
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}
	/**
	 * Same null and empty-list rules as addAvailability. These rows carry no location mapping id.
	 */
	public boolean addVideoTimeSlot(List<Availability> availablityList) {
		//noinspection SpellCheckingInspection
        String addAvilabilityTableQuery = "insert into "
				+ "videoSlotSRO"
				+ String
				.format("(%s,%s,%s,%s) values (?,?,?,?);",
						"videoSlotId", "daysOfWeek",
						"startTime", "endTime");

		if (databaseHelper != null) {
			if (availablityList != null) {

				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt =
						db.compileStatement(addAvilabilityTableQuery);
				for (Availability availablity : availablityList) {
					try {
						insertStmt.bindString(2,
								availablity.dayOfWeeks == null ? ""
										: availablity.dayOfWeeks);
						insertStmt.bindString(3,
								availablity.startTime == null ? ""
										: availablity.startTime);
						insertStmt.bindString(4,
								availablity.endTime == null ? ""
										: availablity.endTime);
						insertStmt.executeInsert();
						insertStmt.clearBindings();

					} catch (Exception e) {
						db.setTransactionSuccessful();
						db.endTransaction();
						e.printStackTrace();
						return false;
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				return true;
			} else {
			return false;
			}

		} else {
			return false;
		}
	}

}
