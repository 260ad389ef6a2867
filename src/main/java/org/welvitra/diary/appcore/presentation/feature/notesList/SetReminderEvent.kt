/*
 * Notes-list event pairing a Joda DateTime with any core Entity, not only a Note.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val entity: Entity):NotesListEvent()
