package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.ActivityRealmProxyInterface;
import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmResults;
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
import org.welvitra.diary.screen.base.HasCover;
import org.welvitra.diary.screen.base.RealmPhotosContainer;
import org.welvitra.diary.screen.base.RealmTodosContainer;

@RealmClass
public class Activity implements ActivityRealmProxyInterface, RealmPhotosContainer, EntriesContainer, HasCover, RealmTodosContainer {

    /**
     * Primary key; it stays null when the object is built with a null id until setId is called.
     */
    @PrimaryKey
    public String id;
    @Index public String title;
    public long dateCreated;
    @Index public long dateLastChanged;
    public boolean favorite;

    /**
     * Backlink: holds every Entry whose activitiesLocal list contains this activity. It has no
     * setter that adds links; links are changed through addRealmEntry and removeRealmEntry.
     */
    @Exclude
    @LinkingObjects("activitiesLocal")
    public RealmResults<Entry> entriesLocal;

    /**
     * Not stored in Realm; only put into toMap and exposed by getEntries and setEntries.
     */
    public
    @Ignore
    HashMap<String, Object> entries;

    public String swatches;

    /**
     * Set to true by createNewInstantWithTitle. It is not written by toMap, and its getter is
     * excluded from Firebase.
     */
    public boolean needCheckSync;

    public
    @Ignore
    HashMap<String, Object> todos;

    @Exclude
    public RealmList<Todo> todosLocal;

    @Exclude
    public RealmList<Photo> photosLocal;
    public
    @Ignore
    HashMap<String, Object> photos;

