/*
 * Event carrying a container id and a DevicePhoto to set as cover, unlike the Photo in
 * RemoveCoverEvent.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.android.DevicePhoto

data class SetCoverEvent(val id: String,
                         val photo: DevicePhoto
): BaseEntriesContainersListEvent()
