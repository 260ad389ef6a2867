/*
 * Entity data whose archived state can be read and changed in place.
 */
package entity.support

import entity.Entity

interface ArchivableEntityData<out T: Entity>: EntityData<T> {
    var archived: Boolean
}
