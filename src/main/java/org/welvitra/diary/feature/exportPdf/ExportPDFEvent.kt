/*
 * Common supertype of the events this export feature routes.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.architecture.Event

open class ExportPDFEvent : Event()
