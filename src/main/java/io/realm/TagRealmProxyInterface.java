/*
 * Declares Realm accessor pairs for a tag's id, timestamps, title and flags. Its two getter-only
 * RealmResults list the entries and progresses whose tagsLocal lists include it, so tagging is
 * done on those records because this side has no setter.
 */
package io.realm;

import org.welvitra.diary.models.Entry;
import org.welvitra.diary.models.Progress;

public interface TagRealmProxyInterface {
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
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public RealmResults<Entry> realmGet$entriesLocal();
    public RealmResults<Progress> realmGet$progressesLocal();
}
