/*
 * Describes the ways a media picker can be opened: tied to a container item or standalone, for a
 * single pick or several, and optionally limited to photos. Only SingleStandalone passes a null
 * container, so code that reads the base container must handle null.
 */
package presentation.screen.mediaPicker

import entity.ContainMedia
import entity.support.Item

sealed class MediaPickerConfigs(open val container: Item<ContainMedia>?, open val photosOnly: Boolean) {
    data class ForContainer(override val container: Item<ContainMedia>, val existing: List<String>, override val photosOnly: Boolean): MediaPickerConfigs(container, photosOnly)
    data class SingleStandalone(override val photosOnly: Boolean): MediaPickerConfigs(null, photosOnly)
    data class Single(override val container: Item<ContainMedia>, override val photosOnly: Boolean): MediaPickerConfigs(container, photosOnly)
    data class Multi(
            override val container: Item<ContainMedia>,
            val existing: List<String>,
            val autoCloseOnFirstPick: Boolean,
            override val photosOnly: Boolean
    ): MediaPickerConfigs(container, photosOnly)
}
