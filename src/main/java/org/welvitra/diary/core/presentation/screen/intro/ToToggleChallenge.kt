/*
 * Declares a single shared use-case result object that holds no data.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult

object ToToggleChallenge : UseCaseResult
