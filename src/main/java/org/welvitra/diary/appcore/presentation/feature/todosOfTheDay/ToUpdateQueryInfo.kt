/*
 * A Result carrying the date and optional container pair that QueryEvent also holds, without the
 * types.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.joda.time.DateTime

data class ToUpdateQueryInfo(
        val date: DateTime,
        val container: Item<out Entity>?
) : Result()
