/*
 * Timeline event setting a reminder on an entity item at a Joda-Time DateTime.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Item<Entity>) : TimelineEvent()
