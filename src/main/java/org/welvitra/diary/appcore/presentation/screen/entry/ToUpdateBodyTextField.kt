/*
 * Result giving new text for the body text field at the given index.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

class ToUpdateBodyTextField(val index: Int, val text: CharSequence): Result()
