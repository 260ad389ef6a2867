/*
 * An event that bundles a query's date, optional container and section types.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.joda.time.DateTime

data class QueryEvent(
        val date: DateTime,
        val container: Item<out Entity>?,
        val types: List<TodoSectionType>
) : TodosOfTheDayEvent()
