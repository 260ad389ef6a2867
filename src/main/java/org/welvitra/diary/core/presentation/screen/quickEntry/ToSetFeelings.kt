/*
 * Result carrying the feelings list to set, compared by content as a data class.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.component.architecture.Result

data class ToSetFeelings(val feels: List<Feel>): Result()
