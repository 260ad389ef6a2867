/*
 * Event carrying a mood-and-feels value, which may be null, for an Item that wraps something with
 * a mood.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.entity.HasMood

data class SetMoodEvent(
    val moodAndFeels: UIMoodAndFeels?,
    val hasMood: Item<HasMood>,
) : TodoSectionsTimelineEvent()
