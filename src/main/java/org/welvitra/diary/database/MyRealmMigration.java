/*
 * Upgrades an on-device Realm schema step by step from the version a file was written with. Realm
 * calls migrate with the stored and target versions. Each block checks oldVersion against one
 * number, edits the schema through the DynamicRealm and then increments oldVersion, so one call
 * runs every later block in order: a file at version 5 passes through the blocks for 5 to 32.
 * newVersion is only logged and never stops the chain early. equals and hashCode make all
 * instances interchangeable when Realm compares configurations.
 */
package org.welvitra.diary.database;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyRealmMigration implements RealmMigration {
    private static final String logTag = MyRealmMigration.class.getSimpleName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Logged at error level on every migration and shows both numbers; the later per-block
        // lines record each step taken.
        Log.e(logTag, "migrate: oldVersion = " + oldVersion + "\nnewVersion = " + newVersion);
        RealmSchema schema = realm.getSchema();
        // Version 0 drops four Person fields together with their stored values and adds search
        // indexes. removeField and addIndex return the schema object, which lets the calls chain.
        if (oldVersion == 0) {
            Log.e(logTag, "migrate: from " + oldVersion);
            schema.get("Person")
                    .removeField("photoUrl")
                    .removeField("thumbnailUrl")
                    .removeField("dateBirthday")
                    .removeField("relationships")
                    .addIndex("tagsLocal")
                    .addIndex("photo");

            // Entry gains indexes on title and text, which speeds queries on those fields at the
            // cost of index upkeep on writes.
            schema.get("Entry")
                    .addIndex("title")
                    .addIndex("text");
            // Bumping the local copy lets the next block match within this same call; without it
            // the chain would stop after one step.
            oldVersion += 1;
        }
        // Version 1 adds a sync flag to Photo and indexes title, description and dateLastChanged
        // across the content classes; each addIndex throws if the field is already indexed.
        if (oldVersion == 1) {
            // A primitive boolean is added as a required field, so existing Photo rows receive
            // false.
            schema.get("Photo").addField("isSync", boolean.class).addIndex("dateLastChanged");

            schema.get("Entry").addIndex("dateLastChanged");

            schema.get("Progress")
                    .addIndex("description")
                    .addIndex("title")
                    .addIndex("dateLastChanged");

            schema.get("Tag")
                    .addIndex("dateLastChanged")
                    .addIndex("title");

            schema.get("Category").addIndex("title").addIndex("dateLastChanged");

            schema.get("Location")
                    .addIndex("title")
                    .addIndex("description")
                    .addIndex("dateLastChanged");

            schema.get("Person")
                    .addIndex("title")
                    .addIndex("dateLastChanged")
                    .addIndex("description");
            oldVersion += 1;
        }

        if (oldVersion == 2) {
            // Making id the primary key requires every existing Person row to hold a distinct id;
            // duplicates make this call throw.
            schema.get("Person").addPrimaryKey("id");
            oldVersion += 1;
        }

        if (oldVersion == 3) {
            // List links start empty on every existing row, and no data is moved from the Person
            // photo field that is dropped right after.
            schema.get("Photo").addRealmListField("peopleLocal", schema.get("Person"));
            schema.get("Person")
                    .removeField("photo")
                    .addRealmListField("photosLocal", schema.get("Photo"));

            schema.get("Entry").addRealmListField("locationsLocal", schema.get("Location"));
            oldVersion += 1;
        }
        if (oldVersion == 4) {
            // Entry's old location field and its values are dropped without being copied into
            // locationsLocal, which the previous step added.
            schema.get("Entry").removeField("location");
            oldVersion += 1;
        }

        if (oldVersion == 5) {
            // Coordinates arrive as required doubles, so every existing Location reads 0.0 for
            // both until written again.
            schema.get("Location")
                    .addField("latitude", double.class)
                    .addField("longitude", double.class);
            oldVersion += 1;
        }

        if (oldVersion == 6) {
            // The same favorite flag goes onto five classes, each defaulting to false for existing
            // rows.
            schema.get("Progress").addField("favorite", boolean.class);
            schema.get("Category").addField("favorite", boolean.class);
            schema.get("Tag").addField("favorite", boolean.class);
            schema.get("Person").addField("favorite", boolean.class);
            schema.get("Location").addField("favorite", boolean.class);
            oldVersion += 1;
        }

        if (oldVersion == 7) {
            // A new class with a string primary key and lists to five existing classes; create
            // throws if a class of that name already exists.
            schema.create("Favorites")
                    .addField("dateLastChanged", long.class)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("progressesLocal", schema.get("Progress"))
                    .addRealmListField("categoriesLocal", schema.get("Category"))
                    .addRealmListField("tagsLocal", schema.get("Tag"))
                    .addRealmListField("locationsLocal", schema.get("Location"))
                    .addRealmListField("peopleLocal", schema.get("Person"));
            oldVersion += 1;
        }

        if (oldVersion == 8) {
            // Activity must exist before Favorites can list it, so it is created first and linked
            // in the next statement.
            schema.create("Activity")
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("favorite", boolean.class)
                    .addRealmListField("entriesLocal", schema.get("Entry"))
                    .addRealmListField("categoriesLocal", schema.get("Category"))
                    .addRealmListField("progressesLocal", schema.get("Progress"));
            schema.get("Favorites")
                    .addRealmListField("activitiesLocal", schema.get("Activity"));
            oldVersion += 1;
        }

        if (oldVersion == 9) {
            // the field may already exist, in which case adding it fails and the failure is ignored
            try {
                schema.get("Entry")
                        .addRealmListField("activitiesLocal", schema.get("Activity"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            try {
                schema.get("Progress")
                        .addRealmListField("activitiesLocal", schema.get("Activity"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Reached whether either add succeeded or threw, so this step is never retried.
            oldVersion += 1;

        }

        if (oldVersion == 10) {
            // Place is created with a list back to Entry, while Entry only gains a nullable String
            // place field in this step; the object link placeLocal follows two versions later.
            schema.create("Place")
                    .addField("type", int.class)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("placeId", String.class)
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("description", String.class, FieldAttribute.INDEXED)
                    .addField("address", String.class, FieldAttribute.INDEXED)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("favorite", boolean.class)
                    .addField("acquainted", boolean.class)
                    .addRealmListField("entriesLocal", schema.get("Entry"));
            schema.get("Entry").addField("place", String.class);

            schema.get("Favorites").addRealmListField("placesLocal", schema.get("Place"));
            oldVersion += 1;
        }

        if (oldVersion == 11) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // addIndex throws if placeId is already indexed, so this step relies on the version 10
            // definition, which left it unindexed.
            schema.get("Place").addIndex("placeId");
            oldVersion += 1;
        }

        if (oldVersion == 12) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // A single object link, null on every existing Entry.
            schema.get("Entry").addRealmObjectField("placeLocal", schema.get("Place"));
            oldVersion += 1;
        }

        if (oldVersion == 13) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // needCheckSync is added to ten classes, and each existing row starts at false.
            schema.get("Tag").addField("needCheckSync", boolean.class);
            schema.get("Progress").addField("needCheckSync", boolean.class);
            schema.get("Place").addField("needCheckSync", boolean.class);
            schema.get("Photo").addField("needCheckSync", boolean.class);
            schema.get("Person").addField("needCheckSync", boolean.class);
            schema.get("Favorites").addField("needCheckSync", boolean.class);
            schema.get("Entry").addField("needCheckSync", boolean.class);
            schema.get("Category").addField("needCheckSync", boolean.class);
            schema.get("Activity").addField("needCheckSync", boolean.class);
            schema.get("Location").addField("needCheckSync", boolean.class);
            oldVersion += 1;
        }

        if (oldVersion == 14) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // no schema change for this version

            oldVersion += 1;
        }

        if (oldVersion == 15) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // lastTimeTryUploading and syncState start at 0 on existing photos, and fromDevice
            // starts at null because a String field added this way is nullable.
            schema.get("Photo")
                    .addField("lastTimeTryUploading", long.class)
                    .addField("syncState", int.class)
                    .addField("fromDevice", String.class);

            oldVersion += 1;
        }

        if (oldVersion == 16) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Removing entriesLocal from eight classes deletes only the link lists; the Entry rows
            // they pointed to are kept.
            schema.get("Progress").removeField("entriesLocal");
            schema.get("Tag").removeField("entriesLocal");
            schema.get("Place").removeField("entriesLocal");
            schema.get("Photo").removeField("entriesLocal");
            schema.get("Person").removeField("entriesLocal");
            schema.get("Category").removeField("entriesLocal");
            schema.get("Activity").removeField("entriesLocal");
            schema.get("Location").removeField("entriesLocal");
            oldVersion += 1;
        }

        if (oldVersion == 17) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // More link lists are dropped, and each removal deletes only the stored references,
            // not the linked objects.
            schema.get("Tag").removeField("progressesLocal");
            schema.get("Category").removeField("progressesLocal");
            schema.get("Person")
                    .removeField("progressesLocal")
                    .removeField("tagsLocal");
            schema.get("Photo")
                    .removeField("progressesLocal")
                    .removeField("peopleLocal");
            schema.get("Progress")
                    .removeField("activitiesLocal");
            schema.get("Activity")
                    .removeField("progressesLocal")
                    .removeField("categoriesLocal");
            schema.get("Entry")
                    .removeField("locationsLocal");
            oldVersion += 1;
        }

        if (oldVersion == 18) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Only the Favorites list is removed; the Location class itself stays in the schema.
            schema.get("Favorites")
                    .removeField("locationsLocal");
            oldVersion += 1;
        }

        if (oldVersion == 19) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // dateTaken is a required long, so existing photos read 0 until it is set.
            schema.get("Photo")
                    .addField("dateTaken", long.class);
            oldVersion += 1;
        }

        if (oldVersion == 20) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Entry now holds both the single placeLocal link and this placesLocal list, and
            // existing rows start with an empty list.
            schema.get("Entry")
                    .addRealmListField("placesLocal", schema.get("Place"));
            oldVersion += 1;
        }

        if (oldVersion == 21) {
            Log.e(logTag, "migrate: from " + oldVersion);
            schema.create("Todo")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("type", int.class)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("needCheckSync", boolean.class)
                    .addField("isEnd", boolean.class)
                    .addField("dateStarted", long.class)
                    .addField("dateStartedChar", String.class)
                    .addField("dateEnded", long.class)
                    .addField("dateEndedChar", String.class)
                    .addField("sectionType", int.class)
                    .addField("daysOffset", int.class)
                    .addField("finishType", int.class)
                    .addField("countNeededToFinish", int.class)
                    .addField("isPaused", boolean.class)
                    .addField("pauseUntilOrdinal", int.class)
                    .addField("lastCycleOrdinal", Integer.class)
                    .addField("sectionIntervalType", int.class)
                    .addField("sectionIntervalLength", int.class)
                    .addField("repeatIntervalType", int.class)
                    .addField("repeatIntervalLength", int.class)
                    .addField("needSchedule", boolean.class);

            // The class is created empty, so its required fields need no defaults; the PRIMARY_KEY
            // attribute also indexes id.
            schema.create("TodoSection")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("type", int.class)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("favorite", boolean.class)
                    .addField("needCheckSync", boolean.class)
                    .addField("dateConsume", long.class)
                    .addField("dateConsumeChar", String.class)
                    .addField("state", int.class)
                    .addField("intervalStart", long.class)
                    .addField("intervalStartChar", String.class)
                    .addField("dateCycleStartOrdinal", int.class)
                    .addField("intervalEnd", long.class)
                    .addField("intervalEndChar", String.class);

            schema.get("Todo").addRealmListField("todoSectionsLocal", schema.get("TodoSection"));
            schema.get("Entry").addRealmListField("todoSectionsLocal", schema.get("TodoSection"));

            schema.get("Progress").addRealmListField("todosLocal", schema.get("Todo"));
            schema.get("Activity").addRealmListField("todosLocal", schema.get("Todo"));
            oldVersion += 1;
        }

        if (oldVersion == 22) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Reminder holds no links to other classes; scheduledDevices is a plain nullable
            // String.
            schema.create("Reminder")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("type", int.class)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("needCheckSync", boolean.class)
                    .addField("reminderTime", long.class)
                    .addField("text", String.class)
                    .addField("scheduledDevices", String.class);
            oldVersion += 1;
        }

        if (oldVersion == 23) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Reminder is created one step earlier, so this block depends on the version 22 block
            // having run in the same or an earlier call.
            schema.get("Reminder")
                    .addField("userAction", int.class)
                    .addField("userActionTakenTime", long.class)
                    .addField("itemToOpen", String.class);
            oldVersion += 1;

        }

        if (oldVersion == 24) {
            Log.e(logTag, "migrate: from " + oldVersion);
            schema.get("Todo").addField("visibility", int.class);
            oldVersion += 1;
        }

        if (oldVersion == 25) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Template's entriesLocal list reuses a name dropped from eight other classes at
            // version 16, but belongs only to this new class.
            schema.create("Template")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.INDEXED)
                    .addField("entryTitle", String.class)
                    .addField("entryText", String.class)
                    .addField("dateCreated", long.class)
                    .addField("dateLastChanged", long.class, FieldAttribute.INDEXED)
                    .addField("favorite", boolean.class)
                    .addField("needCheckSync", boolean.class)
                    .addRealmListField("entriesLocal", schema.get("Entry"));
            oldVersion += 1;
        }

        if (oldVersion == 26) {
            Log.e(logTag, "migrate: from " + oldVersion);
            schema.get("Todo").addRealmListField("templatesLocal", schema.get("Template"));
            oldVersion += 1;
        }

        if (oldVersion == 27) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Device comes first because UserInfo's devicesLocal list needs its schema object.
            schema.create("Device")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("dateLastSync", long.class)
                    .addField("dateLastSyncAll", long.class);

            // UserInfo is keyed by uid rather than id, unlike the other classes created here.
            schema.create("UserInfo")
                    .addField("uid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("displayName", String.class)
                    .addField("email", String.class)
                    .addField("dateJoined", long.class)
                    .addField("photoUri", String.class)
                    .addField("appPassword", String.class)
                    .addField("removeAdsChallengeCompletedTime", long.class)
                    .addRealmListField("devicesLocal", schema.get("Device"));

            oldVersion += 1;
        }

        if (oldVersion == 28) {
            // swatches starts as null and photosLocal as an empty list on each existing Progress
            // row.
            schema.get("Progress")
                    .addField("swatches", String.class)
                    .addRealmListField("photosLocal", schema.get("Photo"));
            oldVersion += 1;
        }

        if (oldVersion == 29) {
            // The same pair of fields as the Progress step above, applied to Activity.
            schema.get("Activity")
                    .addField("swatches", String.class)
                    .addRealmListField("photosLocal", schema.get("Photo"));
            oldVersion += 1;
        }

        if (oldVersion == 30) {
            // Photo gets swatches too, null on existing rows.
            schema.get("Photo")
                    .addField("swatches", String.class);
            oldVersion += 1;
        }

        if (oldVersion == 31) {
            Log.e(logTag, "migrate: from " + oldVersion);
            schema.get("Entry")
                    .addField("swatches", String.class);
            oldVersion += 1;
        }

        if (oldVersion == 32) {
            Log.e(logTag, "migrate: from " + oldVersion);
            // Last step; it leaves oldVersion at 33, so a future schema version needs a new block
            // for 33 placed after this one.
            schema.get("UserInfo")
                    .addField("favoriteColors", String.class);
            oldVersion += 1;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Every MyRealmMigration equals every other, so Realm configurations that each hold a
        // fresh instance can still compare as equal.
        return object instanceof MyRealmMigration;
    }

    @Override
    public int hashCode() {
        // Returns the same hash for all instances, which matches equals.
        return MyRealmMigration.class.hashCode();
    }
}
