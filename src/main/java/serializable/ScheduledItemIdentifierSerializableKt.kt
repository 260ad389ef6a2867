/*
 * Flattens a scheduled item identifier into its serializable form, the reverse of
 * toScheduledItemIdentifier.
 */
@file:JvmName("ScheduledItemIdentifierSerializableKt")

package serializable

import entity.support.ScheduledItemIdentifier

/**
 * Auto becomes type 0 with scheduler and date, and Custom becomes type 1 with id. The fields a
 * case does not use stay null.
 */
fun ScheduledItemIdentifier.toSerializable(): ScheduledItemIdentifierSerializable = when(this) {
    is ScheduledItemIdentifier.Auto ->
        ScheduledItemIdentifierSerializable(
            type = 0,
            scheduler = scheduler,
            date = date.toSerializable()
        )
    is ScheduledItemIdentifier.Custom ->
        ScheduledItemIdentifierSerializable(
            type = 1,
            id = id
        )
}
