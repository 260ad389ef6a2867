/*
 * Copies a UI time of day into a snapshot, converting the block only when present.
 */
package entity.support.snapshot

import entity.support.ui.UITimeOfDay

fun UITimeOfDay.toSnapshot(): TimeOfDaySnapshot {
    return TimeOfDaySnapshot(
        from,
        duration,
        block?.toSnapshot()
    )
}
