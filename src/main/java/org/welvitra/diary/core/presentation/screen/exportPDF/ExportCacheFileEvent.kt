/*
 * A serializable export event that carries an index into the view state's `documents` list.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import kotlinx.serialization.Serializable

@Serializable
data class ExportCacheFileEvent(val index: Int): ExportPDFEvent()
