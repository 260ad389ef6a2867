/*
 * Result carrying one Feel; two instances are equal when their feels are.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.feel.Feel

data class TooRemoveFeel(val feel: Feel): Result()
