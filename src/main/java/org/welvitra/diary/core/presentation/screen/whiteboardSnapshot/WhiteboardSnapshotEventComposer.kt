/*
 * Maps each screen event to the use cases that carry it out. Every use case targets the snapshot
 * item named by configs.snapshotId and takes its repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import presentation.screen.whiteboardSnapshot.WhiteboardSnapshotConfigs
import utils.getRepositories

class WhiteboardSnapshotEventComposer(
    val viewState: WhiteboardSnapshotViewState,
    val configs: WhiteboardSnapshotConfigs,
    val injector: DirectDI,
): EventComposer<WhiteboardSnapshotEvent> {
    override fun toUseCase(event: WhiteboardSnapshotEvent): List<UseCase> {
        return when (event) {
            // Load and refresh build the same load use case, and the triggering event is passed
            // along with it.
            LoadEvent, RefreshEvent -> listOf(
                EntityUseCase.Load(
                    item = Item(SnapshotModel, configs.snapshotId),
                    repositories = injector.getRepositories(),
                    event = event
                )
            )
            // Delete builds a delete use case for the same item, and unlike load it is given no
            // event.
            DeleteEvent -> listOf(
                EntityUseCase.Delete(
                    item = Item(SnapshotModel, configs.snapshotId),
                    repositories = injector.getRepositories(),
                )
            )
        }
    }
}
