/*
 * Data-free singleton use case result that differs from the other results only by its type.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToIntroView: UseCaseResult
