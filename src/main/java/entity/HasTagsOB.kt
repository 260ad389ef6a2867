/*
 * Requires a nullable tags string on EntityOB types over an Entity.
 */
package entity

interface HasTagsOB<T: Entity>: EntityOB<T> {
	val tags: String?
}
