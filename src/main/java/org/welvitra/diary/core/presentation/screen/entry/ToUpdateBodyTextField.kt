/*
 * Result pairing a body field index with its text; not a data class, so equality is identity.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

class ToUpdateBodyTextField(val index: Int, val text: CharSequence): Result()
