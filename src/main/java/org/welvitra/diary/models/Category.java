/*
 * Category is a Realm-persisted container that entries and progresses attach to, and it also
 * carries the map form used for Firebase. Links are stored on the Entry or Progress side in its
 * categoriesLocal list. Realm resolves those links back into the read-only entriesLocal and
 * progressesLocal results. The entries and progresses maps are Realm-ignored and travel only
 * through toMap and the Firebase getters. The factory methods and constructors fill in creation
 * dates and the sync flag, so that new instances are ready to save and upload.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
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
import org.welvitra.diary.screen.base.ProgressesContainer;

@RealmClass
public class Category implements EntriesContainer, ProgressesContainer {
    // realm part
    @PrimaryKey
    public String id;
    /**
     * Indexed so that title lookups and sorting on the Realm side are fast; dateLastChanged is
     * indexed for the same reason.
     */
    @Index
    public String title;
    public String thumbnailUrl;
    public String coverUrl;
    public long dateCreated;
    @Index
    public long dateLastChanged;
    public boolean favorite;
    /**
     * Marks a local change that still has to be checked against the remote copy; it is set for
     * newly titled instances and left out of toMap.
     */
    public boolean needCheckSync;
    /**
     * Backlink query over every Entry whose categoriesLocal list holds this category; the null
     * initializer is replaced by Realm on managed objects, so it is only usable after the object
     * is saved.
     */
    @LinkingObjects("categoriesLocal")
    public final RealmResults<Entry> entriesLocal = null;
    @LinkingObjects("categoriesLocal")
    public final RealmResults<Progress> progressesLocal = null;

    // firebase part
    @Ignore
    public HashMap<String, Object> entries;
    @Ignore
    public HashMap<String, Object> progresses;

    @Override
    @Exclude
    public OrderedRealmCollection<Progress> getProgressesLocal() {
        return progressesLocal;
    }

    @Override
    public void addRealmProgress(Progress progress) {
        // Links are owned by the progress, so adding one means appending this category to its
        // categoriesLocal list; a second add of the same pair throws instead of creating a
        // duplicate link.
        if (progress.getCategoriesLocal().contains(this)) throw new ItemAlreadyAddedException(Progress.class, getClass(), progress.getId(), id);
        progress.getCategoriesLocal().add(this);
    }

    @Override
    public void removeRealmProgress(Progress progress) {
        progress.getCategoriesLocal().remove(this);
    }

    /**
     * Counts entries linked directly plus those linked through each linked progress; for example,
     * 3 direct entries and progresses holding 2 and 4 give 3 + 6 = 9, and an entry reached both
     * ways is counted each time.
     */
    @Override
    public int getEntriesCount() {
        int entitiesCount = 0;
        for (int i = 0; i< progressesLocal.size(); i++) {
            entitiesCount +=progressesLocal.get(i).getEntriesLocal().size();
        }
        return entriesLocal.size() + entitiesCount;
    }

    @Override
    public void addRealmEntry(Entry entry) {
        if (entry.getCategoriesLocal().contains(this)) throw new ItemAlreadyAddedException(getClass(), Entry.class, id, entry.getId());
        entry.getCategoriesLocal().add(this);
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        entry.getCategoriesLocal().remove(this);
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public long getDateCreated() {
        return dateCreated;
    }

    @Override
    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public long getDateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public void setDateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        // Stamps both dates with the current time and leaves id null; the sync flag marks it for
        // upload.
        Category category = new Category(true, null);
        category.setTitle(title);
        category.setNeedCheckSync(true);
        return category;
    }

    @Override
    public BaseModel create(boolean addDate, String id) {
        return new Category(addDate, id);
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        // Copies only scalar fields into an unmanaged instance; needCheckSync and the Firebase
        // maps are not carried over.
        Category category = new Category();
        category.setId(id);
        category.setTitle(title);
        category.setThumbnailUrl(thumbnailUrl);
        category.setCoverUrl(coverUrl);
        category.setDateCreated(dateCreated);
        category.setDateLastChanged(dateLastChanged);
        category.setFavorite(favorite);
        return category;
    }

    @Override
    @Exclude
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return entriesLocal;
    }

    @Override
    @Exclude
    public boolean isNeedCheckSync() {
        return needCheckSync;
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    /**
     * Builds the Firebase payload from stored fields; entries and progresses are put in as they
     * are, so they may be null.
     */
    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("title", title);
        map.put("thumbnailUrl", thumbnailUrl);
        map.put("coverUrl", coverUrl);
        map.put("dateCreated", dateCreated);
        map.put("dateLastChanged", dateLastChanged);
        map.put("favorite", favorite);
        map.put("entries", entries);
        map.put("progresses", progresses);

        return map;
    }

    @Override
    @Exclude
    public String getFirebaseLocation() {
        return "categories";
    }

    @Override
    @Exclude
    public String getLocalItemsFieldName() {
        return "categoriesLocal";
    }

    public Category(String id) {
        this.id = id;
    }

    /**
     * With addDateCreated both dates get the same timestamp, so a new category starts as
     * unchanged; a null id leaves the field as it was.
     */
    public Category(boolean addDateCreated, String id) {
        if (addDateCreated) {
            long time = System.currentTimeMillis();
            setDateCreated(time);
            setDateLastChanged(time);
        }

        if (id != null) this.id = id;


    }

    /**
     * No-argument constructor that Realm uses when it builds instances itself.
     */
    public Category() {
    }
}
