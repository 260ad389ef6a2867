/*
 * Result naming the activity id whose selection should be flipped.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

data class ToToggleActivity(val id: String): Result()
