/*
 * Builds the pieces of one entity list screen for a given model and config: a view state, a
 * coordinator that holds that state, and a view controller that holds both. The state and
 * coordinator are created on first request and then cached, so every later call and every
 * controller built here shares the same two objects. The companion object maps a model object to
 * the matching list module and rejects any model it does not list.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Entity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EntitiesListModuleHelper<T: Entity>(
        val viewId: String,
        val parentViewId: String?,
        model: EntityModel<out T>,
        val configs: EntityListConfigs
) {
    /**
     * Turns the out-projected model into EntityModel<T> so it can be passed where the exact type
     * is required; generics are erased, so this cast makes no check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val model = model as EntityModel<T>


    /**
     * Null until the first viewState call, then kept for the life of this helper.
     */
    private var viewState: EntityListViewState<T>? = null

    /**
     * The di argument is not used here; the first call builds the state from viewId, the model and
     * the query spec and fixed size taken from configs.
     */
    fun viewState(di: DirectDI): EntityListViewState<T> {
        if (viewState == null) {
            viewState = EntityListViewState(viewId = viewId, model = model, configs.querySpec, configs.fixedSize)
        }
        return viewState!!
    }

    private var coordinator: EntityListCoordinator<T>? = null

    /**
     * Each viewState(di) call below returns the same cached state, so the coordinator and both
     * composers share one state; Repositories is looked up from di only on the first build.
     */
    fun coordinator(di: DirectDI): EntityListCoordinator<T> {
        if (coordinator == null) {

            coordinator = EntityListCoordinator(
                    configs = configs,
                    model = model,
                    viewState = viewState(di),
                    eventComposer = EntityListEventComposer(viewState(di), di.instance<Repositories>()),
                    resultComposer = EntityListResultComposer(viewState(di))
            )
        }
        return coordinator!!
    }

    /**
     * Builds a new controller on every call, but each one gets the cached state and coordinator.
     */
    fun viewController(di: DirectDI): EntityListViewController<T> {
        loge { "EntitiesListModule viewController: for $viewId" }
        return EntityListViewController(
                id = viewId,
                parentViewControllerId = parentViewId,
                viewState = viewState(di),
                coordinator = coordinator(di),
                injector = di
        )
    }

    companion object {
        /**
         * Picks by comparing model against each listed model object; for example NoteModel gives
         * an EntityListOfNoteModule built from the same view ids and configs, while any unlisted
         * model throws IllegalArgumentException naming that model.
         */
        fun<T: Entity> ofType(model: EntityModel<out T>, viewId: String, parentViewId: String?, configs: EntityListConfigs): EntityListModule {
            return when (model) {
                ActivityModel -> EntitiesListOfActivityModule(viewId, parentViewId, configs)
                ProgressModel -> EntitiesListOfProgressModule(viewId, parentViewId, configs)
                PhotoModel -> EntityListOfPhotoModule(viewId, parentViewId, configs)
                ReminderModel -> EntityListOfReminderModule(viewId, parentViewId, configs)
                TemplateModel -> EntityListOfTemplateModule(viewId, parentViewId, configs)
                TodoSectionModel -> EntityListOfTodoSectionModule(viewId, parentViewId, configs)
                NoteModel -> EntityListOfNoteModule(viewId, parentViewId, configs)
                CommentModel -> EntitiesListOfCommentModule(viewId, parentViewId, configs)
                HabitModel -> EntityListOfHabitModule(viewId, parentViewId, configs)
                TaskInfoModel -> EntitiesListOfTaskInfoModule(viewId, parentViewId, configs)
                TrackerModel -> EntityListOfTrackerModule(viewId, parentViewId, configs)
                TrackingRecordModel -> EntityListOfTrackingRecordModule(viewId, parentViewId, configs)
                PlaceModel -> EntityListOfPlaceModule(viewId, parentViewId, configs)
                else -> throw IllegalArgumentException("EntitiesListModuleHelper ofType: $model")
            }
        }
    }

}
