/*
 * Pairs a list of folders with a list of notes.
 */
package ui

import entity.support.ui.UIFolder
import entity.support.ui.UINote

data class NoteManagerContent(val folders: List<UIFolder>, val notes: List<UINote>) {
}
