/*
 * Entry event carrying the list of DevicePhoto values to attach.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.android.DevicePhoto

class AddPhotosEvent(val photos: List<DevicePhoto>) : EntryEvent()
