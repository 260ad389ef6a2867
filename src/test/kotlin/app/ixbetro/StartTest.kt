package app.ixbetro

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartTest {
    @Test
    fun startsOnTheScreenItsIntentNames() {
        val context = RuntimeEnvironment.getApplication()
        val intent: Intent = MainActivity.viewHabit(context, "habit-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(MainViewController.justLaunch(EditHabitViewController.editScreenInfo("habit-1")), activity.startScreenInfo)
    }
}
