/*
 * Action that passes its handler a PermissionHelper along with the request.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.base.architecture.Action

class StartPickingPhoto(val permissionHelper: PermissionHelper) : Action()
