/*
 * Requires a non-null habitRecords string on EntityOB types over an Entity.
 */
package entity

interface HasSingleHabitRecordOB<T: Entity>: EntityOB<T> {
	val habitRecords: String
}
