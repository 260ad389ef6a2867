/*
 * Result that carries a queried date and the current container, fired by the coordinator's query
 * alongside a matching QueryEvent.
 */
package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.joda.time.DateTime

data class ToUpdateQueryInfo(val date: DateTime, val container: Item<out DetailItem>?): Result()
