/*
 * Result singleton with no data; every use refers to one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.component.architecture.Result

object ToToggleDownloadPhotos: Result()
