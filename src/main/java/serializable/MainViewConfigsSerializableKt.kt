/*
 * Builds the serializable form of a MainViewConfigs, the reverse of toMainViewConfigs. Each
 * nullable nested value is converted only when present, and refreshWidgetData is copied as is.
 */
@file:JvmName("MainViewConfigsSerializableKt")

package serializable

import presentation.screen.main.MainViewConfigs

fun MainViewConfigs.toSerializable(): MainViewConfigsSerializable {
    return MainViewConfigsSerializable(
            navigationCommand = navigationCommand?.let { it.toSerializable() },
            refreshWidgetData = refreshWidgetData,
            handleRemoteAction = handleRemoteAction?.let { it.toSerializable() },
            handlePopupDialog = handlePopupDialog?.toSerializable()
    )
}
