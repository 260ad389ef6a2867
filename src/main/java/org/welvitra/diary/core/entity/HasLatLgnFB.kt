package org.welvitra.diary.core.entity

/**
 * The FB side keeps the coordinates as two numbers.
 */
interface HasLatLgnFB<T: Entity>: BaseModelFB<T> {
    var latitude: Double
    var longitude: Double
}
