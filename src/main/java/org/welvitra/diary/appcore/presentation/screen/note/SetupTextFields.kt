/*
 * Result holding the title and text field contents as CharSequence values.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class SetupTextFields(val titleField: CharSequence, val textField: CharSequence): Result()
