/*
 * Narrows getEntriesLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Entry;

public interface RealmEntriesContainer extends EntriesContainer {
    RealmList<Entry> getEntriesLocal();
}
