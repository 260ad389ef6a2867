/*
 * Sealed render-data model of an item under edit, split into a case wrapping an existing entity
 * and a case for a newly created item.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDEditingItem(
    open val id: String,
    open val title: String,
    open val order: Double,
    val className :String,


) {
    /**
     * Each subclass passes its own fixed className, such as "Existing", so the case can be read as
     * a plain string.
     */
    data class Existing(
        val noteItem: RDEntity,
        override val title: String,
        override val id: String,
        override val order: Double
    ): RDEditingItem(id, title, order, "Existing")
    data class New(
        override val title: String,
        override val id: String,
        override val order: Double


    ): RDEditingItem(id, title, order, "New")
}
