/*
 * Converts each ToJSWorkerMessage into one flat serializable record and back, so every message
 * kind shares a single wire shape. A numeric id from getIntValue tells the kinds apart, and all
 * other fields are nullable, filled only for the kinds that use them. toSerializable and
 * toToJSWorkerMessage both take their ids from the same KClass mapping, so the two directions stay
 * matched as long as that table is the only source of ids. stringify turns a record into JSON
 * through the serializer that kotlinx.serialization generates.
 */
package serializable

import component.platform.ToJSWorkerMessage
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

/**
 * Every branch sets type from the class's id and copies only that message's properties, leaving
 * the other fields null. The when has no else branch, so it compiles only while it covers every
 * message class.
 */
fun ToJSWorkerMessage.toSerializable(): ToJSWorkerMessageSerializable {
    return when (this) {
        is ToJSWorkerMessage.AppIsOpeningOnAnotherTab -> {
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.AppIsOpeningOnAnotherTab::class.getIntValue()
            )
        }
        is ToJSWorkerMessage.CheckIfFileExist -> {
            // The path goes into filePath, the field that decoding reads for this type.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.CheckIfFileExist::class.getIntValue(),
                    filePath = path
            )
        }
        is ToJSWorkerMessage.ExtractColorsFromImageResult -> {
            // Colors are converted one by one; decoding turns a missing list into an empty one.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.ExtractColorsFromImageResult::class.getIntValue(),
                    success = success,
                    colors = this.colors.map { it.toSerializable() }
            )
        }
        is ToJSWorkerMessage.DoneWithURLForFilePath -> {
            // the url travels in the data field
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.DoneWithURLForFilePath::class.getIntValue(),
                    data = url,
                    filePath = path
            )
        }
        is ToJSWorkerMessage.GetPhotoThumbnailResult -> {
            // Decoding needs success and correlationId to be non-null, but accepts a null
            // filePath.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.GetPhotoThumbnailResult::class.getIntValue(),
                    success = success,
                    filePath = path,
                    correlationId = correlationId
            )
        }
        is ToJSWorkerMessage.SetBrowserInfo -> {
            // The nested browser info is converted through its own serializable form.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.SetBrowserInfo::class.getIntValue(),
                    browserInfo = browserInfo.toSerializable()
            )
        }
        is ToJSWorkerMessage.UIEvent -> {
            // data is copied unchanged; decoding requires it to be non-null.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.UIEvent::class.getIntValue(),
                    data = data
            )
        }
        is ToJSWorkerMessage.NeedURLForFilePath -> {
            // the path travels in the data field
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.NeedURLForFilePath::class.getIntValue(),
                    data = this.path
            )
        }
        is ToJSWorkerMessage.WriteDataToFile -> {
            // Both the path and the base64 content are required when decoding.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.WriteDataToFile::class.getIntValue(),
                    filePath = path,
                    base64 = base64
            )
        }
        is ToJSWorkerMessage.PickMediaFilesResult -> {
            // The record field is deviceMediaList, although the source property is
            // deviceFileInfoList.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.PickMediaFilesResult::class.getIntValue(),
                    deviceMediaList = this.deviceFileInfoList.map { it.toSerializable() }
            )

        }
        is ToJSWorkerMessage.PickFileResult -> {
            // file is nullable. Without a file, fileProvider is null while success and
            // fileSize are still sent.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.PickFileResult::class.getIntValue(),
                    success = success,
                    fileSize = fileSize,
                    fileProvider = file?.toSerializable()
            )
        }
        is ToJSWorkerMessage.AppVisibilityChanged -> {
            // The flag is sent as visible.
            ToJSWorkerMessageSerializable(
                    type = ToJSWorkerMessage.AppVisibilityChanged::class.getIntValue(),
                    visible = visible
            )
        }
    }
}

/**
 * Looks up the id from the runtime class of the instance. Any class that the table does not list
 * throws IllegalArgumentException.
 */
fun ToJSWorkerMessage.getIntValue(): Int {
    return this.javaClass.kotlin.getIntValue()
}

/**
 * Matches exact KClass equality, so a subclass of a listed class does not match and throws
 * instead. For example, SetBrowserInfo::class gives 1, and decoding a record with type 1 builds a
 * SetBrowserInfo again. Changing a number changes the type value written for that class in both
 * directions.
 */
