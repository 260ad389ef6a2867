/*
 * Use case result holding a ViewControllerInfo under the name info, and its equality follows that
 * value.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

data class ToSetStartScreen(val info: ViewControllerInfo): UseCaseResult
