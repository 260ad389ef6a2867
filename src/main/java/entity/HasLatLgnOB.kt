/*
 * Requires latitude and longitude as non-null doubles on EntityOB types.
 */
package entity

interface HasLatLgnOB<T: Entity>: EntityOB<T> {
    val latitude: Double
    val longitude: Double
}
