/*
 * A function that maps every item to a null key, whatever its value.
 */
package app.ixbetro.ui.popup

object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
