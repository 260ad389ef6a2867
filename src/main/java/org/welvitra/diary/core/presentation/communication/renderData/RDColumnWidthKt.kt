/*
 * Copies a ColumnWidth's integer width into a new RDColumnWidth.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.ColumnWidth

fun ColumnWidth.toRD() = RDColumnWidth(width)
