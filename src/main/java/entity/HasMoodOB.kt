/*
 * Requires a nullable integer mood and a non-null feels string on EntityOB types.
 */
package entity

interface HasMoodOB<T: Entity>: EntityOB<T> {
    val mood: Int?
    val feels: String
}
