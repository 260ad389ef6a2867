/*
 * A search event asking for more results, carrying the current size as a Long.
 */
package org.welvitra.diary.core.presentation.screen.search

data class LoadMoreRequestEvent(val currentSize: Long): SearchEvent()
