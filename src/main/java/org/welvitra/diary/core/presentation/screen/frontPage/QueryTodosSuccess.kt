package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult

/**
 * Payload-free singleton result.
 */
object QueryTodosSuccess : UseCaseResult
