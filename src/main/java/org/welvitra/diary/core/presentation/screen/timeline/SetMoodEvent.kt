/*
 * Timeline event setting mood and feelings on an item that has a mood; the mood value is nullable,
 * the item is not.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.entity.HasMood

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: Item<HasMood>) : TimelineEvent()
