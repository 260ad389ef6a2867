/*
 * Use case result that wraps one ViewControllerInfo, and its data class equality compares only
 * that value.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

data class ToOpenView(val viewControllerInfo: ViewControllerInfo): UseCaseResult
