/*
 * Converts the view state into render data by converting the UI model and copying the inherited
 * ViewState flags.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import presentation.communication.renderData.toRD

fun  EditUserActionViewState.toRD(): RDEditUserActionState {
	// A null ui stays null instead of being converted.
	val rdState = RDEditUserActionState(ui?.toRD())
	rdState.renderContent = this.toRenderContent
	rdState.finished = this.finished
	rdState.progressIndicatorShown = this.progressIndicatorShown
	rdState.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
	rdState.showInAppNotification = this.showInAppNotification?.toRD()
	return rdState
}
