/*
 * ErrorResult wrapping a Throwable that is passed on, not kept as a property.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.ErrorResult

class ConvertGooglePlaceToPlaceInfoError(error: Throwable) : ErrorResult(error)
