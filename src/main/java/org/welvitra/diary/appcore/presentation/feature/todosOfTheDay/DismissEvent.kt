/*
 * An event identifying its target only by a String id.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

data class DismissEvent(val id: String) : TodosOfTheDayEvent()
