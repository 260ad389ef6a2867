/*
 * Result with no fields, told apart from other results only by its class.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result

class StartPickingPhotoReady : Result()
