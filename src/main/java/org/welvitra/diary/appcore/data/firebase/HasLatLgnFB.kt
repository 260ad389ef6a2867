package org.welvitra.diary.appcore.data.firebase

/**
 * A Firebase object with a location (latitude, longitude). The same interface as
 * org.welvitra.diary.core.entity.HasLatLgnFB, which EntryFB and PlaceFB implement.
 */
typealias HasLatLgnFB<T> = org.welvitra.diary.core.entity.HasLatLgnFB<T>
