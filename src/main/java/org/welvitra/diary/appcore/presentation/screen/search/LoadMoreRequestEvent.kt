/*
 * Search event carrying the current result count as a Long.
 */
package org.welvitra.diary.appcore.presentation.screen.search

data class LoadMoreRequestEvent(val currentSize: Long) : SearchEvent()
