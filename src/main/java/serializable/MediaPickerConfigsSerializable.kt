/*
 * Rebuilds a MediaPickerConfigs variant from flat serialized fields, and each variant reads only
 * the fields it uses.
 */
package serializable

import entity.ContainMedia
import entity.support.Item
import kotlinx.serialization.Serializable
import presentation.screen.mediaPicker.MediaPickerConfigs

// Serializable form of MediaPickerConfigs; `type` selects which variant is rebuilt.
@Serializable
data class MediaPickerConfigsSerializable(
    val type: Int,
    val container: ItemSerializable? = null,
    val existing: List<String>? = null,
    val photosOnly: Boolean = true,
    val autoCloseOnFirstPick: Boolean = false,
) {
    /**
     * Codes 0, 1 and 3 need a non-null container, so requireNotNull throws
     * IllegalArgumentException when it is missing; any other unknown code also throws.
     */
    fun toMediaPickerConfigs(): MediaPickerConfigs = when (type) {
        0 -> {
            val container = requireNotNull(container).toItem<ContainMedia>()
            // A null existing list becomes empty, so no prior selections are passed.
            MediaPickerConfigs.ForContainer(
                container = container,
                existing = existing ?: emptyList(),
                photosOnly = photosOnly,
            )
        }
        1 -> {
            val container = requireNotNull(container).toItem<ContainMedia>()
            // Single ignores existing even when it is set.
            MediaPickerConfigs.Single(
                container = container,
                photosOnly = photosOnly,
            )
        }
        // For example, type 2 with photosOnly false gives SingleStandalone(photosOnly = false),
        // and container and existing are not read.
        2 -> MediaPickerConfigs.SingleStandalone(photosOnly = photosOnly)
        3 -> {
            val container = requireNotNull(container).toItem<ContainMedia>()
            // Only Multi reads autoCloseOnFirstPick.
            MediaPickerConfigs.Multi(
                container = container,
                existing = existing ?: emptyList(),
                autoCloseOnFirstPick = autoCloseOnFirstPick,
                photosOnly = photosOnly,
            )
        }
        else -> throw IllegalArgumentException(
            "MediaPickerConfigsSerializable toMediaPickerConfigs with type $type"
        )
    }
}
