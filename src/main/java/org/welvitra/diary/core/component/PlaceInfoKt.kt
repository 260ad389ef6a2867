/*
 * Derives a display title for a PlaceInfo: the stored place's title when it is managed, otherwise
 * the map result's name.
 */
@file:JvmName("PlaceInfoKt")

package org.welvitra.diary.core.component

val PlaceInfo.displayingTitle: String
    get() {
        return when (this) {
            is PlaceInfo.Managed -> place.title
            is PlaceInfo.NotManaged -> this.name
        }
    }
