/*
 * Wraps a lambda as a named () -> Unit; invoking it calls the lambda.
 */
package org.welvitra.diary.ui.component

class ActionWrapper(val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action()
    }
}
