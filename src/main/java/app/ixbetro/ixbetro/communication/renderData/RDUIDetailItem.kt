/*
 * Sealed base for detail items that adds an entry count and a favorite flag.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDUIDetailItem(
   className: String,
   override val entity: RDEntity,
   open val entriesCount: Int,
   open val isFavorite: Boolean
) : RDUIEntity(className, entity)
