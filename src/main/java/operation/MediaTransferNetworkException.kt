package operation

import org.welvitra.diary.core.ThrowableWithName
import org.welvitra.diary.core.component.NetworkingException

/**
 * Another network error on top of core NetworkingException
 * This is thrown when upload or download has network error
 */
class MediaTransferNetworkException(val direction: Direction, val fileTitle: String, val providerName: String, val networkError: NetworkingException): ThrowableWithName("MediaTransferNetworkException", networkError.message) {

    /**
     * Tells whether the failed transfer was a download or an upload.
     */
    sealed class Direction {
        data object Download : Direction()
        data object Upload : Direction()
    }
}
