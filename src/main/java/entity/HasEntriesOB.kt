/*
 * Requires a non-null entries string on EntityOB types over an Entity.
 */
package entity

interface HasEntriesOB<T: Entity>: EntityOB<T> {
	val entries: String
}
