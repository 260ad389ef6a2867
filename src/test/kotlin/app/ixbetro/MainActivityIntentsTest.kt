/*
 * Checks that MainActivity turns the intent it starts or is re-delivered with into its
 * startScreenInfo. It also checks that each NavigationCommand survives the trip through an intent:
 * forConfigs packs it, and it is read back through getViewInfo, the serializer and
 * toMainViewConfigs.
 */
package app.ixbetro

import android.content.Intent
import entity.support.Item
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import presentation.NavigationCommand
import presentation.screen.main.MainViewConfigs
import serializable.MainViewConfigsSerializable

/** The intents that open the program: shares from other apps, and those its popups, widgets and notifications make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MainActivityIntentsTest {

    /**
     * Only EXTRA_TEXT carries the shared content, with the type set to plain text.
     */
    private fun share(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    @Test
    fun sharedTextStartsANewTimelineItemAtLaunchAndWhileRunningAPlainLaunchOpensTheMainView() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, share("Buy milk")).setup()
        assertEquals(MainViewController.withCommand(NavigationCommand.AddTimelineItem(NewItemInfo(text = "Buy milk"))), controller.get().startScreenInfo)
        // newIntent re-delivers to the same running activity, so startScreenInfo must follow the
        // second share and not keep the launch's.
        controller.newIntent(share("Call Anna"))
        assertEquals(MainViewController.withCommand(NavigationCommand.AddTimelineItem(NewItemInfo(text = "Call Anna"))), controller.get().startScreenInfo)

        // A separate activity started with plain ACTION_MAIN carries no command.
        val plain = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        assertEquals(MainViewController.justLaunch(), plain.startScreenInfo)
    }

    @Test
    fun theCommandAnIntentCarriesReachesTheMainViewWithAllItsFields() {
        // The share popup's new task: the first line is the title, the rest the text.
        // (A null list of completion actions arrives as an empty one: NewItemInfoSerializable.toNewItemInfo.)
        val (title, text) = NewItemInfo.titleAndTextFromSharingText("  Buy milk \n2 litres\nsemi-skimmed")
        // One command of each kind, with null, fractional and flag fields and a url with a query
        // string, so any field the round trip drops or changes breaks equality.
        val commands = listOf(
            NavigationCommand.AddTask(NewItemInfo(title = title, text = text, actions = emptyList())),
            NavigationCommand.ShowView(NoteViewController.newTextNote(NewItemInfo(title = "Trip"))),
            NavigationCommand.AddHabitRecordCompletions("habit-1", DateTimeDate(3, 1, 2025)),
            NavigationCommand.PickSchedulerForAddingPlannerItem("habit-2", DateTimeDate(4, 1, 2025), null, 2.5),
            NavigationCommand.ViewEntity(Item(HabitModel, "habit-3"), isQuick = true),
            NavigationCommand.AddTrackingRecord("tracker-1"),
            NavigationCommand.LaunchUrl("https://example.org/a?b=c"),
        )
        for (command in commands) {
            // The application serves only as the context forConfigs needs; the intent is built and
            // read, never started.
            val intent = MainActivity.forConfigs(RuntimeEnvironment.getApplication(), MainViewConfigs(command))
            // As MainViewController reads its configs.
            val configs = intent.extras!!.getViewInfo()!!.getConfigs(MainViewConfigsSerializable.serializer()).toMainViewConfigs()
            // This rests on MainViewConfigs' equals, so a lost or altered field fails the loop on
            // that command.
            assertEquals(MainViewConfigs(command), configs)
        }
        // The first line is trimmed ("  Buy milk " becomes "Buy milk"), and the remaining lines
        // are kept with their newline as the text.
        assertEquals("Buy milk" to "2 litres\nsemi-skimmed", title to text)
    }
}
