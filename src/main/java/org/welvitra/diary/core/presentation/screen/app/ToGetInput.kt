/*
 * Use case result that wraps exactly one GetInputRequest for whoever handles the result.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.GetInputRequest
import component.architecture.UseCaseResult

data class ToGetInput(val request: GetInputRequest): UseCaseResult
