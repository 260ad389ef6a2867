/*
 * A Result that wraps a UIMoodAndFeels value, where null is an allowed payload.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class ToSetCurrentMoodAndFeels(val moodAndFeels: UIMoodAndFeels?) : Result()
