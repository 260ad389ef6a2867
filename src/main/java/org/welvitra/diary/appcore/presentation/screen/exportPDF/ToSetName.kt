/*
 * Result carrying the new export name for the view state.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.Result

data class ToSetName(
        val name: String
) : Result()
