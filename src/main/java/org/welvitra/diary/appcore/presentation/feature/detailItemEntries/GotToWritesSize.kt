/*
 * Result subtype carrying a single Int size, with value-based equality from data class.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.component.architecture.Result

data class GotToWritesSize(val size: Int) : Result()
