/*
 * Converts scheduled-item identifiers between the core and render-data forms in both directions,
 * and derives a flat string key from the render-data form. toRD and toCore match Auto and Custom
 * case by case and convert the date with the matching date conversion.
 */
@file:JvmName("RDScheduledItemIdentifierKt")

package presentation.communication.renderData

import entity.support.ScheduledItemIdentifier

fun ScheduledItemIdentifier.toRD(): RDScheduledItemIdentifier =
        when (this) {
            is ScheduledItemIdentifier.Auto -> RDScheduledItemIdentifier.Auto(scheduler, date.toRD())
            is ScheduledItemIdentifier.Custom -> RDScheduledItemIdentifier.Custom(id)
        }

fun RDScheduledItemIdentifier.toCore(): ScheduledItemIdentifier =
        when (this) {
            is RDScheduledItemIdentifier.Auto -> ScheduledItemIdentifier.Auto(scheduler, date.toCore())
            is RDScheduledItemIdentifier.Custom -> ScheduledItemIdentifier.Custom(id)
        }

/**
 * For Auto, joins the scheduler and the core date's noTzMillis with an underscore; for example,
 * scheduler "daily" with noTzMillis 1000 gives "daily_1000". For Custom, returns the id unchanged.
 */
val RDScheduledItemIdentifier.storingId
    get() = when (this) {
        is RDScheduledItemIdentifier.Auto -> "${scheduler}_${date.toCore().noTzMillis}"
        is RDScheduledItemIdentifier.Custom -> id
    }
