/*
 * Holds MainViewConfigs in a form kotlinx.serialization can encode, so it can be written to a JSON
 * string and turned back. Nested values keep their own serializable types, default to null, and
 * are converted back only when non-null.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.main.MainViewConfigs

@Serializable
data class MainViewConfigsSerializable(
        val navigationCommand: NavigationCommandSerializable? = null,
        val refreshWidgetData: Boolean,
        val handleRemoteAction: UnhandledRemoteActionSerializable? = null,
        val handlePopupDialog: PopupDialogConfigSerializable? = null
) {
    fun stringify(): String {
        // Encodes through the shared JSON component using this class's generated serializer.
        return JSON.stringify(serializer(), this)
    }
    fun toMainViewConfigs(): MainViewConfigs {
        return MainViewConfigs(
                navigationCommand = navigationCommand?.toNavigationCommand(),
                refreshWidgetData = refreshWidgetData,
                handleRemoteAction = handleRemoteAction?.toUnhandledRemoteAction(),
                handlePopupDialog = handlePopupDialog?.toPopupDialogConfig()
        )
    }
}
