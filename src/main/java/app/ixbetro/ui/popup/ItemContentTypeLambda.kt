/*
 * Wraps a per-item content type function so that it takes a list index and returns the type of the
 * item at that position.
 */
package app.ixbetro.ui.popup

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
