/*
 * Owns the app-wide Kodein container and the lifecycle of one user-scoped container. Construction
 * builds appKodein, stores the logger, preferences and environment in DI's atomic references, and
 * installs an unhandled-exception hook. setupUser records the uid, builds a user container on top
 * of appKodein, publishes it through MainDI, binds the UserViewController to EmptyViewsProvider
 * and hands the container to onUserInitialized. releaseUser undoes this in reverse: the callback
 * runs first, then the database is closed, the photo transfers are cleared and the view is
 * unbound. After that the references and uid are reset and UserScopeReleasedEvent is fired.
 */
package org.welvitra.diary.core.component.di

import app.ixbetro.ixbetro.screen.user.UserViewController
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.days
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.freeze_
import org.welvitra.diary.core.setUnhandledExceptionHook_
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.UserScopeReleasedEvent
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.preferencesEditor
import org.joda.time.DateTime as CoreDateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI as Kodein
import org.kodein.di.instance

class MyApplicationHelper(
        val appScopeDependenciesInitializer: AppScopeDependenciesInitializer,
        val platformModule: Kodein.Module?,
        val userScopePlatformModule: Kodein.Module?,
        val logger: Logger,
        val environment: Environment,
        val createUserInitializer: (String, PreferenceEditor) -> UserScopeDependenciesInitializer,
        val onUserInitialized: (String, DirectDI) -> Unit,
        val willReleaseUser: (DirectDI) -> Unit
) {
    /**
     * Built once per helper; the preferences getter below resolves from it on every access.
     */
    val appKodein = AppScopeInjector(appScopeDependenciesInitializer, platformModule).getKodein()
    val preferences: PreferenceEditor get() = appKodein.preferencesEditor()
    /**
     * Null until setupUser runs and again after releaseUser.
     */
    var userKodein: DirectDI? = null

    /**
     * Property initializers run before this block in declaration order, so appKodein already
     * exists when preferences is read here.
     */
    init {
        DI.loggerAtomicReference.set(logger.freeze_())
        DI.preferenceAtomicReference.set(preferences.freeze_())
        DI.environmentAtomicReference.set(environment.freeze_())
        setUnhandledExceptionHook_()
    }

    /**
     * With no current user the teardown block is skipped, but the reset and the event still
     * happen, so each call fires the event.
     */
    fun releaseUser() {
        userKodein?.apply {
            // Runs before anything is closed, so the callback still sees an open database and a
            // bound view.
            willReleaseUser(this)
            instance<LocalDatabase>().close()
            instance<PhotosDownloader>().clear()
            instance<PhotosUploader>().clear()
            instance<UserViewController>().unbindView()
        }
        // Both the local and the global reference are cleared, so no later MainDI lookup gets the
        // released container.
        userKodein = null
        MainDI.userKodein = null
        preferences.setUserUID(null)
        // Fired last, so listeners already see MainDI.userKodein as null.
        AppEventBus.fire(UserScopeReleasedEvent)
    }

    fun setupUser(uid: String) {
        // The uid is recorded before the user container is built from these same preferences.
        preferences.setUserUID(uid)
        userKodein = UserScopeKodeinProvider(uid, createUserInitializer(uid, preferences), appKodein, userScopePlatformModule).getKodein()
        MainDI.userKodein = userKodein
        // Binding to EmptyViewsProvider gives the controller a view source before any real screen
        // attaches.
        userKodein?.instance<UserViewController>()?.apply {
            bindView(EmptyViewsProvider)
        }
        // Called only after the container is published and the view is bound.
        onUserInitialized(uid, userKodein!!)
        // The log lines print klock UTC and local hours, currentTime, DateTimeDate midnight and
        // tomorrow values, and Joda millis side by side for comparison.
        loge { "MyApplicationHelper test DateTime: ${DateTime.now()} hour = ${DateTime.now().hours} tzHour = ${DateTimeTz.nowLocal().hours}" }
        loge { "MyApplicationHelper test currentTime: ${currentTime()}" }
        loge { "MyApplicationHelper test DateTimeDate: ${DateTimeDate().dateMidNight.unixMillisLong}" }
        loge { "MyApplicationHelper test DateTimeDate1: ${DateTimeDate().withTzMillis}" }
        loge { "MyApplicationHelper test DateTimeDate tomorrow: ${DateTimeDate().plusDays(1).withTzMillis}, ${(DateTimeDate().dateMidNight + 1.days).unixMillisLong}" }
        loge { "MyApplicationHelper test coreDateTime: ${CoreDateTime().millis}" }
    }
}
