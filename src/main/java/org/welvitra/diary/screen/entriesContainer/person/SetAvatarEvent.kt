/*
 * Person-screen event carrying the device photo to use as the avatar.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.android.DevicePhoto

data class SetAvatarEvent(val photoInfo: DevicePhoto): PersonEvent()
