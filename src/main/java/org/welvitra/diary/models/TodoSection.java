package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.RealmResults;
import io.realm.TodoSectionRealmProxyInterface;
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
import org.welvitra.diary.screen.base.HasType;
import org.welvitra.diary.screen.base.TodosContainer;

@RealmClass
public class TodoSection implements TodoSectionRealmProxyInterface, EntriesContainer, HasType, TodosContainer {

    /**
     * Codes for the state field. setState accepts any int, and nothing in this class limits state
     * to these four values.
     */
    public static final int STATE_ON_DUE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_DISMISSED = 3;
    public static final int STATE_INCOMPLETE = 4;
    public static final long INTERVAL_NO_SPECIFY_END = 9000000000000L;
    /**
     * Primary key. It stays null when a constructor receives a null id, and
     * createNewInstantWithTitle always passes a null id.
     */
    @PrimaryKey
    public String id;
    @Index
    public String title;
    public long dateCreated;
    /**
     * Indexed for queries, like title. Both constructors that stamp time set this to the same
     * instant as dateCreated.
     */
    @Index
    public long dateLastChanged;
    public boolean favorite;
    /**
     * Stored in Realm and copied by cloneWithPrimitiveFields, but left out of toMap, so it never
     * appears in the map sent out.
     */
    public boolean needCheckSync;
    public long dateConsume;
    public String dateConsumeChar;
    public int state;
    public int type;
    public long intervalStart;
    public String intervalStartChar;
    public long intervalEnd;
    public String intervalEndChar;
    public int dateCycleStartOrdinal;
    @Ignore
    public HashMap<String, Object> entries;
    @Ignore
    public HashMap<String, Object> todos;

    @Exclude
    @LinkingObjects("todoSectionsLocal")
    public RealmResults<Entry> entriesLocal;

    @Exclude
    @LinkingObjects("todoSectionsLocal")
    public RealmResults<Todo> todosLocal;

    public TodoSection() {
        // Realm proxies need their object context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both backlinks start null. Realm computes linking objects only for managed objects, so a
        // plain instance has no results to read here.
        realmSet$entriesLocal(null);
        realmSet$todosLocal(null);
    }

    public TodoSection(boolean addDateCreated, String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$entriesLocal(null);
        realmSet$todosLocal(null);
        // With addDateCreated true, one clock read feeds both stamps. For example, now = 1000
        // gives dateCreated = 1000 and dateLastChanged = 1000, so a new section starts as
        // unchanged since creation.
        if (addDateCreated) {
            long now = System.currentTimeMillis();
            realmSet$dateCreated(now);
            realmSet$dateLastChanged(now);
        }
        // A null id leaves the id field unset. This constructor does not generate an id.
        if (id != null) {
            realmSet$id(id);
        }
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        // Stamps both dates but passes no id, so the caller must set an id before the section can
        // be stored under a primary key.
        TodoSection newTodoSection = new TodoSection(true, null);
        newTodoSection.realmSet$title(title);
        // Marks the new section for a sync check. This flag is the only difference from calling
        // create(true, null) and setting the title.
        newTodoSection.realmSet$needCheckSync(true);
        return newTodoSection;
    }

    @Override
    public BaseModel create(boolean addDateCreated, String id) {
        return new TodoSection(addDateCreated, id);
    }

    @Override
    public TodoSection cloneWithPrimitiveFields() {
        TodoSection copy = new TodoSection();
        copy.setId(getId());
        copy.setTitle(getTitle());
        copy.setDateCreated(getDateCreated());
        copy.setDateLastChanged(getDateLastChanged());
        copy.setFavorite(isFavorite());
        copy.setNeedCheckSync(isNeedCheckSync());
        copy.setDateConsume(getDateConsume());
        copy.setDateConsumeChar(getDateConsumeChar());
        copy.setState(getState());
        copy.setType(getType());
        copy.setIntervalStart(getIntervalStart());
        copy.setIntervalStartChar(getIntervalStartChar());
        copy.setIntervalEnd(getIntervalEnd());
        copy.setIntervalEndChar(getIntervalEndChar());
        copy.setDateCycleStartOrdinal(getDateCycleStartOrdinal());
        return copy;
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", getId());
        result.put("title", getTitle());
        result.put("dateCreated", getDateCreated());
        result.put("dateLastChanged", getDateLastChanged());
        result.put("favorite", isFavorite());
        result.put("dateConsume", getDateConsume());
        result.put("dateConsumeChar", getDateConsumeChar());
        result.put("state", getState());
        result.put("type", getType());
        result.put("intervalStart", getIntervalStart());
        result.put("intervalStartChar", getIntervalStartChar());
        result.put("intervalEnd", getIntervalEnd());
        result.put("intervalEndChar", getIntervalEndChar());
        result.put("dateCycleStartOrdinal", getDateCycleStartOrdinal());
        result.put("entries", entries);
        result.put("todos", todos);
        return result;
    }

    @Override
    public void addRealmTodo(Todo todo) {
        if (todo.realmGet$todoSectionsLocal().contains(this)) {
            throw new ItemAlreadyAddedException(this.getClass(), Todo.class, getId(), todo.getId());
        }
        todo.realmGet$todoSectionsLocal().add(this);
    }

