/*
 * Front-page result class with no fields, only its type.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.Result

class ClearAllDevicePhotoFromPickedSuccess: Result()
