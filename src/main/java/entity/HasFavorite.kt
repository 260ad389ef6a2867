/*
 * Requires entities to expose a favorite flag as a Boolean.
 */
package entity

interface HasFavorite: Entity {
    val favorite: Boolean
}
