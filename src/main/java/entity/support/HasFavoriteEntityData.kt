/*
 * Gives entity data a mutable favorite flag.
 */
package entity.support

import entity.Entity

interface HasFavoriteEntityData<out T: Entity>: EntityData<T> {
    var favorite: Boolean
}
