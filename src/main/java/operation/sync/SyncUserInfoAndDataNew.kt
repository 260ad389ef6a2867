/*
 * Runs a full device sync as a cold Flow of SyncState values. run checks the local schema state
 * and device id, builds or loads this device's DeviceInfo, and downloads either all sync data or
 * only the data for this device. It then saves the user info, checks encryption, and hands off to
 * the data and asset sync. Any failure becomes a typed SyncState.Error instead of ending the flow
 * with an exception. cleanUpMigrateAndSchedule is a separate post-sync step that runs local
 * maintenance operations in a fixed order, with migration in the middle.
 */
package operation.sync

import component.auth.OAuthReAuthRequiredException
import component.backend.Backend
import component.backend.EntityTooLargeException
import component.di.AppLifeCycleDelegate
import component.encryption.CheckEncryptionResult
import component.encryption.UserProvidedEncryptionInfo
import component.sync.DeviceSyncData
import component.sync.EnsureExistenceOfDefaultEntities
import component.sync.SyncState
import component.sync.migration.MigrateDataToLatestSchemaIfNeededAndFixProblems

import entity.UserInfo
import entity.support.NewUserConfigsData
import entity.support.sync.DeviceInfo
import entity.support.sync.LocalDeviceInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import operation.DriveOutOfStorageException
import operation.encryption.CheckEncryptionAndUpdateSavedEncryptionKey
import operation.habit.AdvanceHabitEndConditions
import operation.scheduler.ScheduleAutoSchedulingDateSchedulersToTodayAndDeactivateOutdatedSchedulers

import org.welvitra.diary.appcore.business.operation.CheckSyncStatus
import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecordsOfHabitsInPauseRangeToday
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getNeedForceReupload
import org.welvitra.diary.core.component.isWeb
import org.welvitra.diary.core.component.setLocalDeviceInfo
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceId
import org.welvitra.diary.core.data.getLocalDeviceInfo
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.flatten
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.minutesInMillis
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.encryption.ReplaceEncryptionIfNeeded

/**
 * syncAll forces the full-download path in run even when no force-reupload flag is set and no
 * schema upgrade applies.
 */
