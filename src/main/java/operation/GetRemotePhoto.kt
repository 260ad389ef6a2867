package operation

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrComplete
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.operation.Operation
import java.io.File

/**
 * Downloads the remote copy of a photo file into local storage. Emits the file when the download
 * succeeds and completes empty when it ends otherwise.
 */
class GetRemotePhoto(val fileName: String, val driveId: String, val storage: PhotoStorage) : Operation {
    fun run(): Maybe<File> {
        return storage.getRemoteFile(RemoteFileSpec(fileName, driveId))
                .filter { it is DownloadFileStatus.Done.Success }
                .firstOrComplete()
                .map { (it as DownloadFileStatus.Done.Success).file }
    }
}
