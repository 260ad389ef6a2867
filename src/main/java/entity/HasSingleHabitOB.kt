/*
 * Requires a non-null habits string on EntityOB types over an Entity.
 */
package entity

interface HasSingleHabitOB<T: Entity>: EntityOB<T> {
	val habits: String
}
