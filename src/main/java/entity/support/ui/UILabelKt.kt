/*
 * Converts domain labels into their UI forms and derives the organizer list for a UI descriptor.
 * toUILabel computes the optional detail data (quick accesses and attachments) once, then branches
 * on Global versus Private to resolve referenced items through the repositories. toUIPrivateLabel
 * reuses toUILabel and narrows its result. The organizers property reads back the resolved fields
 * of these UI objects.
 */
package entity.support.ui

import entity.Descriptor
import entity.Label
import entity.Organizer
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUI
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.core.data.Repositories
import value.OrganizerViewConfigs
import value.toUIIfDetail

/**
 * Organizers come from the concrete type: Private labels have exactly one, their parent, and
 * persons use tags instead of parents. Any other descriptor has none.
 */
val UIDescriptor<out Descriptor>.organizers: List<UIItem<Organizer>>
    get() {
        // In every branch that concatenates two lists, area items come first, followed by parents
        // or tags.
        return when (this) {
            is UILabel.Global -> {
                areas + parents
            }
            is UILabel.Private -> {
                listOf(parent)
            }
            is UIPerson -> {
                areas + tags
            }
            is UIPlace -> {
                areas + parents
            }
            else -> emptyList()
        }
    }

suspend fun Label.toUILabel(repositories: Repositories, detailed: Boolean = false): UILabel {
    // Quick accesses are only fetched when detailed is true; otherwise the UI label receives null,
    // not an empty list.
    val quickAccesses = if (detailed) {
        GetEmbeddedQuickAccessesOfParent(
                parent = this.toItem(),
                repositories = repositories
        ).runForUI()
    } else null
    val attachmentUIItems = attachments.toUIIfDetail(detailed, repositories)
    return when (this) {
        is Label.Global -> {
            // Area and label references are first wrapped as items of their model type, then each
            // list is resolved with one toUIItems call, and missing view configs fall back to
            // LabelModel defaults.
            UILabel.Global(
                    entity = this,
                    areas = (areas.map { it.toItem(AreaModel) }).toUIItems(repositories),
                    parents = (labels.map { it.toItem(LabelModel) }).toUIItems(repositories),
                    archived = archived,
                    quickAccesses = quickAccesses,
                    attachments = attachmentUIItems,
                    autoAddExclusions = autoAddExclusions,
                    viewConfigs = viewConfigs
                            ?: OrganizerViewConfigs.defaultValue(LabelModel)
            )
        }
        is Label.Private -> {
            UILabel.Private(
                    entity = this,
                    archived = archived,
                    parent = parent.toUI(repositories),
                    companions = companions.toUIItems(repositories),
                    quickAccesses = quickAccesses,
                    attachments = attachmentUIItems,
                    viewConfigs = viewConfigs
                            ?: OrganizerViewConfigs.defaultValue(LabelModel),
                    order = order
            )
        }
    }
}

suspend fun Label.Private.toUIPrivateLabel(repositories: Repositories, detailed: Boolean = false): UILabel.Private {
    // The cast holds because a Label.Private receiver takes the Private branch of toUILabel, which
    // builds a UILabel.Private.
    return toUILabel(repositories, detailed) as UILabel.Private
}
