/*
 * Supplies the Android implementations of the app-scope dependencies, one factory method per
 * dependency, each returning either a new instance or a shared object. The Context is never
 * stored: it comes from getContext each time a factory or one of its lambdas runs. Background-task
 * info travels to ProcessKeeperService as a JSON string in an Intent extra. Permission requests go
 * through AppEventBus, where the helper first subscribes for a PermissionResult and then fires
 * RequestPermission for the UI to handle. Outgoing uploads are wrapped as local file content whose
 * content type comes from the file's media type.
 */
package app.ixbetro.ixbetro

import android.content.Context
import android.content.Intent
import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.BackgroundSyncSchedulerImpl
import app.ixbetro.ixbetro.component.BiometricAuthenticationHelperImpl
import app.ixbetro.ixbetro.component.CoordinateProviderImpl
import app.ixbetro.ixbetro.component.EnvironmentImpl
import app.ixbetro.ixbetro.component.PermissionResult
import app.ixbetro.ixbetro.component.PhotoFileHelperImpl
import app.ixbetro.ixbetro.component.PreferencesImpl
import app.ixbetro.ixbetro.component.ProcessKeeperService
import app.ixbetro.ixbetro.component.RecentMediasProviderImpl
import app.ixbetro.ixbetro.component.RequestPermission
import app.ixbetro.component.crashReporter.CrashReporterHelperImpl
import app.ixbetro.os.OSImpl
import app.ixbetro.ixbetro.utils.activity
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.publish.PublishSubject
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
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import common.CryptLib
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingCommonImpl
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionHelperCommonImpl
import org.welvitra.diary.core.component.PermissionRequestResult
import org.welvitra.diary.core.component.PermissionStatus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RefreshTokenHelper
import org.welvitra.diary.core.component.RefreshTokenHelperImpl
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.app.AppEvent
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.di.AppScopeDependenciesInitializer
import org.welvitra.diary.core.component.platform.ProcessKeeperImpl
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper
import org.welvitra.diary.utils.extensionFunction.hasPermission
import org.welvitra.diary.utils.extensionFunction.stopService

/**
 * getContext is a function rather than a Context so each call resolves the context at that moment;
 * the lambdas below call it again when they run, not when the factory is built.
 */
class AppScopeDependenciesInitializerImpl(val getContext: () -> Context): AppScopeDependenciesInitializer {
    override fun preferenceEditor(): Preferences {
        return PreferencesImpl(getContext())
    }

    override fun analytics(): Analytics {
        return AnalyticsImpl
    }

    override fun crashReporterHelper(): CrashReporterHelper {
        return CrashReporterHelperImpl()
    }

    override fun processKeeper(): ProcessKeeper {
        // The first lambda sends task info by starting the service. The second ignores both of its
        // arguments and stops the same service class.
        return ProcessKeeperImpl({
            val intent = Intent(getContext(), ProcessKeeperService::class.java)
            // The service must read this same "backgroundTaskInfo" key, and the value is the
            // BackgroundTaskInfo serialized with the shared JSON instance.
            intent.putExtra("backgroundTaskInfo", stringify(JSON, BackgroundTaskInfo.serializer(), it))
            // On Android, startService can throw, for example when the app may not start services
            // from the background. The exception is logged and swallowed, so the caller of the
            // keeper never sees it.
            try {
                getContext().startService(intent)
            } catch (e: Exception) {
                loge { "ProcessKeeperImpl sendInfoToService: can't start service $e" }
            }
        },{ _, _ ->
            getContext().stopService(ProcessKeeperService::class.java)
        })
    }

    override fun permissionHelper(appEventBus: PublishSubject<AppEvent>): PermissionHelper {
        return PermissionHelperCommonImpl(
            permissionStatus = { permission ->
                singleFromFunction {
                    // Inside singleFromFunction, the permission is checked anew on each
                    // subscription rather than once when the helper is built.
                    if (getContext().hasPermission(permission)) PermissionStatus.Granted else PermissionStatus.Denied
                }
            },
            requestPermission = { currentStatus, permission ->
                if (currentStatus == PermissionStatus.Denied) {
                    // Listen for the matching result before asking the UI to request the permission
                    single<PermissionRequestResult> { emitter ->
                        AppEventBus.eventRL.filter { it is PermissionResult }
                            .map { it as PermissionResult }
                            .filter { it.permission == permission }
                            .firstOrError()
                            .subscribe(onSuccess = {
                                emitter.onSuccess(if (it.isOk()) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                            })
                        // The firing comes after the subscription above because a PublishSubject
                        // does not replay, so a result delivered straight away would otherwise be
                        // lost. Only a PermissionResult for this same permission completes the
                        // single: isOk() maps to Granted, anything else to Denied. Any current
                        // status other than Denied skips the request and yields Granted at once.
                        AppEventBus.fire(
                            RequestPermission(
                                permission
                            )
                        )
                    }
                } else singleOf(PermissionRequestResult.Granted)
            }
        )
    }

    override fun recentPhotosProvider(
        fileHelper: FileHelper,
        lifeCycleDelegate: AppLifeCycleDelegate
    ): RecentMediasProvider {
        // The Android provider is built from the context and the lifecycle delegate.
        return RecentMediasProviderImpl(getContext(), lifeCycleDelegate)
    }

    override fun environment(): Environment {
        return EnvironmentImpl
    }

    /**
     * Not part of the interface; it hands back the shared DI schedulers instead of creating new
     * ones.
     */
    fun schedulers(): Schedulers {
        return DI.schedulers
    }

    /**
     * The same logger instance held by DI is returned, so all dependencies log through one object.
     */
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

    /**
     * writeToFile replaces the whole file with the given bytes. getOutgoingContent labels each
     * upload with a wildcard content type based on the file's media type.
     */
    override fun networking(fileHelper: FileHelper): Networking {
        return NetworkingCommonImpl(
            fileHelper = fileHelper,
            writeToFile = { bData, file ->
                file.writeBytes(bData)
            },
            getOutgoingContent = {
                val contentType = when (it.type.asMediaType) {
                    MediaType.Photo -> ContentType.Image.Any
                    MediaType.Video -> ContentType.Video.Any
                    // Files that are neither photo nor video throw here, inside the lambda.
                    null -> throw IllegalArgumentException()
                }
                LocalFileContent(it, contentType = contentType)
            }
        )
    }

    override fun os(lifeCycleDelegate: AppLifeCycleDelegate): OS {
        return OSImpl(lifeCycleDelegate)
    }

    override fun coordinateProvider(): CoordinateProvider {
        return CoordinateProviderImpl(getContext())
    }

    override fun refreshTokenHelper(fileHelper: FileHelper, networking: Networking): RefreshTokenHelper {
        return RefreshTokenHelperImpl(networking)
    }

    override fun biometricAuthenticationHelper(viewContext: ViewContext): BiometricAuthenticationHelper {
        // The biometric helper needs the Activity held by the view context, not the application
        // context.
        return BiometricAuthenticationHelperImpl(viewContext.activity)
    }

    override fun versionName(): String {
        // The version is a fixed literal returned as is, not read from the installed package.
        return "9.6.6"
    }
}
