/*
 * Wraps an Int count as a Result; any Int, including zero, is accepted.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.Result

data class GotPhotosCount(val count: Int) : Result()
