/*
 * Turns a list index into a key by applying key to the item at that position.
 */
package app.ixbetro.ui.popup

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
