/*
 * Search result carrying a key, which SearchResultComposer copies into state through
 * updateSearchKey.
 */
package org.welvitra.diary.appcore.presentation.screen.search

class SearchKeyUpdated(val key: String) : SearchResult()
