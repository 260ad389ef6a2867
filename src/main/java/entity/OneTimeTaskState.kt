/*
 * Sealed set of one-time task states, each tied to a fixed integer code.
 */
package entity

sealed class OneTimeTaskState(val intValue: Int) {

    object OnDue: OneTimeTaskState(0)
    object Ended: OneTimeTaskState(1)
    object Backlog: OneTimeTaskState(2)
}
