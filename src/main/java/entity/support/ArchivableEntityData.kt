package entity.support

import entity.Entity

/**
 * The flag is a var, so implementers must allow it to be changed after construction.
 */
interface ArchivableEntityData<T: Entity>: EntityData<T> {
    var archived: Boolean
}
