package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.support.mood.Mood

private val moodLevelTexts = intArrayOf(R.string.mood_level_1, R.string.mood_level_2, R.string.mood_level_3, R.string.mood_level_4, R.string.mood_level_5)

/**
 * The label of the mood's level ("mood level" 1 to 5, as the charts name them); no mood gives "".
 */
fun Mood?.text(): String = if (this == null) "" else getString(moodLevelTexts[moodLevel - 1])
