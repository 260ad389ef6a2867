/*
 * Requires a nullable places string on EntityOB types over an Entity.
 */
package entity

interface HasSinglePlaceOB<T: Entity>: EntityOB<T> {
	val places: String?
}
