/*
 * Declares every message variant in one sealed hierarchy, so a `when` over ToJSWorkerMessage can
 * be exhaustive without an else branch. Payload variants are data classes with value equality.
 */
package component.platform

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.FileProvider

sealed class ToJSWorkerMessage{
    data class UIEvent(val data: String): ToJSWorkerMessage()
    data class CheckIfFileExist(val path: String): ToJSWorkerMessage()
    data class WriteDataToFile(val path: String, val base64: String) : ToJSWorkerMessage()
    data class DoneWithURLForFilePath(val path: String, val url: String): ToJSWorkerMessage()
    data class NeedURLForFilePath(val path: String): ToJSWorkerMessage()
    /**
     * The outcome is a separate flag, and path is nullable on its own, so the type does not tie a
     * null path to failure.
     */
    data class GetPhotoThumbnailResult(val success: Boolean, val path: String?, val correlationId: String): ToJSWorkerMessage()
    data class ExtractColorsFromImageResult(val success: Boolean, val colors: List<Color>): ToJSWorkerMessage()
    data class PickFileResult(val success: Boolean, val file: FileProvider?, val fileSize: Long?): ToJSWorkerMessage()
    data class PickMediaFilesResult(val deviceFileInfoList: List<DeviceFileInfo>): ToJSWorkerMessage()
    data class AppVisibilityChanged(val visible: Boolean): ToJSWorkerMessage()
    data class SetBrowserInfo(val browserInfo: JSBrowserInfo): ToJSWorkerMessage()
    /**
     * As an object, this variant has exactly one instance and carries no payload.
     */
    object AppIsOpeningOnAnotherTab: ToJSWorkerMessage()
}
