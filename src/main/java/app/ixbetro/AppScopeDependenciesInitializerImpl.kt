/*
 * Supplies the Android implementations that common code asks for when building its app-scope
 * dependencies. Some methods return the same shared object on every call; others build a new
 * instance, reading the Context through getContext at that moment. processKeeper turns background
 * tasks into Android services that are started with the task serialized as JSON and stopped by
 * service class. permissionHelper passes a denied permission to the UI through
 * PermissionRequestBus and then waits for the matching PermissionResult on AppEventBus. networking
 * gives the common networking code callbacks for writing downloaded bytes and for wrapping a local
 * file as upload content.
 */
package app.ixbetro

import android.content.Context
import android.content.Intent

import app.ixbetro.component.AnalyticsImpl
import app.ixbetro.component.BackgroundSyncSchedulerImpl
import app.ixbetro.component.BiometricAuthenticationHelperImpl
import app.ixbetro.component.CoordinateProviderImpl
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.PermissionRequestBus
import app.ixbetro.component.PermissionResult
import app.ixbetro.component.PhotoFileHelperImpl
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.component.RecentMediasProviderImpl
import app.ixbetro.component.crashReporter.CrashReporterHelperImpl
import app.ixbetro.os.OSImpl
import app.ixbetro.utils.activity

import common.CryptLib

import component.crashReporter.CrashReporterHelper
import component.di.AppLifeCycleDelegate
import component.di.ViewContext
import component.platform.FileHelper
import component.platform.OS

import entity.support.MediaType
import entity.support.asMediaType
import entity.support.type

import io.ktor.client.content.LocalFileContent
import io.ktor.http.ContentType

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingCommonImpl
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionHelperCommonImpl
import org.welvitra.diary.core.component.PermissionPlatform
import org.welvitra.diary.core.component.PermissionRequestResult
import org.welvitra.diary.core.component.PermissionStatus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RefreshTokenHelper
import org.welvitra.diary.core.component.RefreshTokenHelperCommonImpl
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.di.AppScopeDependenciesInitializer
import org.welvitra.diary.core.component.platform.ProcessKeeperImpl
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper
import org.welvitra.diary.utils.extensionFunction.hasPermission
import org.welvitra.diary.utils.extensionFunction.stopService

/**
 * getContext is a function, not a stored Context, so each method that needs a Context fetches it
 * when it runs.
 */
