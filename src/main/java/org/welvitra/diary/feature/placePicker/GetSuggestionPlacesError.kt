/*
 * ErrorResult that passes its Throwable to the base class without storing a copy.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.ErrorResult

class GetSuggestionPlacesError(error: Throwable) : ErrorResult(error)
