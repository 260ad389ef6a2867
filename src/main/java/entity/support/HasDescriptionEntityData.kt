/*
 * Gives entity data a mutable, non-null description string.
 */
package entity.support

import entity.Entity

interface HasDescriptionEntityData<out T: Entity>: EntityData<T> {
    var description: String
}
