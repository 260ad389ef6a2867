/*
 * Turns a list index into a Long key from the hash of that goal's entity id.
 */
package app.ixbetro.widget.myDay

import presentation.communication.renderData.RDUIGoal

class GoalKey(private val items: List<Any>) : Function1<Int, Long> {
    /**
     * The item must be an RDUIGoal, or the cast throws ClassCastException.
     */
    override operator fun invoke(index: Int): Long = (items[index] as RDUIGoal).entity.id.hashCode().toLong()
}
