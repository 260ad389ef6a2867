/*
 * Result giving new text for the body text field at index.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateBodyTextField(val index: Int, val text: CharSequence) : Result()
