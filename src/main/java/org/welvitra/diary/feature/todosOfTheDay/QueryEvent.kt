package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.TodosContainer
import org.joda.time.DateTime

/**
 * Date is stored as given: query() passes midnight, the start-up query passes Info.date unchanged.
 */
data class QueryEvent(val date: DateTime, val container: Item<out TodosContainer>?) : TodosOfTheDayEvent()
