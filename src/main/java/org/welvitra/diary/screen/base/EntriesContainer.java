/*
 * Model that is also Favoritable and holds entries as a string-keyed HashMap and an ordered Realm
 * collection, plus an entries count.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Entry;

public interface EntriesContainer extends BaseModel, Favoritable {
    HashMap<String, Object> getEntries();
    void setEntries(HashMap<String, Object> entries) ;
    OrderedRealmCollection<Entry> getEntriesLocal();
    void addRealmEntry(Entry entry);
    void removeRealmEntry(Entry entry);
    int getEntriesCount();
}
