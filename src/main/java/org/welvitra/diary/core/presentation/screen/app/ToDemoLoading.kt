/*
 * Stateless singleton use case result, so every reference to it is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToDemoLoading: UseCaseResult
