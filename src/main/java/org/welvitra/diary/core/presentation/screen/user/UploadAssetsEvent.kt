/*
 * User event that lists assets to upload, with forceUpload false unless set; it is marked Excluded
 * rather than Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class UploadAssetsEvent(
    val assets: List<String>,
    val forceUpload: Boolean = false
): UserEvent()
