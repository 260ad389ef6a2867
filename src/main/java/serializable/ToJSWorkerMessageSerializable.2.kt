package serializable

import component.platform.ToJSWorkerMessage
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

/**
 * One flat class carries every message kind: type selects the kind, and only the fields that kind
 * reads need to be set.
 */
@Serializable
data class ToJSWorkerMessageSerializable(val type: Int, val data: String? = null,
                                         val browserInfo: JSBrowserInfoSerializable? = null,
                                         val success: Boolean? = null,
                                         val filePath: String? = null,
                                         val deviceMediaList: List<DeviceFileInfoSerializable>? = null,
                                         val fileSizes: List<Long>? = null, val fileSize: Long? = null,
                                         val fileProvider: FileProviderSerializable? = null,
                                         val base64: String? = null,
                                         val colors: List<ColorSerializable>? = null,
                                         val visible: Boolean? = null,
                                         val correlationId: String? = null) {
    fun stringify(): String = getJSON().stringify(serializer(), this)

    // Maps the numeric type id back to the matching message class.
    fun toToJSWorkerMessage(): ToJSWorkerMessage =
            when (type) {
                // Each branch asserts the fields its message needs with !!, so a payload missing
                // one throws NullPointerException, not IllegalArgumentException.
                ToJSWorkerMessage.UIEvent::class.getIntValue() -> ToJSWorkerMessage.UIEvent(data!!)

                ToJSWorkerMessage.SetBrowserInfo::class.getIntValue() -> {
                    ToJSWorkerMessage.SetBrowserInfo(browserInfo!!.toJSBrowserInfo())
                }

                ToJSWorkerMessage.NeedURLForFilePath::class.getIntValue() -> ToJSWorkerMessage.NeedURLForFilePath(data!!)

                ToJSWorkerMessage.DoneWithURLForFilePath::class.getIntValue() -> ToJSWorkerMessage.DoneWithURLForFilePath(filePath!!, data!!)

                ToJSWorkerMessage.CheckIfFileExist::class.getIntValue() -> ToJSWorkerMessage.CheckIfFileExist(filePath!!)

                ToJSWorkerMessage.WriteDataToFile::class.getIntValue() -> ToJSWorkerMessage.WriteDataToFile(filePath!!, base64!!)

                // Only success and correlationId are required here; a null filePath is passed
                // through unchanged.
                ToJSWorkerMessage.GetPhotoThumbnailResult::class.getIntValue() -> ToJSWorkerMessage.GetPhotoThumbnailResult(success!!, filePath, correlationId!!)

                ToJSWorkerMessage.PickMediaFilesResult::class.getIntValue() -> ToJSWorkerMessage.PickMediaFilesResult(deviceMediaList!!.map { it.toDeviceFileInfo() })

                // fileProvider and fileSize may both be absent; only success is required.
                ToJSWorkerMessage.PickFileResult::class.getIntValue() -> ToJSWorkerMessage.PickFileResult(success!!, fileProvider?.toFileProvider(), fileSize)

                // A missing colors list becomes an empty list rather than failing, unlike the
                // other required fields.
                ToJSWorkerMessage.ExtractColorsFromImageResult::class.getIntValue() -> ToJSWorkerMessage.ExtractColorsFromImageResult(success!!, colors?.map { it.toColor() } ?: listOf())

                // This message carries no fields, so any payload fields are ignored.
                ToJSWorkerMessage.AppIsOpeningOnAnotherTab::class.getIntValue() -> ToJSWorkerMessage.AppIsOpeningOnAnotherTab

                ToJSWorkerMessage.AppVisibilityChanged::class.getIntValue() -> ToJSWorkerMessage.AppVisibilityChanged(visible!!)

                else -> throw IllegalArgumentException("ToJSWorkerMessageSerializable toToJSWorkerMessage with type $type")
            }
}
