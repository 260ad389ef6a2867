/*
 * Result carrying a new page limit per exported file.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.Result

data class ToSetMaxPageCountPerFile(
        val max: Int
): Result()
