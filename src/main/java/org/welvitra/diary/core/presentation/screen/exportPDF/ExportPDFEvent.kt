/*
 * Sealed base for export-PDF events; its subclasses must be declared in this package and module.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.component.architecture.Event

sealed class ExportPDFEvent: Event() {
}
