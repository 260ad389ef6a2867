/*
 * A use-case result wrapping one InAppNotification, with data-class equality based on it.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult
import presentation.support.InAppNotification

data class ToShowInAppNotification(val notification: InAppNotification): UseCaseResult
