/*
 * Robolectric tests of what happens when MyApplication and MainActivity start. An activity opened
 * by a view-habit intent reports that habit's edit screen as its start screen. The start schedules
 * a widget refresh alarm for one minute past the coming midnight. An uncaught throwable still
 * reaches the default handler that was set before the start. The companion's @BeforeClass hook
 * installs that recording handler before any test builds the application, and @AfterClass puts the
 * JVM's own handler back.
 */
package app.ixbetro

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.ixbetro.widget.WidgetRefreshReceiver
import app.ixbetro.widget.WidgetRefreshScheduler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartTest {
    @Test
    fun startsOnTheScreenItsIntentNames() {
        val intent: Intent = MainActivity.viewHabit(RuntimeEnvironment.getApplication(), "habit-1")
        // setup() takes the activity through create, start and resume before its start screen info
        // is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The expected value wraps the edit screen for the same id in justLaunch, so the check
        // covers both the screen and how it is launched.
        assertEquals(MainViewController.justLaunch(EditHabitViewController.editScreenInfo("habit-1")), activity.startScreenInfo)
    }

    @Test
    fun theStartSchedulesTheWidgetRefreshAtOneMinutePastTheNextMidnight() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow returns the alarm that is due first; the !! fails the test when the start
        // scheduled none.
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        val now = System.currentTimeMillis()
        // A 00:01 trigger is never more than 24 hours and one minute away; for example, at 00:02
        // the next 00:01 lies 23 h 59 min ahead, inside the bound.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600_000L + 60_000L)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Calendar.getInstance reads the trigger in the default time zone, so hour 0, minute 1 and
        // second 0 mean 00:01:00 local time.
        assertEquals(listOf(0, 1, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        // The PendingIntent's shadow keeps the intent it wraps, so the test can check which
        // receiver and action the alarm would deliver.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(WidgetRefreshReceiver::class.java.name, fired.component?.className)
        assertEquals(WidgetRefreshScheduler.ACTION_WIDGET_REFRESH, fired.action)
    }

    @Test
    fun anUncaughtErrorReachesTheHandlerInstalledBeforeTheStart() {
        val error = Error("uncaught")
        // The thread sets no handler of its own, so the throwable goes to the default handler
        // chain; join waits for that to finish before the check.
        Thread { throw error }.apply { start(); join() }
        // assertSame requires the very same object, not just an equal one, as the last throwable
        // recorded.
        assertSame(error, reported.lastOrNull())
    }

    companion object {
        /**
         * Holds whatever default handler existed before the recording one, so restoreTheJvmHandler
         * can put it back.
         */
        private var jvmHandler: Thread.UncaughtExceptionHandler? = null
        /**
         * Shared by every test in the class; only the last entry is compared, so earlier entries
         * do no harm.
         */
        private val reported = mutableListOf<Throwable>()

        // Installed before the start: the program's handler keeps it as the previous one.
        @BeforeClass @JvmStatic
        fun recordUncaughtThrowables() {
            jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> reported += e }
        }

        @AfterClass @JvmStatic
        fun restoreTheJvmHandler() = Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }
}
