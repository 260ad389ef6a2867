/*
 * A Result that carries one feel; as a data class, equality compares that feel.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.feel.Feel

data class TooRemoveFeel(val feel: Feel) : Result()
