/*
 * Defines photo and video media kinds and checks a file extension either for mapping to a media
 * type or against the platform's supported types.
 */
package entity.support

import org.welvitra.diary.core.component.DI

sealed class MediaType {
    object Photo: MediaType()
    object Video: MediaType()

    companion object {
        fun isSupportedMediaType(extension: String) = FileType.fromExtension(extension).asMediaType != null
        fun isSupportedMediaTypeOfPlatform(extension: String) = FileType.fromExtension(extension) in DI.environment.supportedMediaTypes
    }
}
