/*
 * Note event carrying one Boolean flag for whether checkboxes are on.
 */
package org.welvitra.diary.appcore.presentation.screen.note

data class SetWithCheckboxesEvent(val withCheckboxes: Boolean): NoteEvent()
