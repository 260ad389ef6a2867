package org.welvitra.diary.core.component.di

import app.ixbetro.ixbetro.communication.Communication
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton

class ViewsScopeInjector (
    val communication: Communication,
    val platformKodeinModuleProvider: PlatformKodeinModuleProvider
) {

    val injector: DKodein
        get() {
            return kodein
        }

    /**
     * Switches to the user-scoped container as soon as MainDI.userKodein is set.
     */
    val kodein: DKodein
        get() {
            return if (MainDI.userKodein != null) {
                withUser
            } else {
                noUserKodein
            }
        }

    private var withNoUserKodein: DKodein? = null

    private var withUserKodein: DKodein? = null


    private val noUserKodein: DKodein
        get() {
            // Built on first access and reused until userScopeReleased clears it.
            if (withNoUserKodein == null) {
                withNoUserKodein = Kodein.direct {
                    import(platformKodeinModuleProvider.kodein) // chaining the platform module
                    bind<Communication>() with singleton {
                        communication
                    }
                }

            }
            return withNoUserKodein!!
        }


    private val withUser: DKodein
        get() {
            if (withUserKodein == null) {
                // Only reached when the kodein getter saw a non-null MainDI.userKodein.
                val userKodein = MainDI.userKodein!!
                withUserKodein = Kodein.direct {
                    extend(userKodein)
                    import(platformKodeinModuleProvider.kodein) // chaining the platform module
                    bind<Communication>() with singleton { communication }
                }
            }
            return withUserKodein!!
        }

    fun userScopeReleased() {
        loge { "ViewsScopeInjector userScopeReleased: " }

        // Both caches are dropped, so the next access rebuilds from whatever MainDI.userKodein
        // holds then.
        withUserKodein = null
        withNoUserKodein = null
    }
}
