/*
 * Stateless singleton use-case result with no payload.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import component.architecture.UseCaseResult

object ToPlaceHolder : UseCaseResult
