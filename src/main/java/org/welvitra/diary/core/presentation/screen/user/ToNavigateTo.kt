/*
 * A use-case result holding one ViewControllerInfo; its equality and hashing follow that value.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

data class ToNavigateTo(
    val info: ViewControllerInfo
): UseCaseResult
