/*
 * Declares Realm accessor pairs for a photo: identity and timestamps, file fields such as
 * mimeType, driveId and thumbnailDriveId, and upload bookkeeping. The photo holds no outgoing
 * links. Its four RealmResults getters list the activities, entries, people and progresses whose
 * photosLocal lists point at it.
 */
package io.realm;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Progress;

public interface PhotoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$fromDevice();
    public void realmSet$fromDevice(String value);
    public String realmGet$swatches();
    public void realmSet$swatches(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public long realmGet$dateTaken();
    public void realmSet$dateTaken(long value);
    public String realmGet$driveId();
    public void realmSet$driveId(String value);
    public String realmGet$thumbnailDriveId();
    public void realmSet$thumbnailDriveId(String value);
    public RealmResults<Activity> realmGet$activitiesLocal();
    public RealmResults<Entry> realmGet$entriesLocal();
    public RealmResults<Person> realmGet$peopleLocal();
    public RealmResults<Progress> realmGet$progressesLocal();
    /**
     * Upload state is spread over isSync, the int syncState and lastTimeTryUploading. Each has its
     * own setter, and none is derived from another in this interface.
     */
    public boolean realmGet$isSync();
    public void realmSet$isSync(boolean value);
    public int realmGet$syncState();
    public void realmSet$syncState(int value);
    public long realmGet$lastTimeTryUploading();
    public void realmSet$lastTimeTryUploading(long value);
}
