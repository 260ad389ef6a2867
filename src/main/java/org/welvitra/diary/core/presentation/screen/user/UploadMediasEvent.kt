/*
 * A user event carrying a batch of media items to upload, with forceUpload left false unless the
 * sender sets it.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded
import serializable.ItemSerializable

@Excluded
data class UploadMediasEvent(
    val medias: List<ItemSerializable>,
    val forceUpload: Boolean = false
): UserEvent()
