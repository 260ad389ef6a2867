/*
 * Builds one Kodein container from the app module, a user module, the platform module and the
 * presentation module, then publishes it to MainDI whenever the user or view context changes.
 * Context translators read the companion fields userScopeInfo and platformContext on each lookup.
 * Swapping those fields changes which scoped instances resolve without rebuilding the container.
 * Each setter clears the old context's scope registry before replacing it. When fromMainThread is
 * true, each public mutator requires the main thread; otherwise it only logs.
 */
package org.welvitra.diary.core.component.di

import common.isMainThread
import component.auth.SignInProvider
import component.crashReporter.CrashReporterHelper
import component.di.UserContextInfo
import component.di.ViewContextInfo
import component.di.presentationModule
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DI
import org.kodein.di.bindings.SimpleAutoContextTranslator
import org.kodein.di.instance
import org.kodein.type.generic

class InjectorProvider(
    private val appModule: DI.Module,
    private val userScopeDependenciesInitializer: UserScopeDependenciesInitializer,
    private val platformKodeinModuleProvider: PlatformKodeinModuleProvider,
    val fromMainThread: Boolean,
    val readOnly: Boolean
) {

    companion object {
        /**
         * Shared by every InjectorProvider and read by the translator lambdas on each lookup; the
         * null pair is the signed-out state that userScopeReleased restores.
         */
        var userScopeInfo = UserContextInfo(null, null)
        var platformContext = ViewContextInfo(Any())
    }

    private var resultKodein = DI.direct {
        import(appModule)
        import(UserModule(userScopeDependenciesInitializer, readOnly).module)
        import(platformKodeinModuleProvider.kodein)
        // importOnce skips the module if it was already imported, instead of failing on a
        // duplicate import.
        importOnce(presentationModule)
        // Contexts are read from the companion state at resolution time
        RegisterContextTranslator(
            SimpleAutoContextTranslator(
                generic<UserContextInfo>(),
                {
                    userScopeInfo
                }
            )
        )

        RegisterContextTranslator(
            SimpleAutoContextTranslator(
                generic<ViewContextInfo>(),
                { platformContext }
            )
        )
    }

    val kodein get() = resultKodein
    val initializer: UserScopeDependenciesInitializer get() = userScopeDependenciesInitializer
    var hasUserScope = false

    fun setPlatformKodein(context: ViewContextInfo) {
        requireMainIfNeeded("setPlatformKodein")
        platformContext.scopeRegistry?.clear()
        platformContext = context
        updateMainDI()
    }

    fun platformDestroyed() {
        requireMainIfNeeded("platformDestroyed")
        platformContext.scopeRegistry?.clear()
        // Unlike setPlatformKodein, this does not call updateMainDI.
        platformContext = ViewContextInfo(Any())
    }

    fun setUserKodein(uid: String, provider: SignInProvider?) {
        loge { "InjectorProvider setUserKodein: uid: $uid" }
        requireMainIfNeeded("setUserKodein")
        if (hasUserScope) {
            try {
                // Resolved while userScopeInfo still holds the previous user, so this closes that
                // user's database; any failure is only logged so the switch continues.
                resultKodein.instance<LocalDatabase>().close()
                loge { "InjectorProvider setUserKodein: closed previous database" }
            } catch (e: Throwable) {
                loge { "InjectorProvider setUserKodein: error closing old database: ${e.message}" }
            }
        }
        userScopeInfo.scopeRegistry?.clear()
        userScopeInfo = UserContextInfo(uid, provider)
        hasUserScope = true
        updateMainDI()
        // Resolved after the swap, so the crash reporter comes from the new user's context.
        resultKodein.instance<CrashReporterHelper>().setUserIdentification(uid)
    }

    fun userScopeReleased() {
        loge { "ViewsScopeInjector userScopeReleased: " }
        requireMainIfNeeded("userScopeReleased")
        userScopeInfo.scopeRegistry?.clear()
        userScopeInfo = UserContextInfo(null, null)
        hasUserScope = false
        updateMainDI()
    }

    private fun updateMainDI() {
        requireMainIfNeeded("updateMainDI")
        MainDI.kodein = resultKodein
    }

    private fun requireMainIfNeeded(debug: String) {
        if (fromMainThread) require(isMainThread()) { "InjectorProvider not called from main thread, debug: $debug" }
        else loge { "InjectorProvider requireMainIfNeeded: no need, debug = $debug" }
    }

}
