/*
 * Flat render-data snapshot of the main screen, holding primitives, strings and a nullable
 * navigation command, produced from MainViewState by toRD.
 */
package org.welvitra.diary.core.presentation.screen.main

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUINavigationCommand

data class RDMainState(
    val initialTab: Int,
    val isAnonymous: Boolean,
    val showWhatNew: Boolean,
    val promptFacebookGroup: Boolean,
    val navigationCommand: RDUINavigationCommand?,
    val toHandlePopupDialog: String?,
    val inboxItemCount: Int,
): RDState()
