/*
 * A Result whose UIMoodAndFeels may be null, so every consumer must handle its absence.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.component.architecture.Result

data class ToSetCurrentMoodAndFeels(val moodAndFeels: UIMoodAndFeels?): Result()
