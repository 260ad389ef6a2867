package io.realm;

import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Todo;

public interface TemplateRealmProxyInterface {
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
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public String realmGet$entryText();
    public void realmSet$entryText(String value);
    public String realmGet$entryTitle();
    public void realmSet$entryTitle(String value);
    public RealmList<Entry> realmGet$entriesLocal();
    public void realmSet$entriesLocal(RealmList<Entry> value);
    public RealmResults<Todo> realmGet$todosLocal();
}
