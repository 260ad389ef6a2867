/*
 * Assigns each theme mode class a fixed integer code shared by encoding and decoding; changing one
 * makes earlier encoded values decode differently.
 */
package serializable

import entity.support.ThemeMode

import kotlin.reflect.KClass

val ThemeMode.intValue: Int
    get() = this::class.intValue

fun ThemeMode.toSerializable(): ThemeModeSerializable = when (this) {
    is ThemeMode.Light -> ThemeModeSerializable(ThemeMode.Light::class.intValue)
    is ThemeMode.Dark -> ThemeModeSerializable(ThemeMode.Dark::class.intValue)
    is ThemeMode.System -> ThemeModeSerializable(ThemeMode.System::class.intValue)
}

/**
 * Any class but the three listed throws IllegalArgumentException.
 */
val <T : ThemeMode> KClass<T>.intValue: Int
    get() = when (this) {
        ThemeMode.Light::class -> 0
        ThemeMode.Dark::class -> 1
        ThemeMode.System::class -> 2
        else -> throw IllegalArgumentException()
    }
