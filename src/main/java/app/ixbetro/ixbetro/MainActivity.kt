/*
 * Hosts the Flutter-based UI and decides which screen it opens first. The launching intent is
 * decoded by toViewControllerInfo and wrapped so Main is the root screen, then exposed through
 * startScreenInfo. A later intent replaces that start screen and is also sent to AppCoordinator as
 * a new launch request. Resume and pause report foreground and background changes to the
 * coordinator. The companion builds intents for particular screens by serializing a
 * ViewControllerInfo into the startScreen extra, which the same decoding path reads back.
 */
package app.ixbetro.ixbetro

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.ixbetro.ixbetro.android.BaseFlutterActivity

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController

import presentation.screen.main.MainViewConfigs

import serializable.toSerializable

class MainActivity: BaseFlutterActivity() {

    /**
     * Set in setup and replaced in onNewIntent; as a lateinit field, reading startScreenInfo
     * before either has run throws.
     */
    private lateinit var startScreen: ViewControllerInfo

    override fun setup(intent: Intent) {
        startScreen = intent.toViewControllerInfo(this).ensureMainViewIsRoot()
    }

    override fun onNewIntent(intent: Intent) {
        loge { "MainActivity onNewIntent: ${intent.extras}" }
        // The coordinator receives the info as decoded, while the stored start screen is the
        // Main-rooted form, so the two differ when the intent targets a screen other than Main.
        val viewInfo: ViewControllerInfo = intent.toViewControllerInfo(this)
        loge { "MainActivity onNewIntent: viewInfo: $viewInfo" }
        AppCoordinator.newLaunchRequest(viewInfo)
        startScreen = viewInfo.ensureMainViewIsRoot()
        super.onNewIntent(intent)
    }

    override val startScreenInfo: ViewControllerInfo get() {
        return startScreen
    }

    override fun onResume() {
        super.onResume()
        AppCoordinator.getInstance().appToForeground()
    }

    override fun onPause() {
        // Background is reported before the superclass pause, the reverse of onResume, where
        // foreground is reported after super.
        AppCoordinator.getInstance().appToBackground()
        super.onPause()
    }

    companion object {
        /**
         * Only the startScreen extra is written; Bundle.getViewInfo parses it back from the same
         * serializable form, so every screen reachable through these helpers must round-trip
         * through toSerializable and stringify.
         */
        fun forViewInfo(context: Context, viewInfo: ViewControllerInfo): Intent {
            val intent = Intent(context, MainActivity::class.java)
            val extras = Bundle()
            extras.startScreen = viewInfo.toSerializable().stringify()
            intent.putExtras(extras)
            return intent
        }

        fun forConfigs(context: Context, configs: MainViewConfigs) =
                forViewInfo(context, MainViewController.configs(configs))

        fun search(context: Context, item: Item<out Organizer>?) =
                forViewInfo(context, SearchViewController.info(item))

        fun viewHabit(context: Context, habitId: String) =
                forViewInfo(context, EditHabitViewController.editScreenInfo(habitId))

        /**
         * Planning and home tabs differ only in the MainViewController factory used: myDay versus
         * justLaunch.
         */
        fun mainPlanningTab(context: Context) = forViewInfo(context, MainViewController.myDay())
        fun mainHomeTab(context: Context) = forViewInfo(context, MainViewController.justLaunch())
        fun mainWithConfigs(context: Context, configs: MainViewConfigs) = forViewInfo(context, MainViewController.configs(configs))

        fun editNote(context: Context, noteId: String) =
                forViewInfo(context, NoteViewController.openNote(noteId, true))

        /**
         * A null newItemInfo becomes NewItemInfo.empty(), so the note screen always receives a
         * value; newListNote does the same.
         */
        fun newTextNote(context: Context, newItemInfo: NewItemInfo?) =
                forViewInfo(context, NoteViewController.newTextNote(newItemInfo ?: NewItemInfo.empty()))

        fun newListNote(context: Context, newItemInfo: NewItemInfo?) =
                forViewInfo(context, NoteViewController.newListNote(newItemInfo ?: NewItemInfo.empty()))

        fun viewDetailItem(context: Context, detailItem: Item<out Organizer>) =
                forViewInfo(context, OrganizerViewController.info(detailItem))
    }
}
