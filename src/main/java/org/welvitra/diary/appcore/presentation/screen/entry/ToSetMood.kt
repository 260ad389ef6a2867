/*
 * Result carrying the mood to set, where a null MoodAndFeels is allowed.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.MoodAndFeels

data class ToSetMood(val moodAndFeels: MoodAndFeels?) : Result()
