/*
 * Looks up the private labels whose parent is the given organizer, and can map them to UI labels.
 */
package operation.organizing

import data.repository.QuerySpec
import entity.Label
import entity.Organizer
import entity.support.Item
import entity.support.ui.UILabel
import entity.support.ui.toUIPrivateLabel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.NonEmptyList

data class GetPrivateLabelsOfOrganizer(
    val organizer: Item<Organizer>,
    val repositories: Repositories
): Operation {

    suspend fun run(): List<Label.Private> {
        val labels = repositories.labels
        // The parent spec gets a one-element list holding only this organizer.
        return labels.queryCast(QuerySpec.privateLabelsOfParent(NonEmptyList.of(organizer)))
    }

    suspend fun runForUI(): List<UILabel.Private> {
        // Each call reruns the query before converting.
        return run().map { it.toUIPrivateLabel(repositories) }
    }
}
