/*
 * Singleton SearchResult with no data; all references share one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.search

object ToStartPickingEntriesSearchResult: SearchResult()
