/*
 * Requests an ad load; it is fired after the first query returns two or more items.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

object LoadAdEvent : EntitiesListEvent()
