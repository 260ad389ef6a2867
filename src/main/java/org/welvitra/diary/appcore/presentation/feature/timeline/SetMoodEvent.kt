/*
 * Timeline event that pairs mood-and-feels data with an object that has a mood.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

/**
 * moodAndFeels is nullable, so an event may carry no mood data at all.
 */
data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: HasMood) : TimelineEvent()
