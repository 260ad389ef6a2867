/*
 * Requires a nullable people string on EntityOB types over an Entity.
 */
package entity

interface HasPeopleOB<T: Entity>: EntityOB<T> {
	val people: String?
}
