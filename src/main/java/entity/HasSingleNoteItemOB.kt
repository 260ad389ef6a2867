/*
 * Requires a non-null noteItems string on EntityOB types over an Entity.
 */
package entity

interface HasSingleNoteItemOB<T: Entity>: EntityOB<T> {
	val noteItems: String
}
