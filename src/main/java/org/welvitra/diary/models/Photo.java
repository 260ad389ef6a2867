/*
 * Photo is a Realm-stored record of a diary photo. It carries Drive ids, upload bookkeeping and
 * colour swatches, and links to entries, people, progresses and activities. Those links are owned
 * by the other objects: each keeps a photosLocal list, and the four LinkingObjects fields here are
 * Realm's read-only inverse views of those lists, so every add/remove method edits the other
 * object's list. For Firebase, toMap flattens the stored fields together with four in-memory id
 * maps that Realm ignores.
 */
package org.welvitra.diary.models;

import androidx.exifinterface.media.ExifInterface;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.PhotoRealmProxyInterface;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import org.welvitra.diary.base.architecture.Environment;
import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.ActivitiesContainer;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.EntriesContainer;
import org.welvitra.diary.screen.base.HasSwatches;
import org.welvitra.diary.screen.base.PeopleContainer;
import org.welvitra.diary.screen.base.ProgressesContainer;

import timber.log.Timber;

@RealmClass
public class Photo implements EntriesContainer, ProgressesContainer, PeopleContainer, ActivitiesContainer, HasSwatches {

    /**
     * Codes stored in syncState: 1 and 2 mean waiting, 3 to 5 mean failures. A new Photo starts at
     * 0, which none of these names.
     */
    public static final int SYNC_STATE_WAITING_FOR_WIFI = 1;
    public static final int SYNC_STATE_WAITING_FOR_DRIVE_EVENT = 2;
    public static final int SYNC_STATE_FAIL_CAN_NOT_FIND_LOCAL_FILE = 3;
    public static final int SYNC_STATE_FAIL_TO_UPLOAD_TO_DRIVE = 4;
    public static final int SYNC_STATE_FAIL_UNKNOWN_REASON = 5;

    /**
     * Neither factory sets this, so photos they create keep a null id until a caller assigns one.
     */
    @PrimaryKey
    public String id;
    public String title;
    public long dateCreated;
    public long dateTaken;
    @Index public long dateLastChanged;
    public String driveId;
    public String thumbnailDriveId;
    /**
     * Realm fills these inverse queries only on managed objects; on an unmanaged Photo they stay
     * null, so getEntriesCount and the other readers work only once the photo is in Realm.
     */
    @Exclude @LinkingObjects("photosLocal") public final RealmResults<Entry> entriesLocal = null;
    @Exclude @LinkingObjects("photosLocal") public final RealmResults<Person> peopleLocal = null;
    @Exclude @LinkingObjects("photosLocal") public final RealmResults<Progress> progressesLocal = null;
    @Exclude @LinkingObjects("photosLocal") public final RealmResults<Activity> activitiesLocal = null;
    /**
     * Not stored in Realm; they exist only to carry relation ids to and from Firebase through
     * toMap and the setters, and are null unless set.
     */
    @Ignore public HashMap<String, Object> people;
    @Ignore public HashMap<String, Object> entries;
    @Ignore public HashMap<String, Object> progresses;
    @Ignore public HashMap<String, Object> activities;
    public String mimeType;
    /**
     * isSync, lastTimeTryUploading and syncState together record the Drive upload progress; both
     * factories start with isSync false.
     */
    public boolean isSync;
    public long lastTimeTryUploading;
    public int syncState;
    public String fromDevice;
    public String swatches;

    /**
     * Left out of both toMap and cloneWithPrimitiveFields; both factories set it to true.
     */
    public boolean needCheckSync;

    public Photo() {
    }

