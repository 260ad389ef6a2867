/*
 * Field-less singleton use case result that a when branch can match with is or with equality.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToNavigateToMain: UseCaseResult
