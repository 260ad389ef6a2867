/*
 * Event carrying the search key; the coordinator fires it on start and after feel updates.
 */
package org.welvitra.diary.feature.setMood

data class SearchFieldUpdatedEvent(val searchKey: String) : SetMoodEvent()
