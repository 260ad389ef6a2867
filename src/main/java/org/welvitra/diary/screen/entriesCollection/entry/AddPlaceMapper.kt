/*
 * Wraps each PlaceInfo in a new AddPlaceEvent, as an RxJava Function that can be handed straight
 * to map.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.presentation.screen.entry.AddPlaceEvent

object AddPlaceMapper: Function<PlaceInfo, AddPlaceEvent> {
    override fun apply(t: PlaceInfo): AddPlaceEvent = toAddPlaceEvent(t)

    fun toAddPlaceEvent(it: PlaceInfo) = AddPlaceEvent(it)
}
