package org.welvitra.diary.base.architecture

/**
 * A Dagger component of one screen: injects the view and gives its coordinator.
 */
interface Component<in V, out P : BaseCoordinator<*, *, *, *>> {
    fun inject(view: V)
    fun getPresenter(): P
}
