/*
 * Holds one optional place as a nullable string.
 */
package org.welvitra.diary.appcore.entity

interface PlaceContainer: HasPlace {
    var place: String?
}
