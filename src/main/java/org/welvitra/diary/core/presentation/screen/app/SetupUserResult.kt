package org.welvitra.diary.core.presentation.screen.app

/**
 * Outcome of setting up the signed-in user.
 */
sealed class SetupUserResult {
    /**
     * Each outcome is a singleton, so a when over all four needs no else.
     */
    object Proceeded : SetupUserResult()

    object ProceededIntoMigration : SetupUserResult()

    object BlockedExistingAccount : SetupUserResult()

    object AlreadyInProgress : SetupUserResult()
}
