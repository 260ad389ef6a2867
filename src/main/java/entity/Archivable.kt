package entity

/**
 * Extends the Entity contract with a read-only archived flag that each implementer must supply.
 */
interface Archivable : Entity {
    val archived: Boolean
}
