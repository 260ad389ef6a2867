/*
 * Entry event pairing a content index with its new text as a CharSequence.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class ContentTextFieldChangedEvent(val index: Int, val text: CharSequence): EntryEvent()
