package io.realm;

import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Photo;
import org.welvitra.diary.models.Todo;

public interface ActivityRealmProxyInterface {
    public RealmList<Photo> realmGet$photosLocal();
    public void realmSet$photosLocal(RealmList<Photo> value);
    public String realmGet$swatches();
    public void realmSet$swatches(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<Todo> realmGet$todosLocal();
    public void realmSet$todosLocal(RealmList<Todo> value);
    /**
     * Getter only: this RealmResults is the inverse of each Entry's activitiesLocal list, so an
     * activity is tied to an entry by adding it on the Entry side.
     */
    public RealmResults<Entry> realmGet$entriesLocal();
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
}
