/*
 * ViewModel that holds an injector across configuration changes and, when cleared, destroys the
 * injector's coordinator and drops the reference.
 */
package org.welvitra.diary.android.viewController

import android.arch.lifecycle.ViewModel
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Injector

abstract class InjectorHolder<P: BaseCoordinator<*,*,*>, C: Injector<*, P>>: ViewModel() {
    var injector: C? = null

    override fun onCleared() {
        injector?.getCoordinator()?.destroy()
        injector = null
        super.onCleared()
    }
}
