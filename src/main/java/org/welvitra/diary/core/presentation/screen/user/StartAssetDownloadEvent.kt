/*
 * UserEvent carrying an asset as a plain String; annotated @Excluded, not @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class StartAssetDownloadEvent(
    val asset: String
): UserEvent()
