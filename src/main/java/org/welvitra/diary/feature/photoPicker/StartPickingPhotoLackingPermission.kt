/*
 * Result with no fields, so its class alone marks this outcome.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result

class StartPickingPhotoLackingPermission : Result()
