package org.welvitra.diary.core.presentation.communication.renderData

import component.schedule.EndPolicy

/**
 * The when has no else branch, so a new EndPolicy kind must be mapped here.
 */
fun EndPolicy.toRD(): RDEndPolicy {
    return when(this) {
        is EndPolicy.NoEnding -> RDEndPolicy.NoEnding
        is EndPolicy.CompletionCount -> RDEndPolicy.CompletionCount(number)
        is EndPolicy.ByEndDate -> RDEndPolicy.ByEndDate(endDate.toRD())
    }
}
