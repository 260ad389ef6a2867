/*
 * Event setting the mood on a HasMood entity. moodAndFeels may be null.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: HasMood) : NotesListEvent()