    /**
     * If the instance is a RealmObjectProxy, its context is injected first; the entriesLocal
     * backlink then starts as null.
     */
    public Activity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
    }

    /**
     * With createNow, both dates get the same millisecond stamp; for example, 1000 gives
     * dateCreated == dateLastChanged == 1000. A null id leaves id unset.
     */
    public Activity(boolean createNow, String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
        if (createNow) {
            long createTime = System.currentTimeMillis();
            realmSet$dateCreated(createTime);
            realmSet$dateLastChanged(createTime);
        }
        if (id != null) {
            realmSet$id(id);
        }
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        // Creates a new object with fresh timestamps, a null id, the given title and needCheckSync
        // set to true.
        Activity activity = new Activity(true, null);
        activity.setTitle(title);
        activity.setNeedCheckSync(true);
        return activity;
    }

    @Override
    public BaseModel create(boolean instant, String id) {
        return new Activity(instant, id);
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        // Copies only the six scalar fields; needCheckSync, the lists, the backlink and the maps
        // stay at their defaults.
        Activity activity = new Activity();
        activity.setTitle(realmGet$title());
        activity.setId(realmGet$id());
        activity.setDateCreated(realmGet$dateCreated());
        activity.setDateLastChanged(realmGet$dateLastChanged());
        activity.setFavorite(realmGet$favorite());
        activity.setSwatches(realmGet$swatches());
        return activity;
    }

    @Override
    public HashMap<String, Object> toMap() {
        // Produces the Firebase payload: the six scalar fields plus the three Ignore maps, each of
        // which may be null; needCheckSync is not included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", realmGet$title());
        map.put("id", realmGet$id());
        map.put("dateCreated", realmGet$dateCreated());
        map.put("dateLastChanged", realmGet$dateLastChanged());
        map.put("favorite", realmGet$favorite());
        map.put("swatches", realmGet$swatches());
        map.put("entries", entries);
        map.put("todos", todos);
        map.put("photos", photos);

        return map;
    }

    @Override
    public void addRealmEntry(Entry entry) {
        // Links through the entry's own list because entriesLocal is read-only. A second add of
        // the same entry throws, with this activity's class and id passed first.
        if (entry.realmGet$activitiesLocal().contains(this)) {
            throw new ItemAlreadyAddedException(getClass(), Entry.class, realmGet$id(), entry.realmGet$id());
        } else {
            entry.realmGet$activitiesLocal().add(this);
        }
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        // Removing an entry that is not linked leaves the list unchanged.
        entry.realmGet$activitiesLocal().remove(this);
    }

    @Override
    public void addRealmTodo(Todo todo) {
        // Creates the list on the first add when none exists yet.
        if (realmGet$todosLocal() == null) {
            realmSet$todosLocal(new RealmList<>());
        }
        if (realmGet$todosLocal().contains(todo)) {
            throw new ItemAlreadyAddedException(Todo.class, getClass(), todo.realmGet$id(), realmGet$id());
        } else {
            realmGet$todosLocal().add(todo);
        }
    }

    @Override
    public void removeRealmTodo(Todo todo) {
        realmGet$todosLocal().remove(todo);
    }

    @Override
    public void addRealmPhoto(Photo photo) {
        // Creates the list on the first add, as addRealmTodo does.
        if (realmGet$photosLocal() == null) {
            realmSet$photosLocal(new RealmList<>());
        }
        if (realmGet$photosLocal().contains(photo)) {
            throw new ItemAlreadyAddedException(Photo.class, getClass(), photo.getId(), realmGet$id());
        } else {
            realmGet$photosLocal().add(photo);
        }
    }

    @Override
    public void removeRealmPhoto(Photo photo) {
        // Throws NullPointerException if no photo list exists yet.
        realmGet$photosLocal().remove(photo);
    }

    @Override
    public int getEntriesCount() {
        // Requires the backlink to be set; on an object whose entriesLocal is still null from the
        // constructor, this throws NullPointerException.
        return realmGet$entriesLocal().size();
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
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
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
    public HashMap<String, Object> getEntries() {
        return entries;
    }

    @Exclude
    @Override
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    @Override
    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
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
    @Exclude
    public String getFirebaseLocation() {
        // Names the Firebase node that holds activities.
        return "activities";
    }

    @Override
    @Exclude
    public String getLocalItemsFieldName() {
        // Must match the field name on Entry that the entriesLocal backlink reads.
        return "activitiesLocal";
    }

    @Override
    public HashMap<String, Object> getTodos() {
        return todos;
    }

    @Override
    public void setTodos(HashMap<String, Object> todos) {
        this.todos = todos;
    }

    @Override
    @Exclude
    public RealmList<Todo> getTodosLocal() {
        return realmGet$todosLocal();
    }

    @Exclude
    @Override
    public RealmList<Photo> getPhotosLocal() {
        return realmGet$photosLocal();
    }

    @Exclude
    public void setPhotosLocal(RealmList<Photo> photosLocal) {
        realmSet$photosLocal(photosLocal);
    }

    @Override
    public HashMap<String, Object> getPhotos() {
        return photos;
    }

    @Override
    public void setPhotos(HashMap<String, Object> photos) {
        this.photos = photos;
    }

    @Override
    public String getSwatches() {
        return realmGet$swatches();
    }

    @Override
    public void setSwatches(String swatches) {
        realmSet$swatches(swatches);
    }

    /**
     * The realmGet$ and realmSet$ methods below read and write the fields directly; the public
     * getters and setters above go through them.
     */
    @Override
    public long realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public RealmResults realmGet$entriesLocal() {
        return entriesLocal;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    @Override
    public RealmList realmGet$photosLocal() {
        return photosLocal;
    }

    @Override
    public String realmGet$swatches() {
        return swatches;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList realmGet$todosLocal() {
        return todosLocal;
    }

    @Override
    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    /**
     * This is the only way entriesLocal is written in this class; both constructors pass null.
     */
    public void realmSet$entriesLocal(RealmResults entriesLocal) {
        this.entriesLocal = entriesLocal;
    }

    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    @Override
    public void realmSet$photosLocal(RealmList photosLocal) {
        this.photosLocal = photosLocal;
    }

    @Override
    public void realmSet$swatches(String swatches) {
        this.swatches = swatches;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$todosLocal(RealmList todosLocal) {
        this.todosLocal = todosLocal;
    }
}
