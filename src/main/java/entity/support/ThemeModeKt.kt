/*
 * Boolean checks for each theme choice, each comparing by equality with its singleton.
 */
package entity.support

val ThemeMode.isSystemMode: Boolean
    get() = this == ThemeMode.System

val ThemeMode.isDarkMode: Boolean
    get() = this == ThemeMode.Dark

val ThemeMode.isLightMode: Boolean
    get() = this == ThemeMode.Light
