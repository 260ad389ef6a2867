/*
 * Converts a scheduled item identifier to render data, keeping its Auto or Custom case.
 */
@file:JvmName("RDScheduledItemIdentifierKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDScheduledItemIdentifier
import entity.support.ScheduledItemIdentifier

/**
 * Only Auto's date is converted; scheduler and id pass through unchanged.
 */
fun ScheduledItemIdentifier.toRD(): RDScheduledItemIdentifier =
        when (this) {
            is ScheduledItemIdentifier.Auto -> RDScheduledItemIdentifier.Auto(scheduler, date.toRD())
            is ScheduledItemIdentifier.Custom -> RDScheduledItemIdentifier.Custom(id)
        }
