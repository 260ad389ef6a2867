/*
 * Declares Realm accessor pairs for a person: scalar fields, a settable RealmList of photos, and
 * two getter-only RealmResults.
 */
package io.realm;

import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Photo;
import org.welvitra.diary.models.Progress;

public interface PersonRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public RealmList<Photo> realmGet$photosLocal();
    public void realmSet$photosLocal(RealmList<Photo> value);
    /**
     * These results are inverse links filled from the peopleLocal lists of Entry and Progress. To
     * tie a person to an entry or progress, add the person to that record's list, since there is
     * no setter here.
     */
    public RealmResults<Entry> realmGet$entriesLocal();
    public RealmResults<Progress> realmGet$progressesLocal();
}
