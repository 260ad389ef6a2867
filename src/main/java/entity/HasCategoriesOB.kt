/*
 * Requires a nullable categories string on EntityOB types over an Entity.
 */
package entity

interface HasCategoriesOB<T: Entity>: EntityOB<T> {
	val categories: String?
}
