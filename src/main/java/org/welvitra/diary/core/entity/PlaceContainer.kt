package org.welvitra.diary.core.entity

/**
 * Exactly one place as a String, which the type declares non-null.
 */
interface PlaceContainer: Entity {
    var place: String
}
