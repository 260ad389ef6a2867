package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.ProgressRealmProxyInterface;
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
import org.welvitra.diary.screen.base.HasDescription;
import org.welvitra.diary.screen.base.RealmCategoriesContainer;
import org.welvitra.diary.screen.base.RealmPeopleContainer;
import org.welvitra.diary.screen.base.RealmPhotosContainer;
import org.welvitra.diary.screen.base.RealmTagsContainer;
import org.welvitra.diary.screen.base.RealmTodosContainer;

/**
 * The class implements the proxy accessor interface itself, so its realmGet$/realmSet$ methods
 * read and write the plain fields when the instance is unmanaged.
 */
@RealmClass
public class Progress implements ProgressRealmProxyInterface, EntriesContainer, HasCover, HasDescription,
        RealmCategoriesContainer, RealmPeopleContainer, RealmPhotosContainer, RealmTagsContainer, RealmTodosContainer {
    /**
     * Indexed in Realm to speed up lookups by title; the description and dateLastChanged indexes
     * below serve the same purpose.
     */
    @Index
    public String title;
    @Index
    public String description;
    /**
     * Realm primary key, which must be unique among stored Progress objects; it stays null when a
     * constructor receives no id.
     */
    @PrimaryKey
    public String id;

    /**
     * Passed through unchanged by cloneWithPrimitiveFields and toMap; nothing in this class reads
     * its contents.
     */
    public String swatches;
    @Index
    public long dateLastChanged;


    /**
     * Read through isIsEnd and written to the map under the key "isEnd".
     */
    public boolean isEnd;

    /**
     * The date fields hold System.currentTimeMillis values when set by the constructors here; they
     * stay 0 unless addDateCreated is true or a setter is called.
     */
    public long dateStarted;

    public long dateEnded;

    public long dateCreated;

    public String coverPhotoId;

    public boolean favorite;

    /**
     * Set to true by both factory methods, but not copied by cloneWithPrimitiveFields and not
     * written by toMap, so it stays a Realm-only flag.
     */
    public boolean needCheckSync;

    @Exclude
    public RealmList<Category> categoriesLocal;

    @Exclude
    public RealmList<Tag> tagsLocal;

    @Exclude
    public RealmList<Todo> todosLocal;

    @Exclude
    public RealmList<Person> peopleLocal;

    @Exclude
    public RealmList<Photo> photosLocal;

    @Override
    @Exclude
    public RealmList<Photo> getPhotosLocal() {
        return realmGet$photosLocal();
    }

    @Exclude
    public void setPhotosLocal(RealmList<Photo> photosLocal) {
        realmSet$photosLocal(photosLocal);
    }

    /**
     * Realm Ignore means these maps are not persisted locally; toMap copies them as they are, so
     * each may be null in the result.
     */
    @Ignore
    public HashMap<String,Object> tags;

    @Ignore
    public HashMap<String,Object> todos;

    @Ignore
    public HashMap<String,Object> people;

    @Ignore
    public HashMap<String,Object> entries;

    @Ignore
    public HashMap<String,Object> categories;

    @Ignore
    public HashMap<String,Object> photos;

    /**
     * Backlink that Realm computes from every Entry whose progressesLocal list contains this
     * Progress; it cannot be set directly, so links are added on the Entry side.
     */
    @LinkingObjects("progressesLocal")
    @Exclude
    public RealmResults<Entry> entriesLocal;

    /**
     * The context injection runs only when this instance is a Realm proxy; for a plain object the
     * backlink is just cleared to null.
     */
    public Progress(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
    }


    public Progress(String id){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
        setId(id);
    }

    /**
     * When addDateCreated is true, one timestamp is shared by dateStarted, dateCreated and
     * dateLastChanged, so all three start out equal; a null id leaves the primary key unset.
     */
    public Progress(boolean addDateCreated, String id){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
        if (addDateCreated){
            long now = System.currentTimeMillis();
            setDateStarted(now);
            setDateCreated(now);
            setDateLastChanged(now);
        }
        if (id != null) setId(id);
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {

        Progress progress = new Progress(true, null);
        progress.setTitle(title);
        progress.setDateStarted(System.currentTimeMillis());
        progress.setFavorite(true);
        progress.setNeedCheckSync(true);
        return progress;
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        Progress progress = new Progress();
        progress.setTitle(getTitle());
        progress.setId(getId());
        progress.setDescription(getDescription());
        progress.setIsEnd(isIsEnd());
        progress.setDateStarted(getDateStarted());
        progress.setDateEnded(getDateEnded());
        progress.setDateLastChanged(getDateLastChanged());
        progress.setDateCreated(getDateCreated());
        progress.setCoverPhotoId(getCoverPhotoId());
        progress.setFavorite(isFavorite());
        progress.setSwatches(getSwatches());

        return progress;
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("title", getTitle());
        result.put("id", getId());
        result.put("description", getDescription());
        result.put("isEnd", isIsEnd());
        result.put("dateStarted", getDateStarted());
        result.put("dateEnded", getDateEnded());
        result.put("dateLastChanged", getDateLastChanged());
        result.put("dateCreated", getDateCreated());
        result.put("coverPhotoId", getCoverPhotoId());
        result.put("favorite", isFavorite());
        result.put("swatches", getSwatches());

        result.put("tags", tags);
        result.put("todos", todos);
        result.put("entries", entries);
        result.put("categories", categories);
        result.put("people", people);
        result.put("photos", photos);
        return result;
    }

    @Override
    public BaseModel create(boolean addDate, String id) {
        return new Progress(addDate, id);
    }

    @Override
    public void addRealmTag(Tag tag){
        if (getTagsLocal() == null) setTagsLocal(new RealmList<Tag>());
        if (getTagsLocal().contains(tag)) throw new ItemAlreadyAddedException(Tag.class, this.getClass(), tag.realmGet$id(), getId());
        getTagsLocal().add(tag);
    }

    /**
     * Gives description an empty string rather than null and leaves favorite false; the dates come
     * from the constructor with addDateCreated set.
     */
    public static Progress newInstant(String title){
        Progress progress = new Progress(true, null);
        progress.setTitle(title);
        progress.setDescription("");
        progress.setNeedCheckSync(true);
        return progress;
    }

    @Override
    public void addRealmPhoto(Photo photo){
        if (getPhotosLocal() == null) setPhotosLocal(new RealmList<Photo>());
        if (getPhotosLocal().contains(photo)) throw new ItemAlreadyAddedException(Photo.class, this.getClass(), photo.getId(), getId());
        getPhotosLocal().add(photo);
    }

    @Override
    public void removeRealmPhoto(Photo photo){
        getPhotosLocal().remove(photo);
    }

    @Override
    public void addRealmCategory(Category category){
        if (getCategoriesLocal() == null) setCategoriesLocal(new RealmList<Category>());
        if (getCategoriesLocal().contains(category)) throw new ItemAlreadyAddedException(Category.class, this.getClass(), category.realmGet$id(), getId());
        getCategoriesLocal().add(category);
    }

    @Override
    public void removeRealmTag(Tag tag){
        getTagsLocal().remove(tag);
    }

    @Override
    public void addRealmTodo(Todo todo){
        if (getTodosLocal() == null) setTodosLocal(new RealmList<Todo>());
        if (getTodosLocal().contains(todo)) throw new ItemAlreadyAddedException(Todo.class, this.getClass(), todo.realmGet$id(), getId());
        getTodosLocal().add(todo);
    }

    @Override
    public void removeRealmTodo(Todo todo){
        getTodosLocal().remove(todo);
    }

    @Override
    public void addRealmPerson(Person person){
        if (getPeopleLocal() == null) setPeopleLocal(new RealmList<Person>());
        if (getPeopleLocal().contains(person)) throw new ItemAlreadyAddedException(Person.class, this.getClass(), person.realmGet$id(), getId());
        getPeopleLocal().add(person);
    }

    @Override
    public void removeRealmCategory(Category category){
        getCategoriesLocal().remove(category);
    }

    @Override
    public void removeRealmPerson(Person person){
        getPeopleLocal().remove(person);
    }

    @Override
    public void addRealmEntry(Entry entry) {
        if (entry.realmGet$progressesLocal().contains(this)) throw new ItemAlreadyAddedException(this.getClass(), Entry.class, getId(), entry.realmGet$id());
        entry.realmGet$progressesLocal().add(this);
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        entry.realmGet$progressesLocal().remove(this);
    }

    @Override
    public int getEntriesCount() {
        return realmGet$entriesLocal().size();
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
    public RealmList<Person> getPeopleLocal() {
        return realmGet$peopleLocal();
    }

    public void setPeopleLocal(RealmList<Person> peopleLocal) {
        realmSet$peopleLocal(peopleLocal);
    }

    @Override
    public HashMap<String, Object> getPeople() {
        return people;
    }

    @Override
    public void setPeople(HashMap<String, Object> people) {
        this.people = people;
    }

    public String getCoverPhotoId() {
        return realmGet$coverPhotoId();
    }

    public void setCoverPhotoId(String coverPhotoId) {
        realmSet$coverPhotoId(coverPhotoId);
    }

    @Override
    public HashMap<String, Object> getTags() {
        return tags;
    }

    @Override
    public void setTags(HashMap<String, Object> tags) {
        this.tags = tags;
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
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    public long getDateStarted() {
        return realmGet$dateStarted();
    }

    public void setDateStarted(long dateStarted) {
        realmSet$dateStarted(dateStarted);
    }

    public long getDateEnded() {
        return realmGet$dateEnded();
    }

    public void setDateEnded(long dateEnded) {
        realmSet$dateEnded(dateEnded);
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
    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    @Override
    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    @Override
    @Exclude
    public RealmList<Category> getCategoriesLocal() {
        return realmGet$categoriesLocal();
    }

    public void setCategoriesLocal(RealmList<Category> categoriesLocal) {
        realmSet$categoriesLocal(categoriesLocal);
    }

    @Override
    @Exclude
    public RealmList<Tag> getTagsLocal() {
        return realmGet$tagsLocal();
    }

    @Override
    @Exclude
    public RealmList<Todo> getTodosLocal() {
        return realmGet$todosLocal();
    }

    public void setTagsLocal(RealmList<Tag> tagsLocal) {
        realmSet$tagsLocal(tagsLocal);
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    public boolean isIsEnd() {
        return realmGet$isEnd();
    }

    public void setIsEnd(boolean isEnd) {
        realmSet$isEnd(isEnd);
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
    public HashMap<String, Object> getCategories() {
        return categories;
    }

    @Override
    public void setCategories(HashMap<String, Object> categories) {
        this.categories = categories;
    }

    /**
     * Exposes the backlink as an ordered read-only collection for list display; it is null on an
     * unmanaged instance.
     */
    @Override
    @Exclude
    public OrderedRealmCollection<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    /**
     * Firebase Exclude on the getter keeps this flag out of Firebase serialization.
     */
    @Override
    @Exclude
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    /**
     * Names the Firebase node that holds progresses; Firebase Exclude stops it from being
     * serialized as a property.
     */
    @Exclude
    @Override
    public String getFirebaseLocation() {
        return "progresses";
    }

    /**
     * Must match the Entry field named in the LinkingObjects annotation above, "progressesLocal",
     * so generic code can reach the list that links entries to progresses.
     */
    @Exclude
    @Override
    public String getLocalItemsFieldName() {
        return "progressesLocal";
    }

    @Override
    public String getSwatches() {
        return realmGet$swatches();
    }

    @Override
    public void setSwatches(String swatches) {
        realmSet$swatches(swatches);
    }

    public void setTodosLocal(RealmList<Todo> todosLocal) {
        realmSet$todosLocal(todosLocal);
    }

    @Override
    public HashMap<String, Object> getPhotos() {
        return photos;
    }

    @Override
    public void setPhotos(HashMap<String, Object> photos) {
        this.photos = photos;
    }

    /**
     * From here down, each accessor reads or writes its own field directly; a Realm proxy
     * overrides them, which is why all public getters and setters call these instead of touching
     * the fields.
     */
    @Override
    public RealmList realmGet$categoriesLocal() {
        return categoriesLocal;
    }

    @Override
    public String realmGet$coverPhotoId() {
        return coverPhotoId;
    }

    @Override
    public long realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public long realmGet$dateEnded() {
        return dateEnded;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public long realmGet$dateStarted() {
        return dateStarted;
    }

    @Override
    public String realmGet$description() {
        return description;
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
    public boolean realmGet$isEnd() {
        return isEnd;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    @Override
    public RealmList realmGet$peopleLocal() {
        return peopleLocal;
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
    public RealmList realmGet$tagsLocal() {
        return tagsLocal;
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
    public void realmSet$categoriesLocal(RealmList categoriesLocal) {
        this.categoriesLocal = categoriesLocal;
    }

    @Override
    public void realmSet$coverPhotoId(String coverPhotoId) {
        this.coverPhotoId = coverPhotoId;
    }

    @Override
    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$dateEnded(long dateEnded) {
        this.dateEnded = dateEnded;
    }

    @Override
    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    @Override
    public void realmSet$dateStarted(long dateStarted) {
        this.dateStarted = dateStarted;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Used by the constructors to clear the backlink on a new instance.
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
    public void realmSet$isEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Override
    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    @Override
    public void realmSet$peopleLocal(RealmList peopleLocal) {
        this.peopleLocal = peopleLocal;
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
    public void realmSet$tagsLocal(RealmList tagsLocal) {
        this.tagsLocal = tagsLocal;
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
