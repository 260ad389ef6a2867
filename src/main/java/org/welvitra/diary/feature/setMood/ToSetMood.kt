/*
 * A Result that carries a non-null mood, whereas updateMood also accepts null.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.mood.Mood

data class ToSetMood(val mood: Mood): Result()
