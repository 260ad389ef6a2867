/*
 * Requires a non-null templates string on EntityOB types over an Entity.
 */
package entity

interface HasSingleTemplateOB<T: Entity>: EntityOB<T> {
	val templates: String
}
