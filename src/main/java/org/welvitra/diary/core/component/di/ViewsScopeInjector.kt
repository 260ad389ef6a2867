/*
 * Supplies a cached direct Kodein container for the views scope, choosing one that extends
 * MainDI.userKodein when that is set and one without it otherwise. Both import the platform module
 * and bind the given Communication as a singleton. Each container is built on first use and kept
 * until userScopeReleased clears them, so the next read builds against the current user container.
 */
package org.welvitra.diary.core.component.di

import app.ixbetro.ixbetro.communication.Communication
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class ViewsScopeInjector (
    val communication: Communication,
    val platformKodeinModuleProvider: PlatformKodeinModuleProvider
) {

    val injector: DirectDI
        get() {
            return kodein
        }

    /**
     * The choice is made on every read, but the cached user container is not rebuilt when
     * userKodein changes, so call userScopeReleased first.
     */
    val kodein: DirectDI
        get() {
            return if (MainDI.userKodein != null) {
                withUser
            } else {
                noUserKodein
            }
        }

    private var withNoUserKodein: DirectDI? = null

    private var withUserKodein: DirectDI? = null


    private val noUserKodein: DirectDI
        get() {
            if (withNoUserKodein == null) {
                withNoUserKodein = DI.direct {
                    import(platformKodeinModuleProvider.kodein) // chaining the platform module
                    bind<Communication>() with singleton {
                        communication
                    }
                }

            }
            return withNoUserKodein!!
        }


    private val withUser: DirectDI
        get() {
            if (withUserKodein == null) {
                // Only reached from kodein after userKodein was checked non-null; reading withUser
                // any other way throws here.
                val userKodein = MainDI.userKodein!!
                withUserKodein = DI.direct {
                    extend(userKodein)
                    import(platformKodeinModuleProvider.kodein) // chaining the platform module
                    bind<Communication>() with singleton { communication }
                }
            }
            return withUserKodein!!
        }

    fun userScopeReleased() {
        loge { "ViewsScopeInjector userScopeReleased: " }

        withUserKodein = null
        withNoUserKodein = null
    }
}
