/*
 * Result carrying the mood to set, where null is a permitted value.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.component.architecture.Result

data class ToSetMood(val mood: Mood?): Result()
