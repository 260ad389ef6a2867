/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.GetUIPanelConfigs.
 */
package org.welvitra.diary.appcore.business.useCase

fun toUIPanelConfigsError(throwable: Throwable) = OrganizerUseCase.GetUIPanelConfigs.Error(throwable)
