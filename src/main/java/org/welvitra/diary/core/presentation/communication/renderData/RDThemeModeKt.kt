/*
 * Converts a theme mode into its render-data form.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ThemeMode
import presentation.communication.renderData.RDThemeMode

/**
 * Each mode maps to its namesake.
 */
fun ThemeMode.toRD(): RDThemeMode {
    // With no else branch, a new ThemeMode case fails compilation until mapped.
    return when (this) {
        ThemeMode.Light -> RDThemeMode.Light
        ThemeMode.Dark -> RDThemeMode.Dark
        ThemeMode.System -> RDThemeMode.System
    }
}
