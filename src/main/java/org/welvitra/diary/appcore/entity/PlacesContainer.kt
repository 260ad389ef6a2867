/*
 * Holds several places as a list of strings.
 */
package org.welvitra.diary.appcore.entity

interface PlacesContainer: HasPlace {

    var places: List<String>
}
