package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSlot

/**
 * A null reminderTime passes through as null. Only a present time is converted.
 */
fun HabitSlot.toRD(): RDHabitSlot {
    return RDHabitSlot(
            reminderTime = this.reminderTime?.toRD()
    )
}
