/*
 * Data-free use case result; ToClearSearch is its single instance.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import component.architecture.UseCaseResult

object ToClearSearch : UseCaseResult
