/*
 * Lets the user pick a local file and turns it into a new stored file tied to the container's
 * organizers. It loads the container and collects its organizers. It opens the picker on the main
 * dispatcher, then builds the file on Dispatchers.Default. The result is null if the container
 * isn't found or nothing is picked.
 */
package operation.jiFile

import common.mainDispatcher
import component.platform.OS
import entity.Entity
import entity.Organizer
import entity.support.Item
import entity.toItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import operation.organizing.GetOrganizersNestedOperation
import org.welvitra.diary.core.component.asDeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import value.FileManagerInfo

class PickFileFromLocalAndCreateJIFile(val container: Item<out Entity>, val os: OS, val folder: String?, val repositories: Repositories) :
    Operation {

    suspend fun run(): NewJIFileResult? {
        return repositories.getItem(container)?.let { entity ->
            val organizers = entity.let {
                // An Organizer container gets its organizers from GetOrganizersNestedOperation run
                // on itself. Any other entity uses allOrganizers.
                if (it !is Organizer) it.allOrganizers else GetOrganizersNestedOperation(repositories).runForList(listOf(it.toItem())).map { it.toItem() }
            }
            //pick
            withContext(mainDispatcher) { os.pickFile(emptyList()) }?.let { provider: FileProvider ->
                withContext(Dispatchers.Default) {
                    // If folder matches no stored folder, FileManagerInfo receives a null path.
                    val path = repositories.folders.getItem(folder)?.path
                    val fileManagerInfo = FileManagerInfo(path)
                    NewJIFileAndStoreLocally(provider.asDeviceFileInfo(), repositories, organizers = organizers, fileManagerInfo = fileManagerInfo).run()
                }
            }
        }
    }

}
