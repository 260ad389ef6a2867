/*
 * Timeline event that pairs a Joda DateTime with the entity it applies to.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Entity) : TimelineEvent()
