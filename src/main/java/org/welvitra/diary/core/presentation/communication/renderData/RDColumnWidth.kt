/*
 * Wraps a column width integer in a render-side data class, so equal widths compare equal.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDColumnWidth(val width: Int)
