/*
 * Maps how a past, unfinished scheduled item is to be resolved into render data. Move and
 * Duplicate carry a date, converted to render data. ExtendToToday, MarkAsDone, None and
 * SpanToUntilDone carry nothing and map to the singleton of the same name.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDPastUnfinishedScheduledItemResolution
import business.data.planner.PastUnfinishedScheduledItemResolution

/**
 * The when is an expression with no else branch, so adding a resolution type stops the code
 * compiling until that type gets a branch here.
 */
fun PastUnfinishedScheduledItemResolution.toRD(): RDPastUnfinishedScheduledItemResolution =
    when (this) {
        is PastUnfinishedScheduledItemResolution.Move ->
            RDPastUnfinishedScheduledItemResolution.Move(
                date = date.toRD(),
            )

        is PastUnfinishedScheduledItemResolution.ExtendToToday -> RDPastUnfinishedScheduledItemResolution.ExtendToToday
        is PastUnfinishedScheduledItemResolution.MarkAsDone -> RDPastUnfinishedScheduledItemResolution.MarkAsDone
        is PastUnfinishedScheduledItemResolution.None -> RDPastUnfinishedScheduledItemResolution.None
        is PastUnfinishedScheduledItemResolution.SpanToUntilDone -> RDPastUnfinishedScheduledItemResolution.SpanToUntilDone
        is PastUnfinishedScheduledItemResolution.Duplicate ->
            RDPastUnfinishedScheduledItemResolution.Duplicate(
                date = date.toRD(),
            )
    }
