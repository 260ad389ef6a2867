package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

/**
 * The app went to the background; UserResultComposer records the time (UserViewState.appToBackground).
 */
object AppToBackgrounded : UseCaseResult
