/*
 * Data-class result carrying a nullable mood, so it is compared by value.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.mood.Mood

data class ToSetMood(val mood: Mood?) : Result()
