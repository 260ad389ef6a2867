/*
 * Export event that asks for the entries matching a query and for their photos to be prepared.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class GetEntriesAndPreparePhotos(val querySpec: QuerySpec): ExportPDFEvent()
