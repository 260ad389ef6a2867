/*
 * Search event carrying a new search key; a plain class, so equality is by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.search

class SearchKeyUpdateEvent(val key: String): SearchEvent()
