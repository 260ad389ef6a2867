/*
 * Requires a non-null notes string on EntityOB types over an Entity.
 */
package entity

interface HasNotesOB<T: Entity>: EntityOB<T> {
	val notes: String
}
