/*
 * Result carrying a query's date and nullable container; the coordinator fires it right after the
 * matching QueryEvent.
 */
package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.TodosContainer
import org.joda.time.DateTime

data class ToUpdateQueryInfo(val date: DateTime, val container: Item<out TodosContainer>?) : Result()
