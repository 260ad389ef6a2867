/*
 * Render-data snapshot of ExportPDFViewState, with each field in its RD form. The view controller
 * produces it through toRD before it becomes a map.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import presentation.communication.renderData.RDExportPDFStateData
import presentation.communication.renderData.RDFile
import presentation.communication.renderData.RDPDFDocumentExportData
import presentation.communication.renderData.RDPDFExportOptions
import presentation.communication.renderData.RDState

data class RDExportPDFState(val options: RDPDFExportOptions,
                            val state: RDExportPDFStateData,
                            val startExporting: Boolean,
                            val documents: List<RDPDFDocumentExportData>,
                            val fontFile: RDFile?
) : RDState()
