/*
 * Flattens a render-data app state into a string-keyed map with one entry per property. Nested
 * render-data objects are flattened by their own toMap. A null nested object becomes an entry with
 * a null value, so the key is still present.
 */
package org.welvitra.diary.core.presentation.screen.app

import presentation.communication.renderData.toMap

/**
 * mapOf keeps insertion order, so the entries come out in the order listed. differentiatorMap
 * becomes a map whose keys are themselves maps, and if two keys flatten to equal maps, only the
 * last one survives. renderContent and the other scalars are stored unchanged.
 */
fun RDAppState.toMap(): Map<String, Any?> {
    return mapOf(
        "preferences" to preferences?.toMap(),
        "startView" to startView?.toMap(),
        "viewToOpen" to viewToOpen?.toMap(),
        "appJustToForeground" to appJustToForeground,
        "appJustToBackground" to appJustToBackground,
        "navigateToIntro" to navigateToIntro,
        "notifyError" to notifyError,
        "getInput" to getInput?.toMap(),
        "appStoppedWithReason" to appStoppedWithReason,
        "toCheckConnectivityState" to toCheckConnectivityState,
        "connectivityState" to connectivityState.toMap(),
        "differentiatorMap" to differentiatorMap.mapKeys { it.key.toMap() }.mapValues { it.value.toMap() },
        "toReleaseViewControllerResources" to toReleaseViewControllerResources?.toMap(),
        "backendUrl" to backendUrl,
        "showDemoLoading" to showDemoLoading,
        "demoLoadingFailed" to demoLoadingFailed,
        "showLocalOnlyMigration" to showLocalOnlyMigration,
        "localOnlyMigrationProgress" to localOnlyMigrationProgress,
        "localOnlyMigrationTotal" to localOnlyMigrationTotal,
        "localOnlyMigrationFailed" to localOnlyMigrationFailed,
        "navigateToMain" to navigateToMain,
        "showLocalOnlySetupLoading" to showLocalOnlySetupLoading,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
