/*
 * Requires a nullable activities string on EntityOB types over an Entity.
 */
package entity

interface HasActivitiesOB<T : Entity> : EntityOB<T> {
	val activities: String?
}
