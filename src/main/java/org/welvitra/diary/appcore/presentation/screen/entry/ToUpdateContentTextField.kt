/*
 * Result carrying new text for the content field at the given index.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateContentTextField(val index: Int, val text: CharSequence) : Result()
