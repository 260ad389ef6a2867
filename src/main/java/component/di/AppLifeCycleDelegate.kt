package component.di

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import presentation.communication.Communication

/**
 * View controllers must report root creation and destruction through the two callbacks so the
 * delegate tracks the current view.
 */
interface AppLifeCycleDelegate {
    val fromMainThread: Boolean
    fun launch(viewControllerInfo: ViewControllerInfo)
    var isForeground: Boolean
    val appContext: AppContext
    val communication: Communication?
    val viewContext: ViewContext?

    /**
     * This must be called from view controller developer to let delegates knows it's created
     */
    fun viewControllerCreated(viewContext: ViewContext)

    /**
     * This must be called from view controller developer when the root view controller is destroyed
     */
    fun viewControllerDestroyed()
}
