package presentation.communication.renderData

import entity.support.id
import entity.support.ui.UIArea
import entity.support.ui.UIHabit
import entity.support.ui.UILabel
import serializable.intValue
import ui.UICompletableItemKPIInfo
import value.CompletableItemKPIInfo
import value.hasNumericTarget

/**
 * The numeric-target flag is read from all entity KPIs, including the self-linked ones that are
 * dropped from the rendered list.
 */
fun UIHabit.toRDUIHabit(): RDUIHabit {
    // Arguments are positional, so their order must match the RDUIHabit constructor exactly. A
    // null swatch throws here, and every subtask embedding must be a SubtaskNode or the cast
    // throws.
    return RDUIHabit(
            entity.toRDItem(),
            title,
            successSectionsCount,
            percentage?.base100Int,
            continuousSuccessCount,
            swatch!!.toRD(),
            entity.isFinished,
            entity.isPausedToday,
            pauseRange?.toRD(),
            organizers.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            state.toRD(),
            order,
            archived,
            attachments?.map { it.toRD() },
            viewConfigs.toRD(),
            quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            description,
            defaultTimeOfDay?.toRD(),
            finalizedAt?.toRD(),
            subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
            nextSubtask?.toRD(),
            dueDate?.toRD(),
            progress?.toRD(),
            null,
            startingDate?.toRD(),
            // KPIs that link back to this habit itself are left out
            kpis
                    .filterNot {
                        (it.info is UICompletableItemKPIInfo.LinkedItem) && (it.info as UICompletableItemKPIInfo.LinkedItem).item.id == entity.id
                    }
                    .map { it.toRD() },
            entity.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>().any { it.kpi.hasNumericTarget },
            entity.dayCompletionsGoal.toRD(),
            entity.endCondition.toRD(),
            entity.linkedCollections,
            linkedCollectionsDetail?.map { it.toRD() },
            entity.subtaskDisplayMode.intValue
    )
}

fun UILabel.toRDUILabel(): RDUILabel {
    // The when must cover both label kinds. Global carries areas and parents, while Private
    // carries a single parent, companions and an order.
    return when (this) {
        is UILabel.Global -> RDUILabel.Global(item = entity.toRDItem(),
                title = entity.title,
                areas = areas.map { it.toRD() },
                parents = parents.map { it.toRD() },
                autoAddExclusions = autoAddExclusions.map { it.toRD() },
                swatch = swatch?.toRD(),
                archived = archived,
                attachments = attachments?.map { it.toRD() },
                viewConfigs = viewConfigs.toRD(),
                quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() })
        is UILabel.Private -> RDUILabel.Private(item = entity.toRDItem(),
                title = entity.title,
                swatch = swatch?.toRD(),
                archived = archived,
                attachments = attachments?.map { it.toRD() },
                viewConfigs = viewConfigs.toRD(),
                quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
                parent = parent.toRD(),
                companions = companions.map { it.toRD() },
                autoAddExclusions = autoAddExclusions.map { it.toRD() },
                order = order)
    }
}

/**
 * Unlike habits, a missing swatch is allowed here and simply passes through as null.
 */
fun UIArea.toRDUIArea(): RDUIArea {
    return RDUIArea(item = entity.toRDItem(),
            title = entity.title,
            archived = archived,
            attachments = attachments?.map { it.toRD() },
            viewConfigs = viewConfigs.toRD(),
            quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            swatch = swatch?.toRD(),
            order = order,
            autoAddExclusions = autoAddExclusions.map { it.toRD() })
}
