package io.realm;

import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Photo;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.models.Todo;

public interface ProgressRealmProxyInterface {
    public long realmGet$dateStarted();
    public void realmSet$dateStarted(long value);
    /**
     * isEnd and dateEnded are separate stored fields, each with its own setter.
     */
    public boolean realmGet$isEnd();
    public void realmSet$isEnd(boolean value);
    public long realmGet$dateEnded();
    public void realmSet$dateEnded(long value);
    /**
     * The cover photo is held as an id string, not as a link. It is therefore not tied to the
     * photosLocal list, and Photo's progressesLocal results do not count it.
     */
    public String realmGet$coverPhotoId();
    public void realmSet$coverPhotoId(String value);
    public String realmGet$swatches();
    public void realmSet$swatches(String value);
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
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public RealmList<Photo> realmGet$photosLocal();
    public void realmSet$photosLocal(RealmList<Photo> value);
    public RealmList<Person> realmGet$peopleLocal();
    public void realmSet$peopleLocal(RealmList<Person> value);
    public RealmList<Tag> realmGet$tagsLocal();
    public void realmSet$tagsLocal(RealmList<Tag> value);
    public RealmList<Todo> realmGet$todosLocal();
    public void realmSet$todosLocal(RealmList<Todo> value);
    /**
     * No setter: entries are attached by adding this progress to an Entry's progressesLocal list.
     */
    public RealmResults<Entry> realmGet$entriesLocal();
    public RealmList<Category> realmGet$categoriesLocal();
    public void realmSet$categoriesLocal(RealmList<Category> value);
}
