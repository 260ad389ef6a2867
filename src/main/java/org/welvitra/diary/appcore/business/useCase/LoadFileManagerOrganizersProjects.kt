/*
 * Turns project entities into UI projects concurrently: one async conversion per entity starts in
 * the caller's scope, and all of them are awaited together.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Project
import entity.support.ui.UIProject
import entity.support.ui.toUIProject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private class LoadFileManagerOrganizersProjects (projectEntities: List<Project>, organizers: OrganizerUseCase.LoadFileManagerOrganizers){
    private val organizers = organizers
    private val projectEntities = projectEntities
    //****** load projects
    suspend operator fun invoke(scope: CoroutineScope): List<UIProject> {
        // Each conversion reads the organizer use case's repositories, and awaitAll returns the
        // results in input order or throws if any task fails.
        return projectEntities.map { scope.async {
            it.toUIProject(organizers.repositories, false)
        } }.awaitAll()
    }
}
