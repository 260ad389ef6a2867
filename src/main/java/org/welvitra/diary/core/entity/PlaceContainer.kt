package org.welvitra.diary.core.entity

/**
 * At most one place as a String; null when there is none.
 */
interface PlaceContainer: Entity {
    var place: String?
}
