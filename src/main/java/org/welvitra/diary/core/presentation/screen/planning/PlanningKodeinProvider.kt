package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.notesList.NotesListCoordinator
import org.welvitra.diary.core.presentation.screen.notesList.NotesListKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.notesList.NotesListViewController
import org.welvitra.diary.core.presentation.screen.planningCalendar.PlanningCalendarCoordinator
import org.welvitra.diary.core.presentation.screen.planningCalendar.PlanningCalendarKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.planningCalendar.PlanningCalendarViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayViewController
import org.joda.time.DateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Equality covers only the three constructor values, because the DI built in the body is left out
 * of equals and hashCode.
 */
data class PlanningKodeinProvider(
    val info: ViewInfo,
    val injector: DirectDI,
    val container: Item<DetailItem>?
) {
    /**
     * Returns the same DirectDI on every call; it is built when the provider is constructed, not
     * on the first call.
     */
    fun getKodein(): DirectDI = kodein
    /**
     * This must stay declared above kodein, because initializers run top to bottom and the builder
     * reads this id at once.
     */
    private val notesListViewId = info.generateChildViewIdOfType("NotesList")
    private val kodein = DI.direct {
        // Inherits the parent bindings; false forbids overriding them, so rebinding a type the
        // injector already has fails during construction.
        extend(injector, false)

        val query: QuerySpec = if (container != null) {
            QueryBuilder.unArchivedNotesFor(container)
        } else {
            QueryBuilder.unArchivedViewableFromMainNotes()
        }
        import(NotesListKodeinModuleProvider(notesListViewId, info.viewId, query).kodeinModule)
        import(PlanningCalendarKodeinModuleProvider(info.viewId, container).kodeinModule)
        import(TodosOfTheDayKodeinModuleProvider(
            info.generateChildViewIdOfType("TodosOfTheDay"),
            info.viewId,
            DateTime(),
            container,
            sections = listOf(
                CheckToFinish,
                ForNoteItem
            )
        ).kodeinModule)

        bind<PlanningViewState>() with singleton {
            PlanningViewState()
        }
        // The untyped instance() calls resolve from the constructor's parameter types, and the
        // event composer gets this same DI through directDI.
        bind<PlanningCoordinator>() with singleton {
            PlanningCoordinator(
                this@PlanningKodeinProvider.container,
                instance<PlanningCalendarCoordinator>(),
                instance<TodosOfTheDayCoordinator>(),
                instance<NotesListCoordinator>(),
                instance<Repositories>(),
                instance(),
                eventComposer = PlanningEventComposer(instance(), directDI),
                resultComposer = PlanningResultComposer(instance())
            )
        }
        bind<PlanningCalendarViewController>() with singleton {
            PlanningCalendarViewController(info.viewId, directDI)
        }
        // Keys each child controller by a view id generated from this screen's info, so the
        // planning controller can reach its children by id.
        bind<PlanningViewController>() with singleton {
            PlanningViewController(
                info.viewId,
                hashMapOf(
                    notesListViewId to instance<NotesListViewController>(),
                    info.generateChildViewIdOfType("PlanningCalendar") to instance<PlanningCalendarViewController>(),
                    info.generateChildViewIdOfType("TodosOfTheDay") to instance<TodosOfTheDayViewController>()
                ),
                directDI
            )
        }
    }
}
