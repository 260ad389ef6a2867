/*
 * Result subtype that carries an integer maximum page count for each file.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.component.architecture.Result

data class ToSetMaxPageCountPerFile(val max: Int): Result()
