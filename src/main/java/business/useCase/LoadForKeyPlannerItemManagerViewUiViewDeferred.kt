/*
 * Builds the UI view by converting the use case's view with its repositories.
 */
package business.useCase

import ui.toUI

internal suspend fun ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.uiViewDeferred() =
    view.toUI(repositories)
