/*
 * Turns a list index into a Long key from the hash of that task's entity id.
 */
package app.ixbetro.widget.myDay

import presentation.communication.renderData.RDUITask

class TaskKey(private val items: List<Any>) : Function1<Int, Long> {
    /**
     * The Int hash is widened to Long; a non-RDUITask item throws.
     */
    override operator fun invoke(index: Int): Long = (items[index] as RDUITask).entity.id.hashCode().toLong()
}
