/*
 * A Result that carries one feel as its only data.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.feel.Feel

data class ToAddFeel(val feel: Feel): Result()
