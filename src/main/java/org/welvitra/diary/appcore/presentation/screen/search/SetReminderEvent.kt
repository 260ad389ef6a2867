/*
 * Event pairing a Joda-Time DateTime with an Entity, declared as a SearchEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Entity): SearchEvent()
