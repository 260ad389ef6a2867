/*
 * Throwable for a file over a byte limit; its message floors both sizes to whole megabytes, so
 * 1,572,864 bytes reads as 1MB.
 */
package component.platform

data class FileTooLargeException(
    val filePath: String,
    val fileSizeBytes: Long,
    val maxSizeBytes: Long = FILE_HELPER_MAX_READ_BYTES,
    override val message: String = "File too large: $filePath (${fileSizeBytes / 1024 / 1024}MB exceeds ${maxSizeBytes / 1024 / 1024}MB limit)"
) : Throwable(message)
