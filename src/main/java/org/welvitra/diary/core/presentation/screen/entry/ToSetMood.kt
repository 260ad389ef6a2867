/*
 * Result carrying mood and feelings, where null is allowed and must be handled by receivers.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.component.architecture.Result

data class ToSetMood(val moodAndFeels: UIMoodAndFeels?): Result()
