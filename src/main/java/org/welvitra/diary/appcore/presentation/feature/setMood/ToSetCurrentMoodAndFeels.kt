/*
 * Result carrying a nullable UIMoodAndFeels, so it can hold no combined value at all.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class ToSetCurrentMoodAndFeels(val moodAndFeels: UIMoodAndFeels?): Result()
