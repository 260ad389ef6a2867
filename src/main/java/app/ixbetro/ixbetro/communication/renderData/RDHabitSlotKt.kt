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

/**
 * The program's slot keeps its time inside an exact-time reminder; a slot without one (or with a
 * span reminder) renders without a reminder time, as its legacy string form does.
 */
fun entity.support.habit.HabitSlot.toRD(): RDHabitSlot {
    return RDHabitSlot(
            reminderTime = (reminder as? entity.TaskReminder.ExactTime)?.time?.toRD()
    )
}
