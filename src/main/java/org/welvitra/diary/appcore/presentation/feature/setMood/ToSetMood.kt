/*
 * Result carrying one Mood, which here cannot be null.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.mood.Mood

data class ToSetMood(val mood: Mood): Result()
