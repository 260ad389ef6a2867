/*
 * Data-class Result that wraps newly added photo infos, so instances compare equal by their list.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.data.PhotoInfo

data class NewAddedPhotoData(val photoInfos: List<PhotoInfo>): Result()
