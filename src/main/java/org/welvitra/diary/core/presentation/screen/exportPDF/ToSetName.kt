/*
 * Result subtype whose only value is a non-null name string.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.component.architecture.Result

data class ToSetName(val name: String): Result()
