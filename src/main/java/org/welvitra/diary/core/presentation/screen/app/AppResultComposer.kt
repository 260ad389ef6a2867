/*
 * Folds each use case result into a new AppViewState by choosing a transition from the result's
 * type. It covers results from the app, demo and local-only flows, including those
 * AppEventComposer wraps in JustResult. Any result type not listed is passed to
 * BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.app

import business.useCase.AppUseCase
import business.useCase.DemoUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AppResultComposer(viewState: AppViewState): BaseResultComposer<AppViewState>(viewState) {
    /**
     * ToIntroView also calls hideProgress on the intro state through apply, which returns that
     * same state. Demo Success and Error change the state only while showDemoLoading is set, and
     * otherwise the state comes back unchanged. An Error with a null message is shown as Unknown
     * error.
     */
    override fun updateState(
        result: UseCaseResult,
        state: AppViewState,
    ): AppViewState = when (result) {
        is AppUseCase.SetupPreferences.Success -> state.gotPreferences(result.preferences)
        is ToSetStartScreen -> state.setStartScreen(result.info)
        is ToUpdateConnectivityState -> state.connectivityStateChanged(result.state)
        is ToCheckConnectivityState -> state.checkConnectivityState()
        is ToIntroView -> state.toIntro().apply { hideProgress() }
        is ToOpenView -> state.openView(result.viewControllerInfo)
        is AppJustToForeground -> state.appDidJustToForeground()
        is AppJustToBackground -> state.appDidJustToBackground()
        is AppUseCase.SwitchTheme.Success -> state.preferencesUpdated()
        is ToNotifyError -> state.notifyError(result.message)
        is ToGetInput -> state.getInput(result.request)
        is AppStopped -> state.stopApp(result.reason)
        is PlatformViewReady -> state.platformViewReady()
        is ToAddToDifferentiatorMap -> state.addToDifferentiatorMap(result.temp, result.stable)
        is ViewControllerDestroyed -> state.viewControllerDestroyed(result.id)
        is ToDemoLoading -> state.demoLoading()
        is DemoUseCase.LoadDemoData.Success ->
            if (state.showDemoLoading) state.demoLoadingDone() else state
        is DemoUseCase.LoadDemoData.Error ->
            if (state.showDemoLoading) state.demoFailed(result.error.message ?: "Unknown error") else state
        is DemoLoadingDone -> state.demoLoadingDone()
        is ToLocalOnlyMigrating -> state.localOnlyMigration(result.progress, result.total)
        is LocalOnlyMigratingDone -> state.localOnlyMigrationDone()
        is LocalOnlyMigratingFailed -> state.localOnlyMigrationFailed(result.error)
        is ToNavigateToMain -> state.toMain()
        is ToLocalOnlySetupLoading -> state.localOnlySetupLoading()
        is LocalOnlySetupLoadingDone -> state.localOnlySetupLoadingDone()
        else -> super.updateState(result, state)
    }
}
