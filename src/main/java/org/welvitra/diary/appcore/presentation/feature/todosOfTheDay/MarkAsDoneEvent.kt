/*
 * A one-field event whose target is named by a String id.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

data class MarkAsDoneEvent(
        val id: String
) : TodosOfTheDayEvent()
