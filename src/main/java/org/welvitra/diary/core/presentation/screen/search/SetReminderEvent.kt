/*
 * Search event carrying a Joda DateTime reminder time and the entity item it applies to.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(
        val time: DateTime,
        val entity: Item<out Entity>
): SearchEvent()
