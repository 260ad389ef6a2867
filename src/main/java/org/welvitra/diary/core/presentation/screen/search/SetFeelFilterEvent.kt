/*
 * Search-screen event carrying a feel filter string, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.search

data class SetFeelFilterEvent(val feel: String?): SearchEvent()
