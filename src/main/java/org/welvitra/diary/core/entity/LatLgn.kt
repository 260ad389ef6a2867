package org.welvitra.diary.core.entity

/**
 * The same coordinates type as the entities use.
 */
typealias LatLgn = entity.LatLgn
