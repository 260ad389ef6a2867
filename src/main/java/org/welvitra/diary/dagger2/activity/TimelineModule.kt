/*
 * Builds a timeline screen whose behaviour is set through the module's constructor. All three
 * provided objects are activity-scoped: coordinator, view state and view controller. The
 * constructor's query spec is copied once with a page limit, and that copy feeds both the
 * coordinator's TimelineInfo and the view state, so both work from one spec. For rendering, the
 * view controller gets TimelineViewTypeResolver to map each item to an Int and the inner factory
 * to turn that Int into an inflated view holder. The numbering in the two must stay in step.
 */
package org.welvitra.diary.dagger2.activity

import android.view.ViewGroup
import com.gojuno.koptional.Optional
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.SwatchExtractorImpl
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.presentation.feature.timeline.EntriesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineInfo
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineResultComposer
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.ad.AndroidAdsProvider
import org.welvitra.diary.feature.adapter.timeline.CommentTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.CommentUnderCommentableTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.DateTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.EntryNoTitleTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.EntryTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.NoteTimelineViewHolder
import org.welvitra.diary.feature.adapter.timeline.TodayTimelineHabitTrackerViewHolder
import org.welvitra.diary.feature.adapter.timeline.TodoSectionTimelineViewHolder
import org.welvitra.diary.feature.timeline.TimelineViewController
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.utils.extensionFunction.inflateView

/**
 * Defaults are: query on start, no ads, picking mode allowed, today habit tracker shown, and no
 * swatch stream. A null swatchUpdated is handed unchanged to every holder that takes one.
 */
@Module
class TimelineModule(val injector: UserScopeInjector,
                     val querySpec: QuerySpec,
                     val queryOnStart: Boolean = true,
                     val canDisplayAds: Boolean = false,
                     val allowPickingMode: Boolean = true,
                     val withTodayHabitTracker: Boolean = true,
                     val swatchUpdated: Observable<Optional<Swatch>>? = null) {

    /**
     * copy keeps every other field of querySpec and replaces only limit. For example, a spec with
     * limit 50 yields one with limit 20. It is computed once per module, so the coordinator and
     * view state receive the same instance.
     */
    private val pagedQuerySpec: QuerySpec = querySpec.copy(limit = 20)

    @Provides
    @ActivityScope
    internal fun timelineCoordinator(
            preference: Preference, photosDownloader: PhotosDownloader, viewState: TimelineViewState,
            schedulers: Schedulers, photoStorage: PhotoStorage, repositories: Repositories
    ): TimelineCoordinator {
        // queryOnStart and canDisplayAds reach the coordinator only through TimelineInfo. The
        // reminder scheduler comes from the user-scope injector instead of a graph parameter.
        // SwatchExtractorImpl and AndroidAdsProvider are passed as objects.
        return TimelineCoordinator(
                timelineInfo = TimelineInfo(
                        pagedQuerySpec,
                        queryOnStart,
                        canDisplayAds
                ),
                entryRepository = repositories.entries,
                viewState = viewState,
                eventComposer = EntriesListEventComposer(
                        viewState = viewState,
                        repositories = repositories,
                        photoStorage = photoStorage,
                        preference = preference,
                        photosDownloader = photosDownloader,
                        swatchExtractor = SwatchExtractorImpl,
                        adsProvider = AndroidAdsProvider,
                        schedulers = schedulers,
                        reminderScheduler = injector.reminderScheduler()
                ),
                resultComposer = TimelineResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun timelineViewState(): TimelineViewState {
        // withTodayHabitTracker and allowPickingMode come from the constructor, and the third
        // argument is fixed to false for every timeline built by this module.
        return TimelineViewState(
                pagedQuerySpec,
                withTodayHabitTracker,
                false,
                allowPickingMode
        )
    }

    @Provides
    @ActivityScope
    fun timelineViewController(
            photoStorage: PhotoStorage, coordinator: TimelineCoordinator, viewState: TimelineViewState
    ): TimelineViewController {
        // provideItemType and provideViewHolderFromType must agree. Every Int the resolver returns
        // needs a matching case in the factory.
        return TimelineViewController(
                provideItemType = TimelineViewTypeResolver,
                provideViewHolderFromType = TimelineViewHolderFactory(photoStorage),
                coordinator = coordinator,
                viewState = viewState
        )
    }

    /**
     * Implements the (ViewGroup, Int) function type the controller expects. Being an inner class,
     * it reads swatchUpdated from the enclosing module instance rather than taking it as a
     * parameter.
     */
    inner class TimelineViewHolderFactory(private val photoStorage: PhotoStorage) : (ViewGroup, Int) -> ViewHolder.Normal<Timeline> {

        override fun invoke(parent: ViewGroup, viewType: Int): ViewHolder.Normal<Timeline> {
            return when (viewType) {
                // Type 0 is the only holder given photoStorage.
                0 -> {
                    EntryTimelineViewHolder(
                            parent.inflateView(R.layout.item_entry_card_full_constraint),
                            photoStorage = photoStorage,
                            swatchUpdated = swatchUpdated
                    )

                }
                1 -> {
                    EntryNoTitleTimelineViewHolder(
                            parent.inflateView(R.layout.item_entry_card_no_title),
                            swatchUpdated = swatchUpdated
                    )
                }
                // Uses the same holder class as type 1; only the inflated layout differs.
                2 -> EntryNoTitleTimelineViewHolder(
                        parent.inflateView(R.layout.item_entry_card_no_title_no_photo),
                        swatchUpdated = swatchUpdated
                )
                3 -> {
                    DateTimelineViewHolder(
                            parent.inflateView(R.layout.item_date_timeline),
                            swatchUpdated = swatchUpdated
                    )
                }
                4 -> {
                    NoteTimelineViewHolder(
                            parent.inflateView(R.layout.item_note_card),
                            swatchUpdated = swatchUpdated
                    )
                }
                // Both comment holders, types 5 and 6, receive only the inflated view and no
                // swatch stream.
                5 -> {
                    CommentTimelineViewHolder(
                            parent.inflateView(R.layout.item_comment_timeline)
                    )
                }
                6 -> {
                    CommentUnderCommentableTimelineViewHolder(
                            parent.inflateView(R.layout.item_comment_under_commentable_timeline)
                    )
                }
                7 -> {
                    TodoSectionTimelineViewHolder(
                            parent.inflateView(R.layout.item_todo_section_timeline),
                            swatchUpdated = swatchUpdated
                    )

                }
                // The view is passed by name as itemView, unlike the other holders, which take it
                // positionally.
                8 -> {
                    TodayTimelineHabitTrackerViewHolder(
                            itemView = parent.inflateView(R.layout.item_today_habit_tracker),
                            swatchUpdated = swatchUpdated

                    )
                }
                else -> throw IllegalArgumentException("timeline for type: $viewType")
            }
        }

    }

}
