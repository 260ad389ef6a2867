/*
 * UseCaseResult carrying one UIScheduler, with data-class equality and copy.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import component.architecture.UseCaseResult
import entity.support.ui.UIScheduler

data class SelectedScheduler(val scheduler: UIScheduler): UseCaseResult