fun <T : ToJSWorkerMessage> KClass<T>.getIntValue(): Int {
    return when (this) {
        ToJSWorkerMessage.UIEvent::class -> 0
        ToJSWorkerMessage.SetBrowserInfo::class -> 1
        ToJSWorkerMessage.NeedURLForFilePath::class -> 4
        ToJSWorkerMessage.DoneWithURLForFilePath::class -> 5
        ToJSWorkerMessage.CheckIfFileExist::class -> 6
        ToJSWorkerMessage.WriteDataToFile::class -> 7
        ToJSWorkerMessage.GetPhotoThumbnailResult::class -> 8
        ToJSWorkerMessage.PickMediaFilesResult::class -> 9
        ToJSWorkerMessage.PickFileResult::class -> 10
        ToJSWorkerMessage.ExtractColorsFromImageResult::class -> 11
        ToJSWorkerMessage.AppIsOpeningOnAnotherTab::class -> 12
        ToJSWorkerMessage.AppVisibilityChanged::class -> 13
        else -> throw IllegalArgumentException()
    }
}

/**
 * The meaning of each nullable field depends on type; a field that a given type does not use stays
 * null.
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
    /**
     * Encodes this record with the generated serializer and the Json instance returned by getJSON.
     */
    fun stringify(): String = getJSON().stringify(serializer(), this)

    // Maps the numeric type id back to the matching message class.
    fun toToJSWorkerMessage(): ToJSWorkerMessage =
            when (type) {
                // Every !! in this when throws NullPointerException when a required field is
                // missing for that type.
                ToJSWorkerMessage.UIEvent::class.getIntValue() -> ToJSWorkerMessage.UIEvent(data!!)

                ToJSWorkerMessage.SetBrowserInfo::class.getIntValue() -> {
                    // browserInfo must be present; it is converted back with toJSBrowserInfo.
                    ToJSWorkerMessage.SetBrowserInfo(browserInfo!!.toJSBrowserInfo())
                }

                // The path is read back from data, matching the encoder.
                ToJSWorkerMessage.NeedURLForFilePath::class.getIntValue() -> ToJSWorkerMessage.NeedURLForFilePath(data!!)

                // The constructor takes filePath first and then the url from data.
                ToJSWorkerMessage.DoneWithURLForFilePath::class.getIntValue() -> ToJSWorkerMessage.DoneWithURLForFilePath(filePath!!, data!!)

                // filePath must be present for this type.
                ToJSWorkerMessage.CheckIfFileExist::class.getIntValue() -> ToJSWorkerMessage.CheckIfFileExist(filePath!!)

                // Both filePath and base64 must be present.
                ToJSWorkerMessage.WriteDataToFile::class.getIntValue() -> ToJSWorkerMessage.WriteDataToFile(filePath!!, base64!!)

                // filePath is passed as it is, so it may be null.
                ToJSWorkerMessage.GetPhotoThumbnailResult::class.getIntValue() -> ToJSWorkerMessage.GetPhotoThumbnailResult(success!!, filePath, correlationId!!)

                // deviceMediaList must be present; each entry is converted with toDeviceFileInfo.
                ToJSWorkerMessage.PickMediaFilesResult::class.getIntValue() -> ToJSWorkerMessage.PickMediaFilesResult(deviceMediaList!!.map { it.toDeviceFileInfo() })

                // Only success is required here; fileProvider and fileSize may be null.
                ToJSWorkerMessage.PickFileResult::class.getIntValue() -> ToJSWorkerMessage.PickFileResult(success!!, fileProvider?.toFileProvider(), fileSize)

                // A null colors list becomes an empty list, so only success is required.
                ToJSWorkerMessage.ExtractColorsFromImageResult::class.getIntValue() -> ToJSWorkerMessage.ExtractColorsFromImageResult(success!!, colors?.map { it.toColor() } ?: listOf())

                // The singleton object is returned and no fields are read.
                ToJSWorkerMessage.AppIsOpeningOnAnotherTab::class.getIntValue() -> ToJSWorkerMessage.AppIsOpeningOnAnotherTab

                // visible must be present for this type.
                ToJSWorkerMessage.AppVisibilityChanged::class.getIntValue() -> ToJSWorkerMessage.AppVisibilityChanged(visible!!)

                else -> throw IllegalArgumentException("ToJSWorkerMessageSerializable toToJSWorkerMessage with type $type")
            }
}
