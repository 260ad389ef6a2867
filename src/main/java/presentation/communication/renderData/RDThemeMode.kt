/*
 * Render-side theme choice of Light, Dark or System, with System as the default value.
 */
package presentation.communication.renderData

sealed class RDThemeMode {

    data object Light : RDThemeMode()

    data object Dark : RDThemeMode()

    data object System : RDThemeMode()

    companion object {

        fun defaultValue(): RDThemeMode {
            return System
        }

    }

}
