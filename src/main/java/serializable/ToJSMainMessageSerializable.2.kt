package serializable

import component.platform.ToJSMainMessage
import kotlin.reflect.KClass

/**
 * Flattens each variant into one record whose integer type is the only tag telling variants apart.
 * Fields a variant does not carry are left at the constructor defaults.
 */
fun ToJSMainMessage.toSerializable(): ToJSMainMessageSerializable {
    return when (this) {
        is ToJSMainMessage.RenderCommand -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.RenderCommand::class.getIntValue(),
                    viewControllerId = viewControllerId.toSerializable(),
                    viewState = viewState
            )
        }
        is ToJSMainMessage.GetURLForFilePathResult -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.GetURLForFilePathResult::class.getIntValue(),
                    success = success,
                    url = url,
                    filePath = filePath
            )
        }
        is ToJSMainMessage.CheckIfFileExistResult -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.CheckIfFileExistResult::class.getIntValue(),
                    filePath = filePath,
                    exist = exist
            )
        }
        is ToJSMainMessage.WriteDataToFileResult -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.WriteDataToFileResult::class.getIntValue(),
                    filePath = filePath,
                    success = success
            )
        }
        is ToJSMainMessage.GetPhotoThumbnail -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.GetPhotoThumbnail::class.getIntValue(),
                    filePath = filePath,
                    outputFilePath = this.outputFilePath,
                    correlationId = correlationId
            )
        }
        is ToJSMainMessage.PickMediaFiles -> {
            // Carries no payload; only the type code is set.
            ToJSMainMessageSerializable(
                    ToJSMainMessage.PickMediaFiles::class.getIntValue()
            )
        }
        is ToJSMainMessage.PickFile -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.PickFile::class.getIntValue()
            )
        }
        is ToJSMainMessage.ExportFile -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.ExportFile::class.getIntValue(),
                    url = url,
                    title = title
            )
        }
        is ToJSMainMessage.LaunchURL -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.LaunchURL::class.getIntValue(),
                    url = url
            )
        }
        is ToJSMainMessage.OAuthRedirect -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.OAuthRedirect::class.getIntValue(),
                    url = url
            )
        }
        is ToJSMainMessage.ExtractColorsFromImage -> {
            ToJSMainMessageSerializable(
                    ToJSMainMessage.ExtractColorsFromImage::class.getIntValue(),
                    url = url
            )
        }
    }
}

fun ToJSMainMessage.getIntValue(): Int {
    // Matches on the exact runtime class, so any class not listed, including a further subclass,
    // throws.
    return this.javaClass.kotlin.getIntValue()
}

/**
 * Each class must keep a distinct number, because the flattened record keeps no other trace of the
 * variant. Codes 1 and 2 are unassigned. The else branch means a newly added variant still
 * compiles. It then throws IllegalArgumentException here, and toSerializable calls this, so it
 * throws too.
 */
fun <T : ToJSMainMessage> KClass<T>.getIntValue(): Int {
    return when (this) {
        ToJSMainMessage.RenderCommand::class -> 0
        ToJSMainMessage.GetURLForFilePathResult::class -> 3
        ToJSMainMessage.CheckIfFileExistResult::class -> 4
        ToJSMainMessage.WriteDataToFileResult::class -> 5
        ToJSMainMessage.GetPhotoThumbnail::class -> 6
        ToJSMainMessage.PickMediaFiles::class -> 7
        ToJSMainMessage.PickFile::class -> 8
        ToJSMainMessage.ExportFile::class -> 9
        ToJSMainMessage.LaunchURL::class -> 10
        ToJSMainMessage.ExtractColorsFromImage::class -> 11
        ToJSMainMessage.OAuthRedirect::class -> 12
        else -> throw IllegalArgumentException()
    }
}
