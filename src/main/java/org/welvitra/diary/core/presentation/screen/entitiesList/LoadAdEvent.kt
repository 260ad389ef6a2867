/*
 * Marker event with no data, one of the entities list events.
 */
package org.welvitra.diary.core.presentation.screen.entitiesList

object LoadAdEvent: EntitiesListEvent()
