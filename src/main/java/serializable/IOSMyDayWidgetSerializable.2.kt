package serializable

import component.widget.IOSMyDayWidget

/**
 * Lists convert element by element in order; a null container or timerState stays null instead of
 * being converted.
 */
fun IOSMyDayWidget.toSerializable(): IOSMyDayWidgetSerializable = IOSMyDayWidgetSerializable(
    date = date.toSerializable(),
    themes = themes.map { it.toSerializable() },
    blocks = blocks.map { it.toSerializable() },
    habits = habits.map { it.toSerializable() },
    tasks = tasks.map { it.toSerializable() },
    trackers = trackers.map { it.toSerializable() },
    container = container?.toSerializable(),
    notes = notes.map { it.toSerializable() },
    timerState = timerState?.toSerializable()
)
