package org.welvitra.diary.core.entity

/**
 * The OB side keeps the coordinates as two columns.
 */
interface HasLatLgnOB<T: Entity>: BaseModelOB<T> {
    var latitude: Double
    var longitude: Double
}
