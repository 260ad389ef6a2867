/*
 * A data-free use case result, recognised by its type alone.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult

class ClearAllDevicePhotoFromPickedSuccess: UseCaseResult