    @Override
    public void removeRealmTodo(Todo todo) {
        todo.realmGet$todoSectionsLocal().remove(this);
    }

    @Override
    public void addRealmEntry(Entry entry) {
        if (entry.realmGet$todoSectionsLocal().contains(this)) {
            throw new ItemAlreadyAddedException(this.getClass(), Entry.class, getId(), entry.realmGet$id());
        }
        // After this, the entry appears in this section's entriesLocal backlink.
        entry.realmGet$todoSectionsLocal().add(this);
    }

    @Override
    public void removeRealmEntry(Entry entry) {
        entry.realmGet$todoSectionsLocal().remove(this);
    }

    @Override
    public int getEntriesCount() {
        return 0;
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
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    public long getDateConsume() {
        return realmGet$dateConsume();
    }

    public void setDateConsume(long dateConsume) {
        realmSet$dateConsume(dateConsume);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    @Override
    public int getType() {
        return realmGet$type();
    }

    @Override
    public void setType(int type) {
        realmSet$type(type);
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
    public HashMap<String, Object> getTodos() {
        return todos;
    }

    @Override
    public void setTodos(HashMap<String, Object> todos) {
        this.todos = todos;
    }

    @Exclude
    @Override
    public RealmResults<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    @Exclude
    @Override
    public RealmResults<Todo> getTodosLocal() {
        return realmGet$todosLocal();
    }

    /**
     * Firebase node under which sections are stored.
     */
    @Override
    public String getFirebaseLocation() {
        return "todoSections";
    }

    @Override
    public String getLocalItemsFieldName() {
        return "todoSectionsLocal";
    }

    public String getIntervalStartChar() {
        return realmGet$intervalStartChar();
    }

    public void setIntervalStartChar(String intervalStartChar) {
        realmSet$intervalStartChar(intervalStartChar);
    }

    public long getIntervalStart() {
        return realmGet$intervalStart();
    }

    public void setIntervalStart(long intervalStart) {
        realmSet$intervalStart(intervalStart);
    }

    public String getDateConsumeChar() {
        return realmGet$dateConsumeChar();
    }

    public void setDateConsumeChar(String dateConsumeChar) {
        realmSet$dateConsumeChar(dateConsumeChar);
    }

    public int getDateCycleStartOrdinal() {
        return realmGet$dateCycleStartOrdinal();
    }

    public void setDateCycleStartOrdinal(int dateCycleStartOrdinal) {
        realmSet$dateCycleStartOrdinal(dateCycleStartOrdinal);
    }

    public long getIntervalEnd() {
        return realmGet$intervalEnd();
    }

    public void setIntervalEnd(long intervalEnd) {
        realmSet$intervalEnd(intervalEnd);
    }

    public String getIntervalEndChar() {
        return realmGet$intervalEndChar();
    }

    public void setIntervalEndChar(String intervalEndChar) {
        realmSet$intervalEndChar(intervalEndChar);
    }

    /**
     * These accessors read and write the plain fields. Realm's proxy subclass overrides them to
     * reach the database for managed objects, which is why every getter and setter routes through
     * them instead of touching the fields.
     */
    @Override
    public long realmGet$dateConsume() {
        return dateConsume;
    }

    @Override
    public String realmGet$dateConsumeChar() {
        return dateConsumeChar;
    }

    @Override
    public long realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public int realmGet$dateCycleStartOrdinal() {
        return dateCycleStartOrdinal;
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
    public long realmGet$intervalEnd() {
        return intervalEnd;
    }

    @Override
    public String realmGet$intervalEndChar() {
        return intervalEndChar;
    }

    @Override
    public long realmGet$intervalStart() {
        return intervalStart;
    }

    @Override
    public String realmGet$intervalStartChar() {
        return intervalStartChar;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmResults realmGet$todosLocal() {
        return todosLocal;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$dateConsume(long dateConsume) {
        this.dateConsume = dateConsume;
    }

    @Override
    public void realmSet$dateConsumeChar(String dateConsumeChar) {
        this.dateConsumeChar = dateConsumeChar;
    }

    @Override
    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$dateCycleStartOrdinal(int dateCycleStartOrdinal) {
        this.dateCycleStartOrdinal = dateCycleStartOrdinal;
    }

    @Override
    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    /**
     * Only the constructors call this, to start the backlink at null.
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
    public void realmSet$intervalEnd(long intervalEnd) {
        this.intervalEnd = intervalEnd;
    }

    @Override
    public void realmSet$intervalEndChar(String intervalEndChar) {
        this.intervalEndChar = intervalEndChar;
    }

    @Override
    public void realmSet$intervalStart(long intervalStart) {
        this.intervalStart = intervalStart;
    }

    @Override
    public void realmSet$intervalStartChar(String intervalStartChar) {
        this.intervalStartChar = intervalStartChar;
    }

    @Override
    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$todosLocal(RealmResults todosLocal) {
        this.todosLocal = todosLocal;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
