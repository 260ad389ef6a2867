/*
 * Event that pairs a UIMoodAndFeels with the HasMood target; the type allows moodAndFeels to be
 * null.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: HasMood): TodoSectionsTimelineEvent()
