/*
 * Data-free result that flips whether photos are downloaded for export.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.Result

object ToToggleDownloadPhotos: Result()
