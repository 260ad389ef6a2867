package entity

/**
 * Counterpart of Archivable for EntityOB types over an Entity, requiring the same read-only
 * archived flag.
 */
interface ArchivableOB<T: Entity>: EntityOB<T> {
    val archived: Boolean
}
