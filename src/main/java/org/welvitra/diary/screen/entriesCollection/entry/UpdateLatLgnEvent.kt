/*
 * Event carrying a Google Maps LatLng to set as the entry's location.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import com.google.android.gms.maps.model.LatLng

class UpdateLatLgnEvent(val latlgn: LatLng): EntryEvent()
