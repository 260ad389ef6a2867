/*
 * Models reusable templates as a sealed hierarchy with two data-class variants, Entry and
 * Whiteboard. Both variants pass their shared identity, metadata, title, organizers and order
 * fields up to the base constructor. Each variant adds its own content: an entry title with body
 * items, or a list of whiteboard elements.
 */
package entity

import entity.entityData.BodyItem
import entity.support.Item
import entity.support.whiteboard.WhiteboardTemplateElement

sealed class Template(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val organizers: List<Item<Organizer>>,
        override val order: Double
): Entity, Organizable, HasTitle, Orderable {

    /**
     * Uses Entity's default implementation of allOrganizers rather than any other supertype's.
     */
    override val allOrganizers: List<Item<Organizer>> get() = super<Entity>.allOrganizers

    /**
     * Defaults for id, title and organizers let a new template be built from metadata, order and
     * body alone.
     */
    data class Entry (
            override val id: String = "empty",
            override val metaData: EntityMetaData,
            override val title: String = "",
            override val organizers: List<Item<Organizer>> = emptyList(),
            override val order: Double,
            val entryTitle: String = "",
            val entryBody: List<BodyItem>
    ): Template(id, metaData, title, organizers, order)

    data class Whiteboard (
            override val id: String = "empty",
            override val metaData: EntityMetaData,
            override val title: String = "",
            override val organizers: List<Item<Organizer>> = emptyList(),
            override val order: Double,
            val elements: List<WhiteboardTemplateElement>
    ): Template(id, metaData, title, organizers, order)


}
