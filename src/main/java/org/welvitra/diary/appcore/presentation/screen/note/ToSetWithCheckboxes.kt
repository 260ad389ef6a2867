/*
 * Result carrying one Boolean flag for whether checkboxes are used.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class ToSetWithCheckboxes(val withCheckboxes: Boolean): Result()
