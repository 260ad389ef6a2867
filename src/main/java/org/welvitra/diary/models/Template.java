package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.TemplateRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.RealmEntriesContainer;
import org.welvitra.diary.screen.base.TodosContainer;

@RealmClass
public class Template implements TemplateRealmProxyInterface, RealmEntriesContainer, TodosContainer{
    /**
     * Primary key; set by the two-argument constructor only when a non-null id is passed.
     */
    @PrimaryKey
    public String id;
    @Index
    public String title;
    public String entryTitle;
    public String entryText;
    public long dateCreated;
    @Index
    public long dateLastChanged;
    /**
     * Not stored in Realm; toMap writes this reference under "entries" as it stands, so a null map
     * is written as null.
     */
    @Ignore
    public HashMap<String, Object> entries;
    /**
     * Realm to-many list of entries; it can be null on an unmanaged template until addRealmEntry
     * creates it.
     */
    @Exclude
    public RealmList<Entry> entriesLocal;
    /**
     * Not stored in Realm and not written by toMap; it is reachable only through getTodos and
     * setTodos.
     */
    @Ignore
    public HashMap<String, Object> todos;
    @LinkingObjects("templatesLocal")
    @Exclude
    public RealmResults<Todo> todosLocal;
    public boolean favorite;
    public boolean needCheckSync;


    public Template() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$todosLocal(null);
    }

    public Template(boolean addDateCreated, String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$todosLocal(null);
        // One clock read stamps both dates, so a fresh template has dateCreated equal to
        // dateLastChanged; with addDateCreated false both stay 0.
        if (addDateCreated) {
            long now = System.currentTimeMillis();
            realmSet$dateCreated(now);
            realmSet$dateLastChanged(now);
        }
        // A null id leaves the primary key unset.
        if (id != null) {
            realmSet$id(id);
        }
    }

    /**
     * Instance factory so generic code holding a BaseModel can make another Template.
     */
    @Override
    public BaseModel create(boolean addDateCreated, String id) {
        return new Template(addDateCreated, id);
    }

    /**
     * Fresh template with both dates stamped, a null id, the given title and needCheckSync set to
     * true.
     */
    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        Template instant = new Template(true, null);
        instant.realmSet$title(title);
        instant.realmSet$needCheckSync(true);
        return instant;
    }

    @Override
    public BaseModel cloneWithPrimitiveFields() {
        Template clonedTemplate = new Template();
        clonedTemplate.realmSet$id(realmGet$id());
        clonedTemplate.realmSet$title(realmGet$title());
        clonedTemplate.realmSet$entryTitle(realmGet$entryTitle());
        clonedTemplate.realmSet$entryText(realmGet$entryText());
        clonedTemplate.realmSet$dateCreated(realmGet$dateCreated());
        clonedTemplate.realmSet$dateLastChanged(realmGet$dateLastChanged());
        clonedTemplate.realmSet$favorite(realmGet$favorite());
        return clonedTemplate;
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", realmGet$id());
        map.put("title", realmGet$title());
        map.put("entryTitle", realmGet$entryTitle());
        map.put("entryText", realmGet$entryText());
        map.put("dateCreated", realmGet$dateCreated());
        map.put("dateLastChanged", realmGet$dateLastChanged());
        map.put("favorite", realmGet$favorite());
        map.put("entries", entries);
        return map;
    }

    /**
     * Creates the list lazily, then rejects a duplicate: adding the same entry twice throws on the
     * second call and leaves the list with one copy. The exception gets the Entry class first,
     * then this class, then the entry id and this id.
     */
    @Override
    public void addRealmEntry(Entry entry) {
        if (realmGet$entriesLocal() == null){
            realmSet$entriesLocal(new RealmList<Entry>());
        }
        if (realmGet$entriesLocal().contains(entry)){
            throw new ItemAlreadyAddedException(Entry.class, getClass(), entry.realmGet$id(), realmGet$id());
        }
        realmGet$entriesLocal().add(entry);
    }

    /**
     * Removes the first matching entry; an entry not in the list leaves it unchanged.
     */
    @Override
    public void removeRealmEntry(Entry entry) {
        realmGet$entriesLocal().remove(entry);
    }

    @Override
    public void addRealmTodo(Todo todo) {
        if (todo.realmGet$templatesLocal().contains(this)){
            throw new ItemAlreadyAddedException(getClass(), Todo.class, realmGet$id(), todo.realmGet$id());
        }
        todo.realmGet$templatesLocal().add(this);
    }

    @Override
    public void removeRealmTodo(Todo todo) {
        todo.realmGet$templatesLocal().remove(this);
    }

    /**
     * Size of the local entry list.
     */
    @Override
    public int getEntriesCount() {
        return realmGet$entriesLocal().size();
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

    public String getEntryTitle() {
        return realmGet$entryTitle();
    }

    public void setEntryTitle(String entryTitle) {
        realmSet$entryTitle(entryTitle);
    }

    public String getEntryText() {
        return realmGet$entryText();
    }

    public void setEntryText(String entryText) {
        realmSet$entryText(entryText);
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

    @Exclude
    @Override
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this template and in
     * later toMap calls.
     */
    @Override
    public HashMap<String, Object> getEntries() {
        return entries;
    }

    @Override
    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
    }

    @Exclude
    @Override
    public RealmList<Entry> getEntriesLocal() {
        return realmGet$entriesLocal();
    }

    public void setEntriesLocal(RealmList<Entry> entriesLocal) {
        realmSet$entriesLocal(entriesLocal);
    }

    @Exclude
    @Override
    public String getFirebaseLocation() {
        return "templates";
    }

    @Exclude
    @Override
    public String getLocalItemsFieldName() {
        return "templatesLocal";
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
    public RealmResults<Todo> getTodosLocal() {
        return realmGet$todosLocal();
    }

    @Override
    public long realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    /**
     * Raw RealmList type, as declared by the proxy interface; the stored elements are Entry
     * objects.
     */
    @Override
    public RealmList realmGet$entriesLocal() {
        return entriesLocal;
    }

    @Override
    public String realmGet$entryText() {
        return entryText;
    }

    @Override
    public String realmGet$entryTitle() {
        return entryTitle;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmResults realmGet$todosLocal() {
        return todosLocal;
    }

    @Override
    public void realmSet$dateCreated(long value) {
        this.dateCreated = value;
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        this.dateLastChanged = value;
    }

    @Override
    public void realmSet$entriesLocal(RealmList value) {
        this.entriesLocal = value;
    }

    @Override
    public void realmSet$entryText(String value) {
        this.entryText = value;
    }

    @Override
    public void realmSet$entryTitle(String value) {
        this.entryTitle = value;
    }

    @Override
    public void realmSet$favorite(boolean value) {
        this.favorite = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        this.needCheckSync = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    public void realmSet$todosLocal(RealmResults value) {
        this.todosLocal = value;
    }
}
