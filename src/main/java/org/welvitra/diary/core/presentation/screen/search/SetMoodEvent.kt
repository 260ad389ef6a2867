/*
 * Search event pairing an optional mood-and-feels value with the item whose mood it sets.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.entity.HasMood

data class SetMoodEvent(val moodAndFeels: UIMoodAndFeels?, val hasMood: Item<out HasMood>): SearchEvent()
