/*
 * Requires a nullable progresses string on EntityOB types over an Entity.
 */
package entity

interface HasProgressesOB<T: Entity>: EntityOB<T> {
	val progresses: String?
}
