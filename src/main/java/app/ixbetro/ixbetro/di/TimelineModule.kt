/*
 * Wires up the timeline screen for Dagger by providing one view state, one coordinator and one
 * view controller per screen scope. The view state is built first and the same instance is handed
 * to both the coordinator and the controller, so they share its state. Both the view state and the
 * coordinator get the query spec with its displaying limit set to 20. Services such as photo
 * storage, preferences and schedulers come from the injector, because the module implements
 * UserScopeInjector by delegating to it.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.timeline.TimelineViewController

import com.gojuno.koptional.Optional

import dagger.Module
import dagger.Provides

import io.reactivex.Maybe
import io.reactivex.Observable

import org.welvitra.diary.appcore.component.AdsProvider
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.presentation.feature.timeline.EntriesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineInfo
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineResultComposer
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState

@Module
class TimelineModule(
        val parentScreenId: String,
        val injector: UserScopeInjector,
        val querySpec: QuerySpec,
        val queryOnStart: Boolean = true,
        val canDisplayAds: Boolean = false,
        val allowPickingMode: Boolean = true,
        val withTodayHabitTracker: Boolean = true,
        val swatchUpdated: Observable<Optional<Swatch>>? = null,
        val communication: Communication

) : UserScopeInjector by injector {

    /**
     * Computed once at construction, so the view state and TimelineInfo always carry the same
     * limited spec.
     */
    private val querySpecWithLimit: QuerySpec = querySpec.copy(displayingLimit = 20)

    @ScreenScope
    @Provides
    fun viewState(): TimelineViewState {
       // displayAds is fixed at false here; canDisplayAds only reaches the coordinator through
       // TimelineInfo.
       return TimelineViewState(querySpec = querySpecWithLimit,
                withTodayHabitTracker = withTodayHabitTracker,
                displayAds = false,
                canSwitchRecordLayoutTemporary = allowPickingMode)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: TimelineViewState, repositories: Repositories): TimelineCoordinator {
        // queryOnStart and canDisplayAds come straight from the constructor arguments.
        val info = TimelineInfo(querySpecWithLimit, queryOnStart, canDisplayAds)

        return TimelineCoordinator(info, repositories.entries,
                viewState,
                eventComposer = EntriesListEventComposer(viewState, repositories, photoStorage(), preference(), photosDownloader(), swatchExtractor(), object : AdsProvider {
                    // Emits no ad and completes at once, so this composer never gets an ad from
                    // this provider.
                    override fun getAd(): Maybe<Any> = Maybe.empty()
                }, schedulers(), reminderScheduler()),
                resultComposer = TimelineResultComposer(viewState))
    }

    /**
     * The controller id adds a suffix to the parent id, so "home" becomes "homeTimeline".
     */
    @Provides
    @ScreenScope
    fun viewController(coordinator: TimelineCoordinator, viewState: TimelineViewState): TimelineViewController
            = TimelineViewController(parentScreenId + "Timeline", viewState, coordinator, communication)
}
