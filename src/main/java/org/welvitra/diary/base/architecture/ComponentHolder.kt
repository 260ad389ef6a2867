package org.welvitra.diary.base.architecture

import android.arch.lifecycle.ViewModel

/**
 * Keeps a screen's component across configuration changes; clearing it destroys the coordinator.
 */
abstract class ComponentHolder<P : BaseCoordinator<*, *, *, *>, C : Component<*, P>> : ViewModel() {
    var component: C? = null

    override fun onCleared() {
        component?.getPresenter()?.destroy()
        component = null
        super.onCleared()
    }
}
