/*
 * Data-class result carrying a feelings list, so it is compared by value.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.feel.Feel

data class ToSetFeelings(val feels: List<Feel>): Result()
