/*
 * Event carrying a reminder time as a Joda DateTime and the entity item it targets.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Item<Entity>) : NotesListEvent()
