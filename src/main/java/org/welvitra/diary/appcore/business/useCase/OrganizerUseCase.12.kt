package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.Entity
import entity.support.Item
import entity.support.ui.UIHabit
import entity.support.ui.UIProject
import entity.support.ui.UITemplate
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.organizing.GetOrganizerManagerViewContent
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import ui.OrganizerManagerContent
import ui.OrganizerManagerView

class OrganizerUseCase {
    class LoadForManager(val view: OrganizerManagerView, val limit: Long, val textSearch: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // Started goes out before any loading, so a failure further on yields Started followed
            // by Error, never Success.
            emit(Started(view, limit, textSearch))
            val content = GetOrganizerManagerViewContent(view, textSearch, limit, repositories).run()
            // Success repeats view, limit and textSearch, so the result carries the request it
            // answers.
            emit(Success(content, view, limit, textSearch))
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
        class Started(val view: OrganizerManagerView, val limit: Long, val textSearch: String): UseCaseResult
        class Success(val content: OrganizerManagerContent, val view: OrganizerManagerView, val limit: Long, val textSearch: String): SuccessResult
    }

    data class LoadGallery(val item: Item<Entity>, val repositories: Repositories): UseCase() {
        /**
         * The three queries run one after another; an exception in any of them becomes Error, so
         * no partial Success is emitted.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Projects are only gathered for labels, areas and people
            val projects = when (item.model){
                LabelModel, AreaModel, PersonModel -> {
                    val projects = repositories.projects.queryDeprecated(OldQuerySpec.itemsOf(item))
                    // coroutineScope returns only after every child coroutine started by the
                    // conversion finishes, and rethrows the first child failure.
                    coroutineScope { projects.toUiProjects(repositories) }
                }
                else -> emptyList()
            }
            // Habits and templates are gathered for every model, unlike projects, which are empty
            // for other models.
            val habits = repositories.habits.queryDeprecated(OldQuerySpec.itemsOf(item)).let { habits ->
                coroutineScope { habits.toUiHabits(repositories) }
            }
            val templates = repositories.templates.queryDeprecated(OldQuerySpec.itemsOf(item)).let { templates ->
                coroutineScope { templates.toUiTemplates(repositories) }
            }
            Success(projects, habits, templates)
        }

        class Error(error: Throwable): ErrorResult(error)
        class Success(val projects: List<UIProject>, val habits: List<UIHabit>, val templates: List<UITemplate>): SuccessResult
    }
}
