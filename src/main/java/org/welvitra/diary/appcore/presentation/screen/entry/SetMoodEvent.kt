/*
 * Entry screen event holding mood and feels, and the type allows null.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?): EntryEvent()
