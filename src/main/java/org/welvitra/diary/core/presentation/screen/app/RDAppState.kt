package org.welvitra.diary.core.presentation.screen.app

import presentation.communication.renderData.RDConnectivityState
import presentation.communication.renderData.RDGetInputRequest
import presentation.communication.renderData.RDPreferences
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewControllerId
import presentation.communication.renderData.RDViewControllerInfo

/**
 * Immutable app-level render state; as a data class, updates go through copy() and equality
 * compares every field. Each property after differentiatorMap has a default, so a field appended
 * there keeps existing constructor calls compiling. Migration progress and total both start at 0,
 * so computing a ratio needs a zero-total check.
 */
data class RDAppState(
    val preferences: RDPreferences?,
    val startView: RDViewControllerInfo?,
    val viewToOpen: RDViewControllerInfo?,
    val appJustToForeground: Boolean,
    val appJustToBackground: Boolean,
    val navigateToIntro: Boolean,
    val notifyError: String?,
    val getInput: RDGetInputRequest?,
    val appStoppedWithReason: String?,
    val toCheckConnectivityState: Boolean,
    val connectivityState: RDConnectivityState,
    val differentiatorMap: Map<RDViewControllerId, RDViewControllerId>,
    val toReleaseViewControllerResources: RDViewControllerId? = null,
    val backendUrl: String = "place_holder",
    val showDemoLoading: Boolean = false,
    /** Non-null means demo loading failed. */
    val demoLoadingFailed: String? = null,
    /** True while local-only migration is running. */
    val showLocalOnlyMigration: Boolean = false,
    /** Progress of the local-only migration. */
    val localOnlyMigrationProgress: Int = 0,
    /** Total for the local-only migration progress. */
    val localOnlyMigrationTotal: Int = 0,
    /** Non-null means local-only migration failed. */
    val localOnlyMigrationFailed: String? = null,
    /** When true, the app should navigate to the main screen. */
    val navigateToMain: Boolean = false,
    /** True while local-only setup is loading. */
    val showLocalOnlySetupLoading: Boolean = false
): RDState()
