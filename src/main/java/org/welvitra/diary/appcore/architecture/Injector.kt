/*
 * Injects into a view of type V and supplies its coordinator of type P.
 */
package org.welvitra.diary.appcore.architecture

interface Injector<in V, out P: BaseCoordinator<*, *, *>> {
    fun inject(view: V)
    fun getCoordinator(): P
}
