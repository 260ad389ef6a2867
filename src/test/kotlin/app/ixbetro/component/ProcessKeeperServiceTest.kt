/*
 * Checks the path from the ProcessKeeper in the app's Kodein container to ProcessKeeperService.
 * Registering a running timer task starts the service. The service, built from that start intent,
 * posts a foreground notification whose text is the task's title. Completing the task stops the
 * service. Robolectric records started services instead of running them, so the intent is taken
 * from the application's shadow and replayed into a Robolectric-built service.
 */
package app.ixbetro.component

import android.app.Application
import app.ixbetro.MyApplication
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.toRD

/** A running timer keeps the process alive: the program's ProcessKeeper hands the task to ProcessKeeperService, which shows it in the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProcessKeeperServiceTest {

    @Test
    fun aRunningTimerStartsTheServiceInTheForegroundWithItsNotificationAndStoppingItEndsTheService() {
        val app: Application = RuntimeEnvironment.getApplication()
        val keeper = AppCoordinator.injectorProvider.kodein.instance<ProcessKeeper>()
        // An executing timer with a 65-second span (65_000 ms) that began now; the nulls, empty
        // map and false leave the other fields unset.
        val executing = RDTimerState.Active.Execute.Executing(null, null, null, mapOf(), false, TimeSpan(65_000.0).toRD(), DateTime.now().toRD())
        val task = BackgroundTaskInfo.TimerRunning(executing, null, "Deep work")

        // Registering the task is what makes the keeper request the service start read on the next
        // line.
        keeper.registerOrSet(task)
        val started = shadowOf(app).nextStartedService
        assertEquals(ProcessKeeperService::class.java.name, started.component?.className)
        // startCommand(0, 1) passes no flags and start id 1, as the system would for a first
        // start.
        val service = Robolectric.buildService(ProcessKeeperService::class.java, started).create().startCommand(0, 1).get()
        // assertNotNull fails the test when no foreground notification was posted; the value is
        // then read again for use.
        val notification = assertNotNull(shadowOf(service).lastForegroundNotification).let { shadowOf(service).lastForegroundNotification }
        // "android.text" is the notification extra for content text, so the task's title must
        // appear as that text.
        assertEquals("Deep work", notification.extras.getCharSequence("android.text").toString())

        // Completion uses the same id and task that were registered, which is what leads to the
        // stop request checked next.
        keeper.completed(task.id, task)
        assertEquals(ProcessKeeperService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
