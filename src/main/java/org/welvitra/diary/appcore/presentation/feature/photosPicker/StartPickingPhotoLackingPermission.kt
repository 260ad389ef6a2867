/*
 * Marker result with no data, used when photo picking cannot start.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result

class StartPickingPhotoLackingPermission: Result()
