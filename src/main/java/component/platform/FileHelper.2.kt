package component.platform

import common.getPath_
import java.io.File
import kotlin.collections.emptyList
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path
import utils.isDirectoryUnsafe

fun FileHelper.getCacheFile(fileName: String): File {
    return getCacheFile(Path(fileName), false)
}

/**
 * 250 MiB, i.e. 250 × 1024 × 1024 = 262,144,000 bytes.
 */
const val FILE_HELPER_MAX_READ_BYTES = 250L * 1024 * 1024

suspend fun FileHelper.checkIfUsable(file: File): Boolean {
    if (!exist(file)) return false
    // A file that exists but is zero bytes counts as unusable.
    return length(file) > 0
}

/**
 * Recurses into subfolders but only deletes files, so the folder tree itself stays in place.
 */
suspend fun FileHelper.deleteAllFileInFolder(folder: File) {
    listFilesIfExist(folder).forEach {
        if (it.isDirectoryUnsafe()) {
            deleteAllFileInFolder(it)
        } else {
            delete(it)
        }
    }
}

suspend fun FileHelper.listFilesIfExist(folder: File): List<File> {
    return if (exist(folder)) {
        listFiles(folder)
    } else {
        // A missing folder is logged and treated as empty rather than failing.
        loge { " listFilesIfExist: folder does not exist: ${folder.getPath_()}" }
        emptyList()
    }
}
