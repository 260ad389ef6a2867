package component.iCloud

import java.io.File
import java.io.IOException

import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider

/**
 * The app's client of Apple's CloudKit web service. Here a plain stand-in: the CloudKit service and
 * the app's container (its identifier and API token) can't be had, so every call answers that
 * iCloud is unavailable, in the form each caller handles as a failure.
 */
class ICloudApi(
    val oAuthAccessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking
) {
    private fun unavailable() = IOException("iCloud (CloudKit) is not available")

    suspend fun createRecordForAsset(asset: String, size: Long?): ICloudRecordCreationResult =
        ICloudRecordCreationResult.Error(unavailable())

    suspend fun uploadFile(file: File, uploadUrl: String): NetworkingResult {
        val error = unavailable()
        return NetworkingResult.Error(uploadUrl, error.message.orEmpty(), error)
    }

    suspend fun deleteRecord(recordName: String) {
        throw unavailable()
    }

    suspend fun downloadFileForRecord(recordName: String, file: File): ICloudRecordDownloadResult =
        ICloudRecordDownloadResult.Error(unavailable())
}
