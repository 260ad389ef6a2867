/*
 * Carries a search key with the repository and Realm to query it.
 */
package org.welvitra.diary.screen.search

import io.realm.Realm
import org.welvitra.diary.data.repository.EntryRepository

class SearchEntriesAction(val key: String, val entryRepository: EntryRepository, val realm: Realm): SearchAction() {
}
