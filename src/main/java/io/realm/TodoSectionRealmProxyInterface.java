package io.realm;

import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Todo;

public interface TodoSectionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * intervalStart, intervalEnd and dateConsume each have both a long field and a Char-suffixed
     * String field, and each of these is set independently.
     */
    public long realmGet$intervalStart();
    public void realmSet$intervalStart(long value);
    public String realmGet$intervalStartChar();
    public void realmSet$intervalStartChar(String value);
    public long realmGet$intervalEnd();
    public void realmSet$intervalEnd(long value);
    public String realmGet$intervalEndChar();
    public void realmSet$intervalEndChar(String value);
    public long realmGet$dateConsume();
    public void realmSet$dateConsume(long value);
    public String realmGet$dateConsumeChar();
    public void realmSet$dateConsumeChar(String value);
    public RealmResults<Entry> realmGet$entriesLocal();
    public RealmResults<Todo> realmGet$todosLocal();
    public int realmGet$dateCycleStartOrdinal();
    public void realmSet$dateCycleStartOrdinal(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
}
