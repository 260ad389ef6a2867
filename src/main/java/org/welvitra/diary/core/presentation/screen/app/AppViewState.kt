/*
 * Holds the app-level screen state as one mutable object whose mutator methods change fields and
 * return the same instance, so calls can be chained. Fields fall into one-shot signals (navigation
 * flags, error text, input requests, connectivity check, the id whose resources to release), which
 * resetTransientState clears, and lasting state such as preferences, start view, stop reason, and
 * demo and local-only progress. Methods that change what is drawn call renderContent, while those
 * that only raise a signal do not. The differentiatorMap pairs stable view controller ids with
 * temporary ones and is pruned as controllers are destroyed.
 */
package org.welvitra.diary.core.presentation.screen.app

import com.soywiz.klock.DateTime

import component.ConnectivityState
import component.GetInputRequest

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

import presentation.communication.ViewControllerId

/**
 * As a data class, copy is shallow, so a copied state shares the same differentiatorMap instance
 * with the source.
 */
public data class AppViewState(
        val startTime: DateTime,
        var preferences: Preferences?,
        var startView: ViewControllerInfo?,
        var viewToOpen: ViewControllerInfo? = null,
        var appJustToForeground: Boolean = false,
        var appJustToBackground: Boolean = false,
        var lastTimeForeground: DateTime = dateTimeNow(),
        var navigateToIntro: Boolean = false,
        var notifyError: String? = null,
        var getInput: GetInputRequest? = null,
        var appStoppedWithReason: String? = null,
        var toCheckConnectivityState: Boolean = false,
        var connectivityState: ConnectivityState = ConnectivityState.Unknown,
        var differentiatorMap: MutableMap<ViewControllerId, ViewControllerId> = mutableMapOf(),
        var toReleaseViewControllerResources: ViewControllerId? = null,
        var showDemoLoading: Boolean = false,
        var demoLoadingFailed: String? = null,
        var showLocalOnlyMigration: Boolean = false,
        var localOnlyMigrationProgress: Int = 0,
        var localOnlyMigrationTotal: Int = 0,
        var localOnlyMigrationFailed: String? = null,
        var navigateToMain: Boolean = false,
        var showLocalOnlySetupLoading: Boolean = false
) : ViewState() {

    override fun resetTransientState() {
        // The base reset runs first, then these fields. Fields not listed here, such as
        // appStoppedWithReason and the failure messages, survive resets until their own methods
        // change them.
        super.resetTransientState()

        appJustToForeground = false
        appJustToBackground = false
        viewToOpen = null
        navigateToIntro = false
        navigateToMain = false
        notifyError = null
        getInput = null
        toCheckConnectivityState = false
        toReleaseViewControllerResources = null
    }

    fun gotPreferences(preferences: Preferences): AppViewState {
        this.preferences = preferences
        return this
    }

    fun connectivityStateChanged(state: ConnectivityState): AppViewState {
        connectivityState = state
        return this
    }

    fun setStartScreen(startView: ViewControllerInfo): AppViewState {
        this.startView = startView
        renderContent()
        return this
    }

    fun stopApp(reason: String): AppViewState {
        this.appStoppedWithReason = reason
        renderContent()
        return this
    }

    fun platformViewReady(): AppViewState {
        // Clearing the stop reason here lets a view that becomes ready after stopApp render
        // normally again.
        appStoppedWithReason = null
        renderContent()
        return this
    }

    fun toIntro(): AppViewState {
        navigateToIntro = true
        // setStartScreen already calls renderContent, so the intro flag and the new start view
        // reach the same render.
        setStartScreen(ViewControllerInfo.intro())
        return this
    }

    fun toMain(): AppViewState {
        navigateToMain = true
        renderContent()
        return this
    }

    fun preferencesUpdated(): AppViewState {
        renderContent()
        return this
    }

    fun appDidJustToForeground(): AppViewState {
        appJustToForeground = true
        return this
    }

    fun appDidJustToBackground(): AppViewState {
        appJustToBackground = true
        return this
    }

    fun openView(viewControllerInfo: ViewControllerInfo): AppViewState {
        this.viewToOpen = viewControllerInfo
        return this
    }

    fun notifyError(message: String): AppViewState {
        notifyError = message
        return this
    }

    fun getInput(request: GetInputRequest): AppViewState {
        getInput = request
        return this
    }

    fun checkConnectivityState(): AppViewState {
        toCheckConnectivityState = true
        return this
    }

    fun addToDifferentiatorMap(temp: ViewControllerId, stable: ViewControllerId): AppViewState {
        // The parameters go into the map in reverse order: the key is the stable id and the value
        // the temporary one. Calling again with the same stable id replaces its earlier temporary
        // id.
        differentiatorMap.put(stable, temp)
        return this
    }

    fun demoLoading(): AppViewState {
        showDemoLoading = true
        // Starting a load clears any earlier failure message, so a retry does not show a stale
        // error.
        demoLoadingFailed = null
        renderContent()
        return this
    }

    fun demoLoadingDone(): AppViewState {
        showDemoLoading = false
        demoLoadingFailed = null
        renderContent()
        return this
    }

    /**
     * The loading flag is turned off before the message is set, so failure and loading never show
     * together.
     */
    fun demoFailed(message: String): AppViewState {
        showDemoLoading = false
        demoLoadingFailed = message
        renderContent()
        return this
    }

    fun localOnlySetupLoading(): AppViewState {
        showLocalOnlySetupLoading = true
        renderContent()
        return this
    }

    fun localOnlySetupLoadingDone(): AppViewState {
        showLocalOnlySetupLoading = false
        renderContent()
        return this
    }

    /**
     * Progress and total are stored as given with no range check. For example, (3, 10) records 3
     * of 10 and also clears any earlier migration failure.
     */
    fun localOnlyMigration(progress: Int, total: Int): AppViewState {
        showLocalOnlyMigration = true
        localOnlyMigrationProgress = progress
        localOnlyMigrationTotal = total
        localOnlyMigrationFailed = null
        renderContent()
        return this
    }

    fun localOnlyMigrationDone(): AppViewState {
        showLocalOnlyMigration = false
        localOnlyMigrationFailed = null
        renderContent()
        return this
    }

    fun localOnlyMigrationFailed(message: String): AppViewState {
        showLocalOnlyMigration = false
        localOnlyMigrationFailed = message
        renderContent()
        return this
    }

    // Drops the mapping whether the destroyed id is the stable key or the temporary value
    fun viewControllerDestroyed(id: ViewControllerId): AppViewState {
        if (differentiatorMap.containsKey(id)) {
            differentiatorMap.remove(id)
        } else {
            // If several stable ids map to the same temporary id, the scan keeps the last match in
            // iteration order, and only that entry is removed.
            var another: ViewControllerId? = null
            differentiatorMap.forEach {
                if (it.value == id) another = it.key
            }
            another?.let {
                differentiatorMap.remove(it)
            }
        }
        // The id is flagged for release whether or not it appeared in the map, and
        // resetTransientState clears the flag again.
        toReleaseViewControllerResources = id
        return this
    }

}
