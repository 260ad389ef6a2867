/*
 * Event requesting the medias for the listed places.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class QueryMediasEvent(val places: List<String>): ViewPlacesEvent() {
}
