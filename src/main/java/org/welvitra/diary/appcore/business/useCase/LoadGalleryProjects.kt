package org.welvitra.diary.appcore.business.useCase

import entity.Project
import entity.support.ui.UIProject
import entity.support.ui.toUIProject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Convert gallery project entities to [UIProject]s, in parallel.
 *
 * One child coroutine is launched per entity via `async`, with `awaitAll()` collecting the
 * results. The returned list preserves the input order of [projectEntities].
 *
 * The UI models are built via `toUIProject(repositories)`.
 */
internal suspend fun OrganizerUseCase.LoadGallery.loadGalleryProjects(
    projectEntities: List<Project>
): List<UIProject> = coroutineScope {
    // If any conversion throws, coroutineScope cancels the other children and rethrows, so no
    // partial list is returned. Empty input yields an empty list.
    projectEntities
        .map { project -> async { project.toUIProject(repositories) } }
        .awaitAll()
}
