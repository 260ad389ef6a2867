/*
 * Data-free singleton use-case result; all references share one instance.
 */
package org.welvitra.diary.core.presentation.screen.entry

import component.architecture.UseCaseResult

object ToEditMode : UseCaseResult
