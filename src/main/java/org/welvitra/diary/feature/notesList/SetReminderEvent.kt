/*
 * Notes-list event pairing a Joda DateTime with an entity, and equal only when both fields match.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Entity) : NotesListEvent()
