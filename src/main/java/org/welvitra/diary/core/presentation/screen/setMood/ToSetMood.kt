/*
 * Result that carries the chosen Mood; two instances are equal when their moods are equal.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.component.architecture.Result

data class ToSetMood(val mood: Mood) : Result()
