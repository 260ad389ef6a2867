package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

/**
 * A stored object with a location, kept as two columns.
 */
interface HasLatLgnOB<T : Entity> : BaseModelOB<T> {
    var latitude: Double
    var longitude: Double
}
