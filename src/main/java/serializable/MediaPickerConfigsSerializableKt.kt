/*
 * Flattens each MediaPickerConfigs variant into a MediaPickerConfigsSerializable whose first
 * argument is an integer tag: ForContainer 0, Single 1, SingleStandalone 2, Multi 3.
 */
package serializable

import presentation.screen.mediaPicker.MediaPickerConfigs

fun MediaPickerConfigs.toSerializable(): MediaPickerConfigsSerializable {
    // Variants pass null for fields they lack: Single has no existing value, SingleStandalone has
    // neither container nor existing, and only Multi supplies autoCloseOnFirstPick.
    return when (this) {
        is MediaPickerConfigs.ForContainer -> MediaPickerConfigsSerializable(
            0,
            container.toSerializable(),
            existing,
            photosOnly
        )
        is MediaPickerConfigs.Multi -> MediaPickerConfigsSerializable(
            3,
            container.toSerializable(),
            existing,
            photosOnly,
            autoCloseOnFirstPick
        )
        is MediaPickerConfigs.Single -> MediaPickerConfigsSerializable(1,
            container.toSerializable(),
            null,
            photosOnly
        )
        is MediaPickerConfigs.SingleStandalone -> MediaPickerConfigsSerializable(2, null, null, photosOnly)
    }
}
