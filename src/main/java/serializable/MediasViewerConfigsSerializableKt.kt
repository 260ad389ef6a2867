/*
 * Converts MediasViewerConfigs into their serializable form and gives each subtype class an
 * integer code, which is used both here when writing and by MediasViewerConfigsSerializable when
 * reading the type back.
 */
package serializable

import kotlin.reflect.KClass
import presentation.screen.mediasViewer.MediasViewerConfigs

fun MediasViewerConfigs.toSerializable(): MediasViewerConfigsSerializable {
    // Only the list that belongs to the subtype is filled, and the other list stays null.
    return when (this) {
        is MediasViewerConfigs.Medias -> MediasViewerConfigsSerializable(
            MediasViewerConfigs.Medias::class.intValue,
            startAt,
            medias = medias,
            null
        )
        is MediasViewerConfigs.DeviceMedias -> MediasViewerConfigsSerializable(
            MediasViewerConfigs.DeviceMedias::class.intValue, startAt, null, deviceFileInfos = deviceFileInfos.map { it.toSerializable() }
        )
    }
}

/**
 * Uses the runtime class of the instance, so the result follows the class mapping below.
 */
val MediasViewerConfigs.intValue: Int
    get() = this::class.intValue

val <T: MediasViewerConfigs> KClass<T>.intValue: Int
    get() = when(this) {
        MediasViewerConfigs.Medias::class -> 0
        // Any other class throws IllegalArgumentException, so a new subtype needs its own code
        // here.
        MediasViewerConfigs.DeviceMedias::class -> 1
        else -> throw IllegalArgumentException()
    }
