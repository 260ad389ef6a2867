/*
 * Holds a list of time-spent sessions; both factory functions return an empty one.
 */
package entity.support

data class TimeSpent(val sessions: List<TimeSpentSession>) {
    companion object {
        fun defaultValue() = empty()
        fun empty() = TimeSpent(listOf())
    }
}
