package component.iCloud

/**
 * Outcome of creating a CloudKit record for an asset: Success carries the URL the file goes to.
 */
sealed class ICloudRecordCreationResult {
    data class Success(val uploadUrl: String) : ICloudRecordCreationResult()
    data class Error(val error: Throwable) : ICloudRecordCreationResult()
}
