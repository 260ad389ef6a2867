/*
 * Event pairing a UIMoodAndFeels, which may be null, with a HasMood value, as a SearchEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: HasMood): SearchEvent()
