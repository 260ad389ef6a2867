/*
 * Result value that carries one Feel; equality compares that feel.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.feel.Feel

data class ToAddFeel(val feel: Feel): Result()
