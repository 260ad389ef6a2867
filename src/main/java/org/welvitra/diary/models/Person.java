/*
 * A Realm-stored person record with a title, a description, dates, a favourite flag and a list of
 * Photo links. Its entries and progresses are not stored here; Realm derives them from the
 * peopleLocal lists of Entry and Progress. Linking and unlinking therefore write to the other
 * object's peopleLocal list, and a duplicate link raises ItemAlreadyAddedException. The @Ignore
 * maps and toMap give a plain string-keyed form of the record, while @Exclude keeps the Realm
 * collections and several getters out of Firebase's bean mapping.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.PersonRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.EntriesContainer;
import org.welvitra.diary.screen.base.HasDescription;
import org.welvitra.diary.screen.base.ProgressesContainer;
import org.welvitra.diary.screen.base.RealmPhotosContainer;
import org.welvitra.diary.screen.base.SinglePhotoContainer;

@RealmClass
public class Person implements PersonRealmProxyInterface, EntriesContainer, HasDescription, ProgressesContainer, RealmPhotosContainer, SinglePhotoContainer {
    /**
     * Primary key; null until a constructor argument or setId supplies it.
     */
    @PrimaryKey
    public String id;
    /**
     * Private, unlike the other stored fields, so outside code reaches it only through getTitle.
     */
    @Index
    private String title;
    @Index
    public String description;
    @Index
    public long dateLastChanged;
    public long dateCreated;
    public boolean favorite;
    public boolean needCheckSync;
    /**
     * Backlink: Realm fills this with every Entry whose peopleLocal list contains this person. It
     * is read-only and stays null on an unmanaged instance.
     */
    @Exclude
    @LinkingObjects("peopleLocal")
    public RealmResults<Entry> entriesLocal;
    /**
     * Backlink built the same way from each Progress's peopleLocal list; it is changed only by
     * editing those lists.
     */
    @Exclude
    @LinkingObjects("peopleLocal")
    public RealmResults<Progress> progressesLocal;
    /**
     * Forward link owned by this person; unlike the backlinks, this list is written directly.
     */
    @Exclude
    public RealmList<Photo> photosLocal;
    /**
     * In-memory only; it becomes the "entries" value in toMap.
     */
    @Ignore
    public HashMap<String, Object> entries;
    @Ignore
    public HashMap<String, Object> progresses;

    @Ignore
    public HashMap<String, Object> photos;

    /**
     * Sets the backlink fields to null explicitly, so an unmanaged Person starts without them; a
     * managed object gets them from Realm.
     */
    public Person() {
        realmSet$entriesLocal(null);
        realmSet$progressesLocal(null);
    }

    /**
     * When newItem is true, both dates get the same millisecond. A null id leaves the key unset.
     */
    public Person(boolean newItem, String id) {
        realmSet$entriesLocal(null);
        realmSet$progressesLocal(null);
        if (newItem) {
            long currentTime = System.currentTimeMillis();
            setDateCreated(currentTime);
            setDateLastChanged(currentTime);
        }
        if (id != null) setId(id);
    }

    /**
     * Factory called on an existing instance; only the receiver's type matters, and none of its
     * state is used.
     */
    @Override
    public BaseModel create(boolean newItem, String id) {
        return new Person(newItem, id);
    }

    /**
     * Copies only title, dates, description, favourite and id into a new unmanaged Person.
     * needCheckSync, photos, the maps and the backlinks are left at their defaults.
     */
    public BaseModel cloneWithPrimitiveFields() {
        Person out = new Person();
        out.setTitle(getTitle());
        out.setDateCreated(realmGet$dateCreated());
        out.setDateLastChanged(realmGet$dateLastChanged());
        out.setDescription(realmGet$description());
        out.setFavorite(realmGet$favorite());
        out.setId(realmGet$id());

        return out;
    }

    /**
     * Builds a new item stamped with the current time, with no id, an empty description and
     * needCheckSync set to true.
     */
    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        Person person = new Person(true, null);
        person.setTitle(title);
        person.setDescription("");
        person.setNeedCheckSync(true);
        return person;
    }

    @Exclude
    @Override
    public RealmList<Photo> getPhotosLocal() {
        return realmGet$photosLocal();
    }

    public void setPhotosLocal(RealmList<Photo> photosLocal) {
        realmSet$photosLocal(photosLocal);
    }

    /**
     * Mixes stored fields with the three in-memory maps; needCheckSync and the Realm collections
     * are not included.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> out = new HashMap<>();
        out.put("title", getTitle());
        out.put("dateCreated", realmGet$dateCreated());
        out.put("dateLastChanged", realmGet$dateLastChanged());
        out.put("description", realmGet$description());
        out.put("favorite", realmGet$favorite());
        out.put("id", getId());
        out.put("entries", entries);
        out.put("progresses", progresses);
        out.put("photos", photos);
        return out;
    }

    /**
     * Creates the photo list on first use, then refuses a photo already in it. For example, adding
     * photo p twice throws on the second call, naming Photo, Person, p's id and this person's id.
     */
    public void addRealmPhoto(Photo photo) {
        if (realmGet$photosLocal() == null) realmSet$photosLocal(new RealmList<Photo>());
        if (realmGet$photosLocal().contains(photo)) throw new ItemAlreadyAddedException(Photo.class, this.getClass(), photo.getId(), realmGet$id());
        realmGet$photosLocal().add(photo);
    }

    /**
     * The progress holds the link, so this appends this person to progress.peopleLocal. Realm then
     * shows that progress in this person's progressesLocal.
     */
    @Override
    public void addRealmProgress(Progress progress) {
        if (progress.realmGet$peopleLocal().contains(this)) throw new ItemAlreadyAddedException(Progress.class, getClass(), progress.realmGet$id(), realmGet$id());
        progress.realmGet$peopleLocal().add(this);
    }

    /**
     * photosLocal must exist; on an unmanaged person it is set only by addRealmPhoto or
     * setPhotosLocal. Removing a photo that is absent leaves the list unchanged.
     */
    public void removeRealmPhoto(Photo photo) {
        realmGet$photosLocal().remove(photo);
    }

    /**
     * Drops this person from the progress's own list, and the backlink follows from that change.
     */
    @Override
    public void removeRealmProgress(Progress progress) {
        progress.realmGet$peopleLocal().remove(this);
    }

    /**
     * Same pattern through entry.peopleLocal. The exception arguments name this person's class and
     * id before the entry's, which is the reverse of the order in addRealmProgress.
     */
    public void addRealmEntry(Entry entry) {
        if (entry.realmGet$peopleLocal().contains(this)) throw new ItemAlreadyAddedException(getClass(), Entry.class, realmGet$id(), entry.getId());
        entry.realmGet$peopleLocal().add(this);
    }

    public void removeRealmEntry(Entry entry) {
        entry.realmGet$peopleLocal().remove(this);
    }

    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    public HashMap<String, Object> getProgresses() {
        return progresses;
    }

    public void setProgresses(HashMap<String, Object> progresses) {
        this.progresses = progresses;
    }

    /**
     * Adds the direct entries to the entries of each linked progress. For example, 2 direct
     * entries and progresses holding 3 and 1 give 2 + 3 + 1 = 6. Both backlink results are null on
     * an unmanaged object, so this needs a managed one.
     */
    public int getEntriesCount() {
        int count = 0;
        for (int i = 0; i < realmGet$progressesLocal().size(); i++) {
            // The cast is needed because realmGet$progressesLocal returns a raw RealmResults.
            Progress progress = (Progress) realmGet$progressesLocal().get(i);
            count += progress.realmGet$entriesLocal().size();
        }
        return realmGet$entriesLocal().size() + count;
    }

    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }

    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    @Exclude
    @Override
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public HashMap<String, Object> getEntries() {
        return entries;
    }

    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public HashMap<String, Object> getPhotos() {
        return photos;
    }

    @Override
    public void setPhotos(HashMap<String, Object> photos) {
        this.photos = photos;
    }

    @Exclude
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    @Exclude
    public String getFirebaseLocation() {
        return "people";
    }

    @Exclude
    @Override
    public OrderedRealmCollection<Progress> getProgressesLocal() {
        return realmGet$progressesLocal();
    }

    @Exclude
    @Override
    public String getLocalItemsFieldName() {
        return "peopleLocal";
    }

    /**
     * Plain-field accessors that back the getters on unmanaged instances; the RealmResults and
     * RealmList ones use raw types, so the typed getters convert without checks.
     */
    public String realmGet$description() {
        return description;
    }

    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$favorite() {
        return favorite;
    }

    public RealmResults realmGet$entriesLocal() {
        return entriesLocal;
    }

    public long realmGet$dateCreated() {
        return dateCreated;
    }

    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    public RealmList realmGet$photosLocal() {
        return photosLocal;
    }

    public RealmResults realmGet$progressesLocal() {
        return progressesLocal;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void realmSet$entriesLocal(RealmResults entriesLocal) {
        this.entriesLocal = entriesLocal;
    }

    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    public void realmSet$photosLocal(RealmList photosLocal) {
        this.photosLocal = photosLocal;
    }

    public void realmSet$progressesLocal(RealmResults progressesLocal) {
        this.progressesLocal = progressesLocal;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
