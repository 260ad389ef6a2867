/*
 * Returns, on each invoke, a log line with the params' slots after a fixed renderHabit prefix.
 */
package org.welvitra.diary.feature.editHabit

class RenderHabitLogMessage(private val params: EditHabitParams) : () -> String {
    override fun invoke(): String {
        return logMessage()
    }

    fun logMessage(): String {
        return "EditHabitViewController renderHabit: ${params.slots}"
    }
}
