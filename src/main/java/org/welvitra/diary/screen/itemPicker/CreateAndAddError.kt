/*
 * ErrorResult wrapping a Throwable; ItemPickerActionComposer's ErrorMapper builds it from errors
 * in one creation.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.ErrorResult

class CreateAndAddError(error: Throwable) : ErrorResult(error)
