/*
 * Requires a double order value on EntityOB types over an Entity.
 */
package entity

interface HasOrderOB<T: Entity>: EntityOB<T> {
	val order: Double
}
