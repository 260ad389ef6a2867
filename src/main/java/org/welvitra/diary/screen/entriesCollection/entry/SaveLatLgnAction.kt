/*
 * Action carrying a Google Maps LatLng to store for the entry with this id.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import com.google.android.gms.maps.model.LatLng
import org.welvitra.diary.base.architecture.Action

class SaveLatLgnAction(val entryId: String, val latLng: LatLng) : Action()