    public Photo(boolean addDateCreated, String id) {
        if (addDateCreated) {
            // One timestamp feeds all three fields, so a new photo's created, changed and last-try
            // times are exactly equal.
            long time = System.currentTimeMillis();
            setLastTimeTryUploading(time);
            setDateCreated(time);
            setDateLastChanged((time));
        }
        if (id != null) setId(id);
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public void setFavorite(boolean favorite) {

    }

    @Override
    public Photo createNewInstantWithTitle(String title) {
        Photo photo = new Photo(true, null);
        photo.setTitle(title);
        photo.setNeedCheckSync(true);
        return photo;
    }

    /**
     * @param exifInterface photo EXIF information
     * @param firebaseLocation it can be person/entry/progress/activity
     * @param idOfCurrentFirebaseItem the id of the person/entry/progress/activity where this photo is added, not the id auto generated
     */
    public static Photo newInstantToCreateAndAdd(ExifInterface exifInterface, String firebaseLocation, String idOfCurrentFirebaseItem) {
        // Example: location "people", id "p1" and clock 1000 give the title "people_p11000.jpg",
        // since no separator sits between the id and the millis.
        Photo photo = new Photo(true, null);
        photo.setTitle(Photo.createTitleForPhoto(firebaseLocation, idOfCurrentFirebaseItem));
        photo.setNeedCheckSync(true);
        photo.setIsSync(false);
        photo.setFromDevice(Environment.INSTANCE.getDeviceId());
        if (exifInterface != null ) {
            try {
                // EXIF stores DateTime as "yyyy:MM:dd HH:mm:ss" with no zone, so it is read in the
                // device's default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
                photo.dateTaken = simpleDateFormat.parse(exifInterface.getAttribute(ExifInterface.TAG_DATETIME)).getTime();
            } catch (Exception e) {
                // A missing tag or an unparseable value ends up here; dateTaken then keeps 0 and
                // the photo is still returned.
                Timber.e("can not get photo date taken");
            }
        }
        return photo;
    }

    @Override
    public BaseModel create(boolean addDate, String id) {
        return new Photo(addDate, id);
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        // Builds an unmanaged copy through the getters; links, the four id maps and needCheckSync
        // are not copied.
        Photo photo = new Photo();
        photo.setId(getId());
        photo.setTitle(getTitle());
        photo.setDateCreated(getDateCreated());
        photo.dateTaken = dateTaken;
        photo.setDateLastChanged(getDateLastChanged());
        photo.setDriveId(getDriveId());
        photo.setThumbnailDriveId(getThumbnailDriveId());
        photo.setMimeType(getMimeType());
        photo.setIsSync(isIsSync());
        photo.setLastTimeTryUploading(getLastTimeTryUploading());
        photo.setSyncState(getSyncState());
        photo.setFromDevice(getFromDevice());
        photo.setSwatches(getSwatches());
        return photo;
    }

    @Override
    public HashMap<String, Object> toMap() {
        // Keys match the field names; the four relation maps go in as they are, null when never
        // set.
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", getId());
        result.put("title", getTitle());
        result.put("dateCreated", getDateCreated());
        result.put("dateTaken", dateTaken);
        result.put("dateLastChanged", getDateLastChanged());
        result.put("driveId", getDriveId());
        result.put("thumbnailDriveId", getThumbnailDriveId());
        result.put("mimeType", getMimeType());
        result.put("isSync", isIsSync());
        result.put("lastTimeTryUploading", getLastTimeTryUploading());
        result.put("syncState", getSyncState());
        result.put("fromDevice", getFromDevice());
        result.put("swatches", getSwatches());
        result.put("entries", entries);
        result.put("people", people);
        result.put("progresses", progresses);
        result.put("activities", activities);
        return result;
    }

    @Exclude
    @Override
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return entriesLocal;
    }

    @Override
    public void addRealmEntry(Entry entry) {
        // Duplicates are refused rather than ignored; the exception gets the photo's class and id
        // first, then the entry's.
        if (!entry.getPhotosLocal().contains(this)) entry.getPhotosLocal().add(this);
        else throw new ItemAlreadyAddedException(getClass(), Entry.class, getId(), entry.getId());
    }

    @Override
    public int getEntriesCount() {
        // Counts entries whose photosLocal contains this photo.
        return entriesLocal.size();
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        // Removes only the first occurrence and does nothing when the photo is absent, so removing
        // twice is harmless.
        entry.getPhotosLocal().remove(this);
    }

    @Exclude
    @Override
    public RealmResults<Progress> getProgressesLocal() {
        return progressesLocal;
    }

    @Override
    public void addRealmProgress(Progress progress) {
        // Same duplicate rule as addRealmEntry, with the progress's class and id second.
        if (!progress.getPhotosLocal().contains(this)) progress.getPhotosLocal().add(this);
        else throw new ItemAlreadyAddedException(getClass(), Progress.class, getId(), progress.getId());
    }

    @Override
    public void removeRealmProgress(Progress progress) {
        progress.getPhotosLocal().remove(this);
    }

    @Exclude
    @Override
    public RealmResults<Activity> getActivitiesLocal() {
        return activitiesLocal;
    }

