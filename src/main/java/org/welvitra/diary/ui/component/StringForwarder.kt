/*
 * Wraps a String callback so invoke or forwardText passes the string through unchanged.
 */
package org.welvitra.diary.ui.component

class StringForwarder(
    val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(string: String) {
        forwardText(string)
    }

    fun forwardText(string: String) {
        callback.invoke(string)
    }
}