class SyncUserInfoAndDataNew(
	val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
	val backend: Backend,
	val repositories: Repositories,
	val notificationScheduler: NotificationScheduler,
	val notificationHelper: NotificationHelper,
	val appLifeCycleDelegate: AppLifeCycleDelegate,
	val networking: Networking,
	val syncAll: Boolean = false,
	val dataProcessingAfterSync: Boolean = true
): Operation {

	/**
	 * These getters read through repositories on every access, so they follow whatever instances
	 * repositories holds at that moment.
	 */
	internal val preferences: Preferences get() = repositories.preferences
	private val userDAO: UserDAO get() = repositories.userDAO

	fun run(): Flow<SyncState> = flow {
		val databaseSchemaState = GetDatabaseState(repositories.userDAO, repositories).run()
		// This is read before getDeviceInfoOrCreateNew, which stores a new id when none exists;
		// read afterwards it would always be false, and it is passed on as isNewDevice.
		val isDeviceIdNull = getDeviceId(repositories) == null
		// Starting tells the UI to block only when the local schema is not UpToDate, since that
		// sync may migrate data.
		val shouldBlockUI = databaseSchemaState !is DatabaseSchemaState.UpToDate
		emit(SyncState.Syncing.Starting(shouldBlockUI))
		try {
			val deviceInfo = getDeviceInfoOrCreateNew()

			//  check for force-reupload flag
			val forceReupload = preferences.getNeedForceReupload()
			// Any one of three triggers forces a full download: the constructor flag, the stored
			// force-reupload preference, or the web-only schema upgrade case.
			val shouldSyncAllData = syncAll || forceReupload || shouldSyncAllUpgradingSchemaForWeb(databaseSchemaState)
			loge { "SyncUserInfoAndDataNew run: shouldSyncAll: $shouldSyncAllData; databaseSchemaState: $databaseSchemaState; isWeb: ${isWeb(DI.environment)}" }

			val syncData = if (shouldSyncAllData) {
				backend.getAllUserSyncData()
			} else {
				backend.getSyncData(deviceInfo)
			}
			loge { "SyncUserInfoAndDataNew run: got syncData, remoteDatabaseSchema: ${syncData.remoteDatabaseSchema}, shouldBlockUI: $shouldBlockUI" }

			// emitAll runs inside the try, so exceptions thrown anywhere in the downstream sync
			// flows are also caught and mapped below.
			emitAll(syncUserInfoAndData(syncData, isDeviceIdNull, shouldBlockUI, deviceInfo, forceReupload))
		} catch (e: Throwable) {
			// Cancellation is rethrown so the coroutine stops as cancelled instead of emitting an
			// error state.
			if (e is CancellationException) {
				throw e // never swallow coroutine cancellation
			}
			logException(e)

			// The exception and its nested causes are flattened, so an error wrapped inside
			// another exception can still select a specific state.
			val allExceptions = e.flatten()

			val driveOutOfStorageException = allExceptions.filterIsInstance<DriveOutOfStorageException>().firstOrNull()
			val entityTooLargeException = allExceptions.filterIsInstance<EntityTooLargeException>().firstOrNull()
			val driveAuthException = allExceptions.filterIsInstance<OAuthProviderException>().firstOrNull()
				?: allExceptions.filterIsInstance<OAuthReAuthRequiredException>().firstOrNull()

			// The first matching branch wins. If the chain holds both a FirebaseAuthException and
			// a NetworkingException, only FirebaseAuth is emitted. Drive auth errors are reported
			// only for non-anonymous users; anonymous users fall through to NoInternet or Other.
			emit(
				when {
					allExceptions.any { it is FirebaseAuthException } -> SyncState.Error.FirebaseAuth(repositories.isAnonymous)
					allExceptions.any { it is SchemaMismatchException } -> SyncState.Error.NeedUpdateApp
					driveOutOfStorageException != null -> SyncState.Error.DriveOutOfStorage(driveOutOfStorageException.provider)
					entityTooLargeException != null -> SyncState.Error.EntityTooLarge(entityTooLargeException.oversizedEntries)
					driveAuthException != null && !repositories.isAnonymous -> SyncState.Error.DriveAuth(driveAuthException.message)
					allExceptions.any { it is NetworkingException } -> SyncState.Error.NoInternet
					else -> SyncState.Error.Other(e)
				}
			)
		}
	}

	/**
	 * True only when all three conditions hold: the local schema is Outdated, its current schema
	 * equals 25, and the environment is web.
	 */
	private fun shouldSyncAllUpgradingSchemaForWeb(databaseSchemaState: DatabaseSchemaState) = databaseSchemaState is DatabaseSchemaState.Outdated && databaseSchemaState.currentSchema == 25 && isWeb(DI.environment)

	private fun syncUserInfoAndData(syncData: DeviceSyncData, isNewDevice: Boolean, shouldBlockUI: Boolean, deviceInfo: DeviceInfo, forceReupload: Boolean): Flow<SyncState> = flow {
		repositories.userDAO.saveUserInfoToLocal(syncData.userInfo)
		val checkEncryptionResult = CheckEncryptionAndUpdateSavedEncryptionKey(syncData.userInfo, preferences, repositories, userProvidedEncryptionInfo).run()
		// Data sync starts only after the key check passes. The two other handled results emit an
		// error state and stop, and any other result throws.
		if (checkEncryptionResult == CheckEncryptionResult.Ok) {
			ReplaceEncryptionIfNeeded(syncData.userInfo, preferences, DI.environment, repositories.encryptionHolder).run()
			emitAll(syncDataAndAssets(syncData, isNewDevice, shouldBlockUI, deviceInfo, forceReupload))
		} else {
			when(checkEncryptionResult) {
				CheckEncryptionResult.NeedPassphrase -> emit(SyncState.Error.NeedEncryptionPassphrase)

				CheckEncryptionResult.PassphraseNotCorrect -> emit(SyncState.Error.EncryptionPassphraseIncorrect)

				else -> throw NoWhenBranchMatchedException()
			}
		}
	}

	/**
	 * The flow is cold, so syncDataAndAssetsFlow runs only when the returned flow is collected,
	 * and it emits into that collector.
	 */
	private fun syncDataAndAssets(syncData: DeviceSyncData, isNewDevice: Boolean, shouldBlockUI: Boolean, deviceInfo: DeviceInfo, forceReupload: Boolean): Flow<SyncState> {
		return flow { syncDataAndAssetsFlow(this, syncData, isNewDevice, shouldBlockUI, forceReupload, deviceInfo) }
	}

	internal fun syncExistingUser(syncData: DeviceSyncData, isNewDevice: Boolean, shouldBlockUI: Boolean, forceReupload: Boolean): Flow<SyncState> {
		return flow { syncExistingUserFlow(this, isNewDevice, shouldBlockUI, syncData, forceReupload) }
	}

	internal fun syncForNewUser(
		userInfo: UserInfo,
		newUserConfigsData: NewUserConfigsData
	): Flow<SyncState> {
		return flow { syncForNewUserFlow(this, newUserConfigsData) }
	}

	/**
	 * Delegates to CheckSyncStatus with the shared repositories, environment and preferences.
	 */
	internal suspend fun checkSyncStatus(): SyncDetail {
		return CheckSyncStatus(repositories, repositories.userDAO, DI.environment, preferences).run()
	}

	/**
	 * The id is created at most once per stored device info. Later calls reuse the saved id, so
	 * the backend sees a stable device identity.
	 */
	private fun getDeviceInfoOrCreateNew(): DeviceInfo {
		val deviceInfo = DI.environment.info
		var deviceId = getDeviceId(repositories)
		// A new id is persisted together with schema value 31 before it is returned, so the next
		// getDeviceId call finds it.
		if (deviceId == null) {
			deviceId = IdGenerator.newId()
			preferences.setLocalDeviceInfo(repositories.uid, LocalDeviceInfo(deviceId, 31))
		}
		return DeviceInfo(
			deviceId,
			31,
			deviceInfo.deviceModel,
			deviceInfo.manufacturer,
			deviceInfo.runtimeEnvironment,
			deviceInfo.os,
			deviceInfo.versionName,
			deviceInfo.versionInt
		)
	}

	/**
	 * Runs the local maintenance steps in a fixed sequence, with migration after default entities
	 * exist and before the scheduling and processing steps. It returns whether migration or
	 * notification rescheduling is needed.
	 */
	internal suspend fun cleanUpMigrateAndSchedule(remoteDatabaseSchema: Int): Boolean {
		DeleteHabitRecordsOfHabitsInPauseRangeToday(repositories).run()
		EnsureExistenceOfDefaultEntities(DI.strings, repositories, preferences).run()
		//  check if current device schema is outdated
		val localDatabaseSchema = getLocalDeviceInfo(repositories)?.databaseSchema ?: 0
		// The lower of the two schemas decides. A missing local device info counts as 0, so local
		// 0 with remote 31 gives min 0 < 31 and the result is true. Only when both are at least 31
		// is it false.
		val needMigration = minOf(localDatabaseSchema, remoteDatabaseSchema) < 31

		try {
			withTimeout(5.minutesInMillis()) {
				MigrateDataToLatestSchemaIfNeededAndFixProblems(
					repositories, remoteDatabaseSchema, backend, notificationScheduler, DI.os
				).run()
			}
		} catch (e: TimeoutCancellationException) {
			// TimeoutCancellationException is a kind of CancellationException. Rewrapping it makes
			// a timeout an ordinary failure instead of something a handler that rethrows
			// cancellation would pass through.
			throw IllegalStateException("MigrateDataToLatestSchemaIfNeededAndFixProblems timed out after 5 minutes", e)
		}
		val needToScheduleNotifications = ScheduleAutoSchedulingDateSchedulersToTodayAndDeactivateOutdatedSchedulers(repositories, preferences).run()
		PersistPastDayStructures(repositories).run()
		ProcessAutoRepeatingObjectivesStartAndFinalization(repositories).run()
		AdvanceHabitEndConditions(repositories).run()
		ProcessUnknownDateCalendarScheduledItems(repositories).run()
		SyncCrossDevicesPreferences(repositories, preferences).run()
		// Either flag alone makes the result true; a migration need that was computed before
		// migration ran is still reported.
		return (needMigration || needToScheduleNotifications)
	}
}
