/*
 * Edit-progress event that carries a PhotoInfo rebuilt from the "photo" map.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.core.data.PhotoInfo

data class SetCoverEvent(val photo: PhotoInfo): EditProgressEvent()
