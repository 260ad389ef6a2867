/*
 * A singleton () -> Unit whose invoke body is empty, so calls do nothing.
 */
package org.welvitra.diary.ui.component

object EmptyAction52: () -> Unit {
    override fun invoke() {

    }
}
