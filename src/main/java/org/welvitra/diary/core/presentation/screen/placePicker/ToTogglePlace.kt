/*
 * Data class that wraps a single place string, so it can be returned as a use case result.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import component.architecture.UseCaseResult

data class ToTogglePlace (
        val place: String
): UseCaseResult
