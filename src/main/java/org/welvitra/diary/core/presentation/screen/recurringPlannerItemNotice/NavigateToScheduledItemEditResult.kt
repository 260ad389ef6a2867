/*
 * UseCaseResult wrapping one ViewControllerInfo; as a data class, it compares by that value.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import component.architecture.UseCaseResult

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

data class NavigateToScheduledItemEditResult(
    val info: ViewControllerInfo
) : UseCaseResult
