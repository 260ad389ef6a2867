/*
 * UseCaseResult with no fields, so its type alone carries the meaning.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import component.architecture.UseCaseResult

class ToStartPickingRecentPhoto: UseCaseResult
