package org.welvitra.diary.appcore.entity

/**
 * The same coordinates type as the entities use.
 */
typealias LatLgn = entity.LatLgn
