/*
 * Result holding the entries a search query returned.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.models.Entry

class SearchEntriesSuccess(val entries: List<Entry>): SearchResult() {
}
