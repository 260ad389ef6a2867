/*
 * Action carrying the PermissionHelper used to handle permissions for the place picker.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.base.architecture.Action

class HandlePermissionForPlacePicker(val permissionHelper: PermissionHelper) : Action()
