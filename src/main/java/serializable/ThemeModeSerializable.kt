/*
 * Holds a theme mode as an integer code for JSON, decoded back through the same intValue table
 * that encoding uses.
 */
package serializable

import entity.support.ThemeMode

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ThemeModeSerializable(
        val type: Int
) {

    /**
     * Codes 0, 1 and 2 give Light, Dark and System; any other code, such as 3, throws.
     */
    fun toThemeMode(): ThemeMode {
        return when (type) {
            ThemeMode.Light::class.intValue -> ThemeMode.Light
            ThemeMode.Dark::class.intValue -> ThemeMode.Dark
            ThemeMode.System::class.intValue -> ThemeMode.System
            else -> throw IllegalArgumentException("ThemeModeSerializable toThemeMode with type $type")
        }
    }

    fun stringify(): String {
        return getJSON().stringify(serializer(), this)
    }
}
