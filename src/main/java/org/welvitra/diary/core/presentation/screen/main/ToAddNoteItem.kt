/*
 * Use-case result holding one note string in ofNote, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult

data class ToAddNoteItem(val ofNote: String) : UseCaseResult
