/*
 * Requires a non-null photos string on EntityOB types over an Entity.
 */
package entity

interface HasPhotosOB<T: Entity>: EntityOB<T> {
	val photos: String
}
