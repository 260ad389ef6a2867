/*
 * Describes a person by forwarding the entity, entry count and favorite flag, with the string
 * "RDUIPerson", to RDUIDetailItem, and adds an optional avatar photo and a description.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIPerson(
        override val entity: RDEntity,
        override val entriesCount: Int,
        override val isFavorite: Boolean,
        val avatar: RDUIPhoto?,
        val description: String
): RDUIDetailItem(
        "RDUIPerson",
        entity,
        entriesCount,
        isFavorite
)
