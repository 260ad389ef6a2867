/*
 * Maps ThemeMode and RDThemeMode one to one in both directions, so a round trip returns the same
 * mode.
 */
package presentation.communication.renderData

import entity.support.ThemeMode

fun ThemeMode.toRD(): RDThemeMode {
    return when (this) {
        ThemeMode.Light -> RDThemeMode.Light
        ThemeMode.Dark -> RDThemeMode.Dark
        ThemeMode.System -> RDThemeMode.System
    }
}

fun RDThemeMode.toCore(): ThemeMode {
    return when (this) {
        RDThemeMode.Light -> ThemeMode.Light
        RDThemeMode.Dark -> ThemeMode.Dark
        RDThemeMode.System -> ThemeMode.System
    }
}
