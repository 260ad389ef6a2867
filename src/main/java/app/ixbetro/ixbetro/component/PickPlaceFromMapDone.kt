/*
 * Event carrying the outcome of a map pick and the chosen Google place, if any.
 */
package app.ixbetro.ixbetro.component

import com.google.android.gms.location.places.Place

import org.welvitra.diary.core.component.app.AppEvent

data class PickPlaceFromMapDone(val isSuccess: Boolean, val googlePlace: Place?): AppEvent()
