/*
 * Holds render data for one device photo or video, including its serialized source.
 */
package presentation.communication.renderData

data class RDDeviceMedia(
		val id: String,
		val displayFile: RDFile?,
		val isVideo: Boolean,
		val fileLength: Long?,
		val duration: String?,
		val deviceMediaJson: String,
		val ratio: Double?
)
