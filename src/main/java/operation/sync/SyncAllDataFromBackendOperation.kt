/*
 * Fetches all of the user's sync data from the backend in one call, then hands it to SyncTextData
 * along with the backend, repositories and networking to apply it.
 */
package operation.sync

import component.backend.Backend
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.Operation

class SyncAllDataFromBackendOperation(
        val userDAO: UserDAO,
        val backend: Backend,
        val repositories: Repositories,
        val environment: Environment,
        val networking: Networking
) : Operation {

    suspend fun run() {
        // If this fetch throws, the exception leaves run and SyncTextData never starts.
        val textData = backend.getAllUserSyncData()
        SyncTextData(textData, backend, repositories, networking).run()
    }
}
