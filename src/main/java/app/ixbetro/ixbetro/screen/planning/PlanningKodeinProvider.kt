package app.ixbetro.ixbetro.screen.planning

import app.ixbetro.ixbetro.di.NotesListKodeinModuleProvider
import app.ixbetro.ixbetro.di.PlanningCalendarKodeinModuleProvider
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import app.ixbetro.ixbetro.screen.planningCalendar.PlanningCalendarViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningCoordinator
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningEventComposer
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningResultComposer
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.joda.time.DateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * As a data class, equality comes only from viewId, the injector and the container, yet each
 * instance still builds its own container when it is constructed.
 */
data class PlanningKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val container: Item<out DetailItem>?
)  {

    /**
     * Overrides are refused both here and on each import, so a type bound twice fails while the
     * container is built instead of replacing the first binding.
     */
    val kodein = DI.direct(allowSilentOverride = false) {
        extend(viewsScopeInjector)
        import(NotesListKodeinModuleProvider(viewId, if (container == null) QueryBuilder.unArchivedViewableFromMainNotes() else QueryBuilder.unArchivedNotesFor(container)).kodeinModule, false)
        import(PlanningCalendarKodeinModuleProvider(viewId, container).kodeinModule, false)
        import(TodosOfTheDayKodeinModuleProvider(viewId, DateTime(), container,
                sectionTypes = listOf<TodoSectionType>(CheckToFinish, ForNoteItem)).kodeinModule, false)
        bind<PlanningViewState>() with singleton { PlanningViewState(this@PlanningKodeinProvider.container) }
        // The composers are built inline rather than bound, but they receive the same singleton
        // view state as the coordinator.
        bind<PlanningCoordinator>() with singleton { PlanningCoordinator(container = this@PlanningKodeinProvider.container,
                planningCalendarCoordinator = instance(),
                todosOfTheDayCoordinator = instance(),
                notesListCoordinator = instance(),
                repositories = instance(),
                viewState = instance(),
                eventComposer = PlanningEventComposer(
                        viewState = instance(),
                        preferenceEditor = instance()),
                resultComposer = PlanningResultComposer(viewState = instance())
                ) }
        // Here directDI is this container, so the child controllers resolve from the imported
        // modules.
        bind<NotesListViewController>() with singleton { NotesListViewController(viewId, directDI) }
        bind<PlanningCalendarViewController>() with singleton { PlanningCalendarViewController(viewId, directDI) }
        bind<TodosOfTheDayViewController>() with singleton { TodosOfTheDayViewController(viewId, directDI) }
        bind<PlanningViewController>() with singleton { PlanningViewController(
                viewId = viewId,
                notesListViewController = instance(),
                planningCalendarViewController = instance(),
                todosOfTheDayViewController = instance(),
                injector = directDI
        ) }
    }
}
