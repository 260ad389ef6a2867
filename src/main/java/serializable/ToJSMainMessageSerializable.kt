package serializable

import component.platform.ToJSMainMessage
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.SimpleAnySerializer
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import presentation.communication.ViewControllerId

/**
 * One flat shape carries every message kind: all fields but type default to null, so a message
 * only needs the fields its own type reads.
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
        // Branches are checked top to bottom and the first matching int wins.
        return when (type) {
            // Each !! throws NullPointerException when a field this type needs is absent, not the
            // IllegalArgumentException used for an unknown type.
            getIntValue(ToJSMainMessage.RenderCommand::class) -> ToJSMainMessage.RenderCommand(viewControllerId!!.toViewControllerId(), viewState!!)
            // url is passed without !!, so this result may arrive without one.
            getIntValue(ToJSMainMessage.GetURLForFilePathResult::class) -> ToJSMainMessage.GetURLForFilePathResult(success!!, filePath!!, url)
            getIntValue(ToJSMainMessage.CheckIfFileExistResult::class) -> ToJSMainMessage.CheckIfFileExistResult(exist!!, filePath!!)
            getIntValue(ToJSMainMessage.WriteDataToFileResult::class) -> ToJSMainMessage.WriteDataToFileResult(success!!, filePath!!)
            getIntValue(ToJSMainMessage.GetPhotoThumbnail::class) -> ToJSMainMessage.GetPhotoThumbnail(filePath!!, outputFilePath!!, correlationId!!)
            // These are single objects, so every other field is ignored.
            getIntValue(ToJSMainMessage.PickMediaFiles::class) -> ToJSMainMessage.PickMediaFiles
            getIntValue(ToJSMainMessage.PickFile::class) -> ToJSMainMessage.PickFile
            getIntValue(ToJSMainMessage.ExportFile::class) -> ToJSMainMessage.ExportFile(url!!, title!!)
            getIntValue(ToJSMainMessage.LaunchURL::class) -> ToJSMainMessage.LaunchURL(url!!)
            getIntValue(ToJSMainMessage.OAuthRedirect::class) -> ToJSMainMessage.OAuthRedirect(url!!)
            getIntValue(ToJSMainMessage.ExtractColorsFromImage::class) -> ToJSMainMessage.ExtractColorsFromImage(url!!)
            else -> throw IllegalArgumentException("ToJSMainMessageSerializable toToJSMainMessage with type $type")
        }
    }

}
