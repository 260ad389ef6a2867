/*
 * A singleton use-case result with no fields and no behaviour of its own.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import component.architecture.UseCaseResult

object ToPlaceHolder : UseCaseResult {
}
