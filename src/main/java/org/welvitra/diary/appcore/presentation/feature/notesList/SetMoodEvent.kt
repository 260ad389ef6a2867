/*
 * Notes-list event pairing a HasMood target with a UIMoodAndFeels value that may be null, so
 * receivers must handle a missing mood.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: HasMood):NotesListEvent()
