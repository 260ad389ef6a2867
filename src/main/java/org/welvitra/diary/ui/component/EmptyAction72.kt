/*
 * A singleton () -> Unit that does nothing when it is invoked.
 */
package org.welvitra.diary.ui.component

object EmptyAction72: () -> Unit {
    override fun invoke() {

    }
}
