package app.ixbetro.ixbetro.screen.frontPage

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.di.QuickEntryModule
import app.ixbetro.ixbetro.di.RemoveAdsChallengeModule
import app.ixbetro.ixbetro.di.TimelineModule
import app.ixbetro.ixbetro.di.TodosOfTheDayModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseViewController
import app.ixbetro.ixbetro.screen.quickEntry.QuickEntryViewController
import app.ixbetro.ixbetro.screen.removeAdsChallenge.RemoveAdsChallengeViewController
import app.ixbetro.ixbetro.screen.timeline.TimelineViewController
import app.ixbetro.ixbetro.screen.todosOfTheDay.TodosOfTheDayViewController
import javax.inject.Inject
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageEvent
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageStringsHelper
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState
import org.welvitra.diary.utils.extensionFunction.injector as appInjector
import org.joda.time.DateTime

class FrontPageViewController(
        override val screenId: String,
        val detailItem: Item<out DetailItem>?,
        communication: Communication
): BaseViewController<FrontPageViewState, FrontPageCoordinator, FrontPageEvent, FrontPageInjector>(communication) {

    companion object {
        const val screenType = "FrontPage"
    }

    /**
     * Filled in during injection; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var quickEntry: QuickEntryViewController

    @Inject lateinit var removeAdsChallenge: RemoveAdsChallengeViewController

    @Inject lateinit var timelineViewController: TimelineViewController

    @Inject lateinit var todosOfTheDayViewController: TodosOfTheDayViewController

    /**
     * Constructor properties such as screenId and detailItem are assigned before init blocks run,
     * so they already hold their values when injection reads them here.
     */
    init {
        setupInjection()
    }

    override fun buildInjector(injector: UserScopeInjector): FrontPageInjector {
        // The component and the front page module use the app-wide injector; the timeline uses the given one
        return DaggerFrontPageInjector.builder()
                .userScopeInjector(appInjector)
                .frontPageModule(FrontPageModule(appInjector))
                .timelineModule(TimelineModule(
                        parentScreenId = screenId,
                        injector = injector,
                        querySpec = if (detailItem != null) {
                            // A non-null detailItem narrows the timeline query to that item; null
                            // falls back to a default QuerySpec with no item.
                            QuerySpec(detailItem)
                        } else QuerySpec(),
                        communication = communication
                ))
                .todosOfTheDayModule(TodosOfTheDayModule(
                        parentScreenId = screenId,
                        year = DateTime(),
                        parent = detailItem,
                        todoStatuses = listOf(ToWrite),
                        communication = communication)
                )
                .quickEntryModule(QuickEntryModule(screenId, communication))
                .removeAdsChallengeModule(RemoveAdsChallengeModule(screenId, communication))
                .build()
    }

    /**
     * Delegates entirely to FrontPageStringsHelper, so any new event type must be mapped there.
     */
    override fun convertToEvent(uiEvent: UIEvent): FrontPageEvent {
        return FrontPageStringsHelper.toEvent(uiEvent)
    }

    override fun inject(injector: FrontPageInjector) {
        injector.inject(this)
    }

    /**
     * Converts in two steps: the view state becomes render data with toRD, and that render data is
     * then turned into the map.
     */
    override fun FrontPageViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

}
