/*
 * Data event naming the DevicePhoto to set as the cover.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.android.DevicePhoto

data class SetCoverEvent(val photo: DevicePhoto) : BaseEntriesContainerEvent()
