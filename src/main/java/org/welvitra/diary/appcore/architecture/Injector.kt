package org.welvitra.diary.appcore.architecture

import org.welvitra.diary.core.component.architecture.BaseCoordinator

/**
 * Variance lets an injector accept subtypes of V and return a narrower coordinator.
 */
interface Injector<in V, out P: BaseCoordinator<*, *, *>> {
    fun inject(view: V)
    fun getCoordinator(): P
}
