/*
 * Use case result that wraps a single ConnectivityState value under the name state.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.ConnectivityState
import component.architecture.UseCaseResult

data class ToUpdateConnectivityState(val state: ConnectivityState): UseCaseResult
