/*
 * Builds a real FrontPageCoordinator on top of a real NewTimelineCoordinator and fires sort events
 * at it. The user DAO, repositories and backend are proxies that throw on any call, so the sort
 * change must not touch them. Robolectric runs the test with a plain Application. The coordinator
 * is bound to an empty event flow with a callback that ignores what it receives, and this binding
 * comes before any event is fired.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import android.app.Application
import component.architecture.TimelineScope
import component.backend.Backend
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineCoordinator
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineEventComposer
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineResultComposer
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewState
import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs
import java.lang.reflect.Proxy

/**
 * The front page turns the view's sort choice into the descending flag its state shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrontPageCoordinatorTest {

    /**
     * Builds an interface proxy whose every method throws UnsupportedOperationException with the
     * method's name.
     */
    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) })

    @Test
    fun choosingAscendingCreationOrderShowsTheTimelineAsNotDescending() {
        // The second argument is the same value that NewTimelineResultComposerTest reads back as
        // the state's limit.
        val timelineState = NewTimelineViewState(TimelineConfigs(TimelineScope.all()), 60)
        // The timeline's event composer gets an empty Kodein container, and any instance lookup on
        // it would throw. So the sort change needs nothing from DI.
        val timeline = NewTimelineCoordinator(timelineState, NewTimelineEventComposer(timelineState, DI {}.direct), NewTimelineResultComposer(timelineState))
        val state = FrontPageViewState(ViewControllerId("FrontPage", null), ViewControllerId("NewTimeline", null), ViewControllerId("Dashboard", null))
        val coordinator = FrontPageCoordinator(timeline, state,
            FrontPageEventComposer(state, stub(UserDAO::class.java), stub(Repositories::class.java), stub(Backend::class.java)), FrontPageResultComposer(state))
        coordinator.bindViewControllerSafe(emptyFlow()) {}

        // The state's flag is the negation of the event's flag: ascending true gives descending
        // false, and ascending false gives descending true.
        coordinator.fireEvent(ChangeTimelineSortEvent(dateCreatedAscending = true))
        assertEquals(false, state.sortDateCreatedDescending)
        coordinator.fireEvent(ChangeTimelineSortEvent(dateCreatedAscending = false))
        assertEquals(true, state.sortDateCreatedDescending)
    }
}
