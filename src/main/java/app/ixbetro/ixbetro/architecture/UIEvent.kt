/*
 * Event raised by a screen; getParam returns null for absent keys.
 */
package app.ixbetro.ixbetro.architecture

data class UIEvent(
    val screenId: String,
    val eventName: String,
    val params: Map<String, Any>
) {
    fun getParam(key: String) = params[key]
}
