/*
 * Stores a tag in Realm and turns it into a map for Firebase under the "tags" location. Entries
 * and progresses are tied to a tag from their side through their tagsLocal lists, and Realm fills
 * the back-link results from those lists. Getters and setters read and write fields only through
 * the realm$ accessors. The entries and progresses maps are not stored by Realm and leave only
 * through toMap. Fields marked @Exclude, and the needCheckSync getter, stay out of Firebase
 * serialization.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;
import io.realm.TagRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.EntriesContainer;
import org.welvitra.diary.screen.base.ProgressesContainer;

/**
 * A tag on entries and progresses. Both links are stored on the other side (Entry.tagsLocal,
 * Progress.tagsLocal); entriesLocal and progressesLocal are their back-links.
 */
@RealmClass
public class Tag implements TagRealmProxyInterface, EntriesContainer, ProgressesContainer {
    /**
     * The id is only set when a non-null one reaches the two-argument constructor, or through
     * setId.
     */
    @PrimaryKey
    public String id;
    @Index
    public String title;
    public long dateCreated;
    @Index
    public long dateLastChanged;
    public boolean favorite;
    /**
     * Not copied by cloneWithPrimitiveFields and not written by toMap; createNewInstantWithTitle
     * sets it to true.
     */
    public boolean needCheckSync;

    /**
     * Read-only results that Realm keeps filled from Entry.tagsLocal. They have no setter, and
     * Firebase skips them.
     */
    @Exclude
    @LinkingObjects("tagsLocal")
    public RealmResults<Entry> entriesLocal;
    @Exclude
    @LinkingObjects("tagsLocal")
    public RealmResults<Progress> progressesLocal;

    /**
     * In memory only and null until setEntries is called; toMap writes it as is, null included.
     */
    @Ignore
    public HashMap<String, Object> entries;
    @Ignore
    public HashMap<String, Object> progresses;

    /**
     * Only a Realm proxy instance gets its object context injected; a plain new Tag skips this
     * step.
     */
    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * When addDateCreated is false, both dates keep their default 0. A null id leaves the id
     * unset.
     */
    public Tag(boolean addDateCreated, String id) {
        this();
        // Both dates get the same instant, so a new tag starts out unchanged.
        if (addDateCreated) {
            long time = System.currentTimeMillis();
            realmSet$dateCreated(time);
            realmSet$dateLastChanged(time);
        }
        if (id != null) realmSet$id(id);
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        // The new tag has no id, both dates set to now, and is flagged for sync.
        Tag tag = new Tag(true, null);
        tag.setTitle(title);
        tag.setNeedCheckSync(true);
        return tag;
    }

    @Override
    public BaseModel create(boolean addDate, String id) {
        return new Tag(addDate, id);
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        // The result is a plain Tag built without dates, so dateCreated and dateLastChanged are
        // copied exactly. Back-links, the two maps and needCheckSync are not copied.
        Tag tag = new Tag();
        tag.setId(realmGet$id());
        tag.setTitle(realmGet$title());
        tag.setDateCreated(realmGet$dateCreated());
        tag.setDateLastChanged(realmGet$dateLastChanged());
        tag.setFavorite(realmGet$favorite());
        return tag;
    }

    @Override
    public HashMap<String, Object> toMap() {
        // The keys must match the Firebase field names. HashMap accepts the null values that
        // entries or progresses may hold.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", realmGet$id());
        map.put("title", realmGet$title());
        map.put("dateCreated", realmGet$dateCreated());
        map.put("dateLastChanged", realmGet$dateLastChanged());
        map.put("favorite", realmGet$favorite());
        map.put("entries", entries);
        map.put("progresses", progresses);
        return map;
    }

    @Override
    public void addRealmEntry(Entry entry) {
        // Linking the same entry twice throws ItemAlreadyAddedException with both ids instead of
        // adding a second reference.
        if (entry.getTagsLocal().contains(this)) throw new ItemAlreadyAddedException(getClass(), Entry.class, realmGet$id(), entry.getId());
        entry.getTagsLocal().add(this);
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        entry.getTagsLocal().remove(this);
    }

    @Override
    public void addRealmProgress(Progress progress) {
        // The link is stored on the progress, so any duplicate check is whatever
        // Progress.addRealmTag does.
        progress.addRealmTag(this);
    }

    @Override
    public void removeRealmProgress(Progress progress) {
        progress.removeRealmTag(this);
    }

    /**
     * Direct entries plus the entries of every tagged progress; an entry reached both ways counts
     * twice.
     */
    @Override
    public int getEntriesCount() {
        // With 2 direct entries and progresses holding 3 and 1 entries, the count is 2 + 3 + 1 =
        // 6.
        int count = realmGet$entriesLocal().size();
        for (Progress progress : realmGet$progressesLocal()) {
            count += progress.getEntriesLocal().size();
        }
        return count;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    @Override
    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    @Override
    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }

    @Override
    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    @Override
    public boolean isFavorite() {
        return realmGet$favorite();
    }

    @Override
    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    @Override
    @Exclude
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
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
    @Exclude
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    @Override
    @Exclude
    public OrderedRealmCollection<Progress> getProgressesLocal() {
        return realmGet$progressesLocal();
    }

    /**
     * toMap output is stored under this Firebase location.
     */
    @Override
    @Exclude
    public String getFirebaseLocation() {
        return "tags";
    }

    @Override
    @Exclude
    public String getLocalItemsFieldName() {
        // Must equal the @LinkingObjects name of the back-links.
        return "tagsLocal";
    }

    /**
     * Every getter and setter above goes through these accessors, so a subclass that overrides
     * them takes over all field reads and writes.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        needCheckSync = value;
    }

    @Override
    public long realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public void realmSet$dateCreated(long value) {
        dateCreated = value;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        dateLastChanged = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public void realmSet$favorite(boolean value) {
        favorite = value;
    }

    /**
     * Only getters exist for the back-links, because Realm supplies their values.
     */
    @Override
    public RealmResults<Entry> realmGet$entriesLocal() {
        return entriesLocal;
    }

    @Override
    public RealmResults<Progress> realmGet$progressesLocal() {
        return progressesLocal;
    }
}
