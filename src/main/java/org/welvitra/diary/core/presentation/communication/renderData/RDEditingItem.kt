/*
 * Models an item in the note-items editor as either a newly added entry or one backed by an
 * existing note entity, and flattens either kind into a string-keyed map through toMap.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * className comes from a string literal in each subclass's constructor call, so it reads New or
 * Existing whatever the classes are named.
 */
sealed class RDEditingItem(open val id: String, open val title: String, open val order: Double, val className: String) {
    /**
     * Subclass parameters run title, id, order, unlike the base's id, title, order, so positional
     * calls must follow this order; its map has four keys.
     */
    data class New(
            override val title: String,
            override val id: String,
            override val order: Double
    ): RDEditingItem(id, title, order, "New")

    /**
     * Also holds the backing entity, which toMap nests as that entity's own map, giving five keys.
     */
    data class Existing(
            val noteItem: RDEntity,
            override val title: String,
            override val id: String,
            override val order: Double
    ): RDEditingItem(id, title, order, "Existing")
}

/**
 * Keys are the property names, className included, so the receiver tells the two kinds apart.
 */
fun RDEditingItem.toMap(): Map<String, Any?> = when (this) {
        is RDEditingItem.New -> mapOf(
                "className" to className,
                "title" to title,
                "id" to id,
                "order" to order
        )
        is RDEditingItem.Existing -> mapOf(
                "className" to className,
                "noteItem" to noteItem.toMap(),
                "title" to title,
                "id" to id,
                "order" to order
        )
}
