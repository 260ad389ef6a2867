/*
 * Result pairing an Int index with a CharSequence of text.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

class ToUpdateBodyTextField(val index: Int, val text: CharSequence): Result()