class AppScopeDependenciesInitializerImpl(
    val getContext: () -> Context
) : AppScopeDependenciesInitializer{
    override fun preferenceEditor(): Preferences {
        return PreferencesImpl
    }

    override fun analytics(): Analytics {
        return AnalyticsImpl
    }

    override fun crashReporterHelper(): CrashReporterHelper {
        // Builds a new helper on every call, unlike preferenceEditor and analytics, which hand
        // back the same object each time.
        return CrashReporterHelperImpl()
    }

    override fun processKeeper(): ProcessKeeper {
        // Each start builds an Intent for the service class chosen by the task id and puts the
        // whole task into the extra "backgroundTaskInfo" as JSON, so the service gets everything
        // it needs from the Intent alone.
        val start: (info: BackgroundTaskInfo) -> Unit = {task: BackgroundTaskInfo ->
            Intent(getContext(), task.id.serviceClass()).also { intent ->
                intent.putExtra("backgroundTaskInfo", JSON_RD.stringify(BackgroundTaskInfo.serializer(), task))
                try {
                    // startService can throw, for example when the system refuses a background
                    // start; the exception is only logged, so the caller is never told the task
                    // did not start.
                    getContext().startService(intent)
                } catch (e: Exception) {
                    loge { "ProcessKeeperImpl sendInfoToService: can't start service $e" }
                }
            }
        }
        // Only the id is used to find the service to stop; the info argument is ignored, and any
        // failure is logged and swallowed.
        val stop: (id: BackgroundTaskId, info: BackgroundTaskInfo?) -> Unit = { id: BackgroundTaskId, info ->
            loge { "AppScopeDependenciesInitializerImpl processKeeper: stop: $id" }
            runCatching {
                getContext().stopService(id.serviceClass())
            }.onFailure {
                loge { "AppScopeDependenciesInitializerImpl processKeeper: error stopping service: $it" }
            }
        }
        // Each call returns a new ProcessKeeperImpl holding these two callbacks.
        return ProcessKeeperImpl(start, stop)
    }

    override fun permissionHelper(): PermissionHelper {
        return PermissionHelperCommonImpl(object : PermissionPlatform {
            override suspend fun checkPermissionStatus(permission: Permission): PermissionStatus {
                // Only two outcomes are possible here: Granted or Denied.
                return if (getContext().hasPermission(permission)) {
                    PermissionStatus.Granted
                } else {
                    PermissionStatus.Denied
                }
            }

            override suspend fun requestPermission(
                currentStatus: PermissionStatus,
                permission: Permission
            ): PermissionRequestResult {
                // The UI is asked only when the status is Denied; any other status falls through
                // to Granted at the end without asking.
                if (currentStatus == PermissionStatus.Denied) {
                    // Main.immediate runs the block on the main thread and skips a re-dispatch if
                    // the caller is already there.
                    return withContext(Dispatchers.Main.immediate) {
                        coroutineScope {
                            // Subscribe before emitting the request so the result isn't missed
                            val resultDeferred = async(start = CoroutineStart.UNDISPATCHED) {
                                AppEventBus.onEventFlow()
                                    .filterIsInstance<PermissionResult>()
                                    .filter { it.permission == permission }
                                    .first()
                            }

                            return@coroutineScope try {
                                PermissionRequestBus.request(permission)

                                // Waits up to 20,000 ms for the bus's pending map to mark this
                                // permission true; on timeout withTimeoutOrNull returns null, so
                                // deliveredToUi is false.
                                val deliveredToUi = withTimeoutOrNull(20_000) {
                                    PermissionRequestBus.pending.filter { it[permission] == true }.first()
                                } != null

                                if (!deliveredToUi) {
                                    // coroutineScope waits for all of its children, so the
                                    // listener must be cancelled here or the scope would never
                                    // finish.
                                    resultDeferred.cancel()
                                    PermissionRequestResult.Denied
                                } else {
                                    // This wait has no timeout and ends only when a
                                    // PermissionResult for this same permission arrives.
                                    val result = resultDeferred.await()
                                    if (result.isOk) PermissionRequestResult.Granted
                                    else PermissionRequestResult.Denied
                                }
                            } finally {
                                // Runs on every path, including timeout and cancellation, so no
                                // pending entry is left for this permission.
                                PermissionRequestBus.clear(permission)
                            }
                        }
                    }
                }
                return PermissionRequestResult.Granted
            }
    })
    }

    override fun recentPhotosProvider(fileHelper: FileHelper, lifeCycleDelegate: AppLifeCycleDelegate): RecentMediasProvider {
        // The returned provider keeps the Context read at this call together with the lifecycle
        // delegate.
        return RecentMediasProviderImpl(getContext(), lifeCycleDelegate)
    }

    override fun environment(): Environment {
        return EnvironmentImpl
    }

    override fun logger(): Logger {
        return DI.logger
    }

    override fun swatchExtractor(): PhotoFileHelper {
        return PhotoFileHelperImpl
    }

    override fun jobScheduler(): BackgroundSyncScheduler {
        return BackgroundSyncSchedulerImpl
    }

    override fun cryptLib(): CryptLib {
        return CryptLibImpl()
    }

    override fun versionName(): String {
        return "10.5.35"
    }

    override fun networking(fileHelper: FileHelper): Networking {
        // The first callback writes downloaded bytes to the file, replacing any content it had;
        // the second builds the request body for an upload.
        return NetworkingCommonImpl(
            fileHelper,
            { bytes, file -> file.writeBytes(bytes) },
            { file: File ->
                if (!file.exists()) throw FileNotFoundException("Upload file not found: ${file.path}")
                val type: ContentType = when (file.type.asMediaType) {
                    MediaType.Photo -> ContentType.Image.Any
                    MediaType.Video -> ContentType.Video.Any
                    null -> ContentType.Any
                }
                LocalFileContent(file, type)
            }
        )
    }

    override fun os(lifeCycleDelegate: AppLifeCycleDelegate): OS {
        return OSImpl(lifeCycleDelegate)
    }

    override fun coordinateProvider(): CoordinateProvider {
        // A new provider is built for each call, using the Context current at that time.
        return CoordinateProviderImpl(getContext())
    }

    override fun refreshTokenHelper(fileHelper: FileHelper, networking: Networking): RefreshTokenHelper {
        // Only networking is passed on; the new helper receives nothing else.
        return RefreshTokenHelperCommonImpl(
            networking
        )
    }

    override fun biometricAuthenticationHelper(viewContext: ViewContext): BiometricAuthenticationHelper {
        // The helper is tied to the activity taken from the view context, so it works only where
        // that context has an activity.
        return BiometricAuthenticationHelperImpl(viewContext.activity)
    }
}
