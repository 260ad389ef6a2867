/*
 * Brings stored data up to schema 31 by running a fixed chain of migration steps from one starting
 * schema. run picks that schema from forceFromSchema if given, else from the lower of the local
 * device's and the remote database's schema. It runs the pre-9 chain only below 9, then hands the
 * same start to every later step in a set order, so each step sees the results of the ones before
 * it. Without a forced start it then stores schema 31 locally and, for starts below 31, pushes
 * every non-local-only model to the backend.
 */
package component.sync.migration

import component.backend.Backend
import component.platform.OS

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.sync.GetUpdateRemoteSyncTasksFromNeedCheckSyncItems
import operation.sync.ProcessUpdateRemoteSyncTasks

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.all
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.setLocalDeviceInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.localDeviceInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

class MigrateDataToLatestSchemaIfNeededAndFixProblems (val repositories: Repositories,
                                                        val remoteDatabaseSchema: Int,
                                                        val backend :Backend,
                                                        val notificationScheduler: NotificationScheduler,
                                                        val os: OS,
                                                        val forceFromSchema: Int? = null) : Operation {
    suspend fun run() {
        val fromSchema = if (forceFromSchema != null) {
            forceFromSchema
        } else {
            // Taking the minimum means local 29 and remote 27 start from 27. The !! throws if
            // local device info is not yet stored.
            minOf(repositories.localDeviceInfo!!.databaseSchema, remoteDatabaseSchema)
        }
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems fromSchema: $fromSchema, forced: ${forceFromSchema != null}" }

        // The steps from schema 10 on are called for every start; each receives fromSchema and is
        // constructed fresh per call.
        if (fromSchema < 9) migrateUpToSchema9(fromSchema)
        MigrateToSchema10(fromSchema, repositories).run()
        MigrateToSchema11(fromSchema, repositories).run()
        MigrateToSchema12(fromSchema, repositories).run()
        MigrateToSchema13(fromSchema, repositories).run()
        MigrateToSchema16(fromSchema, repositories).run()
        MigrateToSchema19(fromSchema, repositories).run()
        MigrateToSchema22(fromSchema, repositories).run()
        MigrateToSchema25(fromSchema, repositories).run()
        MigrateToSchema26(fromSchema, notificationScheduler, repositories).run()
        MigrateToSchema27(fromSchema, notificationScheduler, repositories).run()
        MigrateToSchema28(fromSchema, notificationScheduler, repositories, backend).run()
        MigrateToSchema30(fromSchema, repositories, backend, os).run()
        MigrateToSchema31(fromSchema, repositories).run()
        RefreshLocalDatabaseIfNeeded(fromSchema, repositories).run()

        // A forced start reruns the steps but leaves the stored schema and the remote untouched.
        if (forceFromSchema == null) updateLocalDeviceInfo(fromSchema)

        //update all info to remote
        if (forceFromSchema == null && fromSchema < 31) {
            loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems run: update remote after migration from $fromSchema to 31" }
            // Runs only after all local steps, so the tasks gathered here reflect migrated data;
            // tasks from every model are flattened into one list and processed in a single batch.
            val updateRemoteSyncTasksFromNeedCheckSyncItems = EntityModel.allExceptLocalOnly.flatMap {
                GetUpdateRemoteSyncTasksFromNeedCheckSyncItems(it, repositories).run()
            }
            ProcessUpdateRemoteSyncTasks(updateRemoteSyncTasksFromNeedCheckSyncItems, backend, repositories).run()
        }

    }

    /**
     * The local database refresh comes first so the later per-kind migrations work on refreshed
     * data. The scheduler conversion runs only for starts below 8, while the duplicate-photo fix
     * runs for every start that reaches this method.
     */
    private suspend fun migrateUpToSchema9(fromSchema: Int) {
        updateLocalDatabase(fromSchema)
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 1" }
        MigratePhotos(repositories).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 2" }
        MigrateTodosToTasks(repositories, repositories.preferences).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 3" }
        MigrateEntries(repositories).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 4" }
        MigrateNotes(repositories).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 5" }
        MigrateTrackers(repositories).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 6" }
        if (fromSchema < 8) {
            MigrateTaskInfoAndTaskInstanceToSchedulerAndTask(repositories, repositories.preferences).run()
        }
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed 7" }

        FixDuplicatedPhotosOnMigrateToSchema5InBeta(repositories, repositories.preferences).run()
        loge { "MigrateDataToLatestSchemaIfNeededAndFixProblems migrateUpToSchema9: completed FixDuplicatedPhotosOnMigrateToSchema5InBeta" }
    }

    private fun updateLocalDeviceInfo(fromSchema: Int) {
        val localDeviceInfo = repositories.localDeviceInfo!!

        // The literal 31 is stored whatever the start, e.g. a start of 12 is recorded as 31; it
        // must match the 31 used in run's remote check.
        val newLocalDeviceInfo = localDeviceInfo.copy(
                databaseSchema = 31
        )
        repositories.preferences.setLocalDeviceInfo(repositories.uid, newLocalDeviceInfo)
    }


    /**
     * Below 4 every model is refreshed; 4 to 7 refresh only schedulers; 8 and above return at
     * once, so from run only a start of 8 skips this work.
     */
    private suspend fun updateLocalDatabase(originalSchema: Int) {
        if (originalSchema >= 4) {
            if (originalSchema >= 8) return

            MigrationHelper.refreshLocalDatabaseForModel(SchedulerModel, repositories.schedulers)
        } else {
            loge { "MigrateDataToLatestSchema toSchema4 run: start: ${dateTimeNow()}" }
            // coroutineScope waits for all concurrent refreshes, and if one fails it cancels the
            // rest and rethrows to the caller.
            coroutineScope {
                EntityModel.all.map {
                    async {
                        MigrationHelper.refreshLocalDatabaseForModel(it, repositories.forModel(it))
                    }
                }.awaitAll()
            }
            loge { "MigrateDataToLatestSchema toSchema4 run: completed: ${dateTimeNow()}" }
        }
    }




}
