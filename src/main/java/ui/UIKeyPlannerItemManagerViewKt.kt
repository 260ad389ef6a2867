/*
 * Builds the UI form of a key planner item manager view, resolving organizer and blocks through
 * the repositories.
 */
package ui

import component.toUI
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable

suspend fun KeyPlannerItemManagerView.toUI(repositories: Repositories): UIKeyPlannerItemManagerView {
    // Arguments are positional, so their order must follow the constructor's field order.
    return UIKeyPlannerItemManagerView(
        organizer?.toUI(repositories),
        state?.toList(),
        range,
        priority?.toList(),
        block?.map { it.toUI(repositories) },
        toSerializable().stringify()
    )
}
