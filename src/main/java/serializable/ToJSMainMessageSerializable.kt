/*
 * Converts ToJSMainMessage values to and from a flat record that can be serialized to JSON text.
 * Each message subtype is tagged by an integer code from KClass.getIntValue. toSerializable fills
 * only the nullable fields that the subtype carries, and toToJSMainMessage reads the code back and
 * rebuilds the subtype from those fields. The code table and both conversions must stay in step,
 * or a round trip fails at runtime with IllegalArgumentException or a failed null assertion.
 */
package serializable

import component.platform.ToJSMainMessage
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.SimpleAnySerializer
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import presentation.communication.ViewControllerId
import kotlin.reflect.KClass

/**
 * One record holds the fields of every message subtype. The type code decides which fields are
 * meaningful, and the rest stay null. Map values in viewState are encoded through
 * SimpleAnySerializer because their static type is Any?.
 */
@Serializable
data class ToJSMainMessageSerializable(
        val type: Int,
        val viewControllerId: ViewControllerIdSerializable? = null,
        val viewState: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?>? = null,
        val url: String? = null,
        val filePath: String? = null,
        val outputFilePath: String? = null,
        val success: Boolean? = null,
        val exist: Boolean? = null,
        val title: String? = null,
        val correlationId: String? = null
) {
    fun stringify(): String = getJSON().stringify(serializer(), this)

    // Maps the numeric type back to the matching message class.
    fun toToJSMainMessage(): ToJSMainMessage {
        // Each branch asserts with !! the fields its subtype needs, so a record whose type names a
        // subtype but lacks one of those fields throws NullPointerException. For example, type 10
        // with a null url fails while building LaunchURL. The url of GetURLForFilePathResult is
        // passed without !! and may stay null. The viewState cast is unchecked, so null values
        // inside the map are not rejected here.
        return when (type) {
            ToJSMainMessage.RenderCommand::class.getIntValue() -> ToJSMainMessage.RenderCommand(viewControllerId!!.toViewControllerId(), viewState!! as Map<String, Any>)
            ToJSMainMessage.GetURLForFilePathResult::class.getIntValue() -> ToJSMainMessage.GetURLForFilePathResult(success!!, filePath!!, url)
            ToJSMainMessage.CheckIfFileExistResult::class.getIntValue() -> ToJSMainMessage.CheckIfFileExistResult(exist!!, filePath!!)
            ToJSMainMessage.WriteDataToFileResult::class.getIntValue() -> ToJSMainMessage.WriteDataToFileResult(success!!, filePath!!)
            ToJSMainMessage.GetPhotoThumbnail::class.getIntValue() -> ToJSMainMessage.GetPhotoThumbnail(filePath!!, outputFilePath!!, correlationId!!)
            // PickMediaFiles and PickFile are returned as existing instances rather than
            // constructed, and they need no fields.
            ToJSMainMessage.PickMediaFiles::class.getIntValue() -> ToJSMainMessage.PickMediaFiles
            ToJSMainMessage.PickFile::class.getIntValue() -> ToJSMainMessage.PickFile
            ToJSMainMessage.ExportFile::class.getIntValue() -> ToJSMainMessage.ExportFile(url!!, title!!)
            ToJSMainMessage.LaunchURL::class.getIntValue() -> ToJSMainMessage.LaunchURL(url!!)
            ToJSMainMessage.OAuthRedirect::class.getIntValue() -> ToJSMainMessage.OAuthRedirect(url!!)
            ToJSMainMessage.ExtractColorsFromImage::class.getIntValue() -> ToJSMainMessage.ExtractColorsFromImage(url!!)
            else -> throw IllegalArgumentException("ToJSMainMessageSerializable toToJSMainMessage with type $type")
        }
    }

}

fun ToJSMainMessage.toSerializable(): ToJSMainMessageSerializable {
    // The when has no else branch, so the compiler requires it to cover every ToJSMainMessage
    // subtype. A new subtype stops this from compiling until it gets a branch.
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

/**
 * Resolves the runtime class and looks up its code, so an ExportFile instance yields 9.
 */
fun ToJSMainMessage.getIntValue(): Int {
    return this.javaClass.kotlin.getIntValue()
}

/**
 * KClass values are matched by equality, so only these exact classes map to a code, and any other
 * class throws IllegalArgumentException. Encoding and decoding both read this table. Changing a
 * number keeps this side consistent, but any peer that still uses the old number will misread the
 * message.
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
