/*
 * Export event carrying a QuerySpec; as a data class, equal specs give equal events.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.data.repository.QuerySpec

data class GetEntriesAndPreparePhotos(val querySpec: QuerySpec): ExportPDFEvent()
