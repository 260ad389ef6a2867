/*
 * An entity with a location, held as a reassignable LatLgn.
 */
package org.welvitra.diary.core.entity

interface HasLatLgn: Entity {
    var latLgn: LatLgn
}
