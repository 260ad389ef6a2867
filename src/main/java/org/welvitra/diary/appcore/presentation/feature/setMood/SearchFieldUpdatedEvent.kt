/*
 * Data-class event carrying the current text of the search field.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

data class SearchFieldUpdatedEvent(val searchKey: String): SetMoodEvent()
