/*
 * Stored entity record that also carries a favorite flag.
 */
package entity

interface FavoritableOB<T: Entity>: EntityOB<T> {
    val favorite: Boolean
}
