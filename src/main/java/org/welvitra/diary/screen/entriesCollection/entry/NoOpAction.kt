/*
 * A () -> Unit that does nothing, for callbacks that require an action.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object NoOpAction: () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}

}