    @Override
    public void addRealmActivity(Activity activity) {
        // Same duplicate rule, with the activity's class and id second.
        if (!activity.getPhotosLocal().contains(this)) activity.getPhotosLocal().add(this);
        else throw new ItemAlreadyAddedException(getClass(), Activity.class, getId(), activity.getId());
    }

    @Override
    public void removeRealmActivity(Activity activity) {
        activity.getPhotosLocal().remove(this);
    }

    @Exclude
    @Override
    public RealmResults<Person> getPeopleLocal() {
        return peopleLocal;
    }

    @Override
    public void addRealmPerson(Person person) {
        // Unlike the other three adders, the exception here names the person first and the photo
        // second.
        if (!person.getPhotosLocal().contains(this)) person.getPhotosLocal().add(this);
        else throw new ItemAlreadyAddedException(Person.class, getClass(), person.getId(), getId());
    }

    @Override
    public void removeRealmPerson(Person person) {
        person.getPhotosLocal().remove(this);
    }

    @Override
    public HashMap<String, Object> getEntries() {
        return entries;
    }

    @Override
    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
    }

    @Override
    public HashMap<String, Object> getProgresses() {
        return progresses;
    }

    @Override
    public void setProgresses(HashMap<String, Object> progresses) {
        this.progresses = progresses;
    }

    @Override
    public HashMap<String, Object> getPeople() {
        return people;
    }

    @Override
    public void setPeople(HashMap<String, Object> people) {
        this.people = people;
    }

    @Override
    public HashMap<String, Object> getActivities() {
        return activities;
    }

    @Override
    public void setActivities(HashMap<String, Object> activities) {
        this.activities = activities;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateLastChanged() {
        return dateLastChanged;
    }

    public void setDateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    /**
     * return a string which is used to track if uploading to drive success or not
     * use the id of the photo
     */
    @Exclude
    public String getDriveTrackingTag() {
        // Example: id "p1" gives "driveId/p1"; the prefix equals the toMap key of the field the
        // upload fills.
        return "driveId/" + getId();
    }

    @Exclude
    public String getDriveThumbnailTrackingTag() {
        // Example: id "p1" gives "thumbnailDriveId/p1", kept apart from the full-size tag so the
        // two uploads are tracked separately.
        return "thumbnailDriveId/" + getId();
    }

    public String getDriveId() {
        return driveId;
    }

    public void setDriveId(String driveId) {
        this.driveId = driveId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType (String mimeType) {
        this.mimeType = mimeType;
    }

    @Exclude
    public boolean isNeedCheckSync() {
        return needCheckSync;
    }

    public void setNeedCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    public String getThumbnailDriveId() {
        return thumbnailDriveId;
    }

    public void setThumbnailDriveId(String thumbnailDriveId) {
        this.thumbnailDriveId = thumbnailDriveId;
    }

    public boolean isIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public long getLastTimeTryUploading() {
        return lastTimeTryUploading;
    }

    public void setLastTimeTryUploading(long lastTimeTryUploading) {
        this.lastTimeTryUploading = lastTimeTryUploading;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }
    public String getFromDevice() {
        return fromDevice;
    }

    public void setFromDevice(String fromDevice) {
        this.fromDevice = fromDevice;
    }

    @Exclude
    @Override
    public String getFirebaseLocation() {
        // Node name of photos in Firebase, also the name createTitleForPhoto gets when callers
        // pass a location.
        return "photos";
    }

    @Exclude
    @Override
    public String getLocalItemsFieldName() {
        // Name of the list field on Entry, Person, Progress and Activity that the LinkingObjects
        // annotations above point at; the two must stay equal.
        return "photosLocal";
    }

    @Override
    public String getSwatches() {
        return swatches;
    }

    @Override
    public void setSwatches(String swatches) {
        this.swatches = swatches;
    }

    
    /**
     * Example: entry "e7" at clock 1000 gives "Entry_e71000.jpg"; as in createTitleForPhoto, the
     * id and millis run together.
     */
    public static String createTitleForEntryPhoto(String entryId) {
        return "Entry_" + entryId + System.currentTimeMillis() + ".jpg";
    }

    public static String createTitleForPhoto(String firebaseLocation, String idAddingTo) {
        // Uniqueness rests on the millisecond clock, so two calls for the same item within one
        // millisecond return the same title.
        return firebaseLocation + "_" + idAddingTo + System.currentTimeMillis() + ".jpg";
    }
}
