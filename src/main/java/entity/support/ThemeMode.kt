/*
 * Closed set of three theme choices: light, dark, or following the system.
 */
package entity.support

sealed class ThemeMode {
    data object Light: ThemeMode()
    data object Dark: ThemeMode()
    data object System: ThemeMode()
}
