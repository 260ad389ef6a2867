/*
 * Converts an app view state into its render-data form. Nested objects go through their own toRD,
 * while flags, counters and reasons are copied as they are. A few properties are set after
 * construction inside apply.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.ApiEndpoints
import presentation.communication.renderData.toRD

/**
 * Nullable nested values stay null through ?. and are not converted. connectivityState is
 * converted without a null check.
 */
fun AppViewState.toRD(): RDAppState {
    // backendUrl comes from ApiEndpoints at conversion time, not from the view state. In
    // differentiatorMap both keys and values are converted, and if two keys convert to equal
    // results, mapKeys keeps the last entry.
    return RDAppState(
        preferences = preferences?.toRD(),
        startView = startView?.toRD(),
        viewToOpen = viewToOpen?.toRD(),
        appJustToForeground = appJustToForeground,
        appJustToBackground = appJustToBackground,
        navigateToIntro = navigateToIntro,
        notifyError = notifyError,
        getInput = getInput?.toRD(),
        appStoppedWithReason = appStoppedWithReason,
        toCheckConnectivityState = toCheckConnectivityState,
        connectivityState = connectivityState.toRD(),
        differentiatorMap = differentiatorMap.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() },
        toReleaseViewControllerResources = toReleaseViewControllerResources?.toRD(),
        backendUrl = ApiEndpoints.backendUrl,
        showDemoLoading = showDemoLoading,
        demoLoadingFailed = demoLoadingFailed,
        showLocalOnlyMigration = showLocalOnlyMigration,
        localOnlyMigrationProgress = localOnlyMigrationProgress,
        localOnlyMigrationTotal = localOnlyMigrationTotal,
        localOnlyMigrationFailed = localOnlyMigrationFailed,
        navigateToMain = navigateToMain,
        showLocalOnlySetupLoading = showLocalOnlySetupLoading,
    ).apply {
        // These properties are assigned after construction instead of through the constructor.
        // this@toRD names the source view state where the property names coincide.
        renderContent = toRenderContent
        this.finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
