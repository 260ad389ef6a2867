/*
 * Turns a UI event, identified by name and carrying a parameter map, into a typed activity cards
 * event. Any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.core.presentation.communication.UIEvent

object ActivityCardsStringsHelper {
    fun toEvent(uiEvent: UIEvent): ActivityCardsEvent =
            when(uiEvent.eventName) {
                "NewActivitiesFromTitlesEvent" -> {
                    val titles = uiEvent.params["titles"] as List<String>
                    NewActivitiesFromTitlesEvent(titles)
                }
                "AddNewItemRequestEvent" -> {
                    // The activity map is rebuilt into an entity. An absent map gives null, which
                    // then fails the non-null cast.
                    val activity = (uiEvent.params["activity"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Activity
                    AddNewItemRequestEvent(activity)
                }
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
