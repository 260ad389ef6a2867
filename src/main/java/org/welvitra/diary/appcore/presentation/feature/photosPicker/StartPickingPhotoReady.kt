/*
 * Marker result with no data, used when photo picking can start.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result

class StartPickingPhotoReady: Result()
