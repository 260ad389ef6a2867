/*
 * Result signalling that entry picking stopped in the list.
 */
package org.welvitra.diary.screen.search

object ToStopPickingEntriesSearchResult : SearchResult()
