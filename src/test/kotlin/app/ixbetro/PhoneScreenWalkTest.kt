/*
 * One test walks three natively drawn entry points in turn. First, MainActivity from the launcher
 * intent. Second, the add-to-inbox popup, whose Compose tree is read through its merged semantics
 * nodes. Third, a reminder that is scheduled through NotificationHelperAndroid, fired by calling
 * NotificationAlarmReceiver directly and laid out in a 328-wide frame. Helpers find the Compose
 * root, compute a view's offset in that frame and check that a box has size and lies within given
 * bounds. Taps count as taken when a button's click sends a broadcast to
 * NotificationActionReceiver.
 */
package app.ixbetro

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ixbetro.component.NotificationActionReceiver
import app.ixbetro.component.NotificationAlarmReceiver
import app.ixbetro.component.NotificationHelperAndroid
import app.ixbetro.ui.popup.PopupDialogActivity
import entity.EntityMetaData
import entity.LocalNotification
import entity.support.ScheduledItemIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.torsavan.diary.R
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * The ways in from the start that the program draws natively, on a phone of 360 by 740 dp (mdpi, so
 * 1 px is 1 dp), with native graphics: every control is shown with a size, on the screen, and takes
 * its touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreenWalkTest {
    /**
     * A getter, so it is read afresh on each use and returns the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Passes only for positive width and height, a start at or after 0,0 and an end within right
     * by bottom. For example, x 300 with width 70 fails against right 360, because 370 exceeds
     * 360. The message names the box so that a failure shows which control it was.
     */
    private fun assertShownWithin(name: String, x: Int, y: Int, width: Int, height: Int, right: Int, bottom: Int) =
        assertTrue("$name at [$x,$y ${width}x$height] in ${right}x$bottom", width > 0 && height > 0 && x >= 0 && y >= 0 && x + width <= right && y + height <= bottom)

    /**
     * Depth-first: the view itself if it is a Compose root, otherwise the first root found among
     * its children in order, or null when the tree has none.
     */
    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /** Lays a notification's custom view out as the shade does: 328 dp wide, at most [maxHeight] high. */
    private fun shade(views: RemoteViews, maxHeight: Int): View {
        // The frame plays the shade's parent, and RemoteViews.apply inflates the layout against
        // it.
        val frame = FrameLayout(app)
        frame.addView(views.apply(app, frame))
        // The width is fixed while the height may go up to maxHeight, so a layout that wants more
        // is held to maxHeight.
        frame.measure(View.MeasureSpec.makeMeasureSpec(328, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
        // Laid out at 0,0, so place() coordinates are relative to this frame.
        frame.layout(0, 0, 328, frame.measuredHeight)
        return frame
    }

    /**
     * Returns the view's offset from the outermost View ancestor, the frame from shade.
     */
    private fun View.place(): IntArray {
        var x = left; var y = top; var p = parent
        // The loop adds each ancestor's left and top while that ancestor itself has a View parent.
        // It stops at the frame, whose parent is not a View, so the frame's own 0,0 is left out.
        while (p is View && p.parent is View) { x += p.left; y += p.top; p = p.parent }
        return intArrayOf(x, y)
    }

    @Test
    fun fromTheStartEveryNativeWayInShowsItsControlsOnThePhoneAndTakesTheirTouch() {
        // The first screen, from the launcher: the Flutter surface fills the phone.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().visible().get()
        // The content view holds the activity's own views, excluding the window decor.
        val content = main.findViewById<View>(android.R.id.content)!!
        assertEquals(360, content.width)
        // Accepts any height from 600 up to the full 740, since the decor may take part of the
        // height.
        assertTrue(content.height in 600..740)

        // The launcher's shortcut (res/xml/shortcuts.xml): the add-to-inbox popup.
        val shortcut = Intent(PopupDialogActivity.ACTION_ADD_TO_INBOX).setClassName(app, PopupDialogActivity::class.java.name)
        // visible() attaches the window so that the Compose content can be composed and laid out.
        val popup = Robolectric.buildActivity(PopupDialogActivity::class.java, shortcut).setup().visible().get()
        // Runs the pending main-looper work so that composition and layout finish before the
        // semantics tree is read.
        ShadowLooper.idleMainLooper()
        // Fails here if the popup's decor view holds no Compose root.
        val root = popup.window.decorView.composeRoot()!!
        // Merged semantics fold a button's text into its clickable node, which the label lookup
        // below relies on.
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // A control is a node that accepts a click or text input.
        val controls = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null || it.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue(controls.size >= 2)
        // Every node with text and every control must lie within the 360 by 740 window.
        for (node in nodes.filter { it.config.getOrNull(SemanticsProperties.Text) != null || it in controls }) {
            // Bounds are in window pixels, which equal dp at mdpi; toInt truncates fractions.
            val b = node.boundsInWindow
            assertShownWithin("popup ${node.config.getOrNull(SemanticsProperties.Text)}", b.left.toInt(), b.top.toInt(), b.width.toInt(), b.height.toInt(), 360, 740)
        }
        // single fails unless exactly one control carries the text "Add to inbox". Its OnClick
        // action is invoked directly, as a tap would invoke it.
        controls.single { it.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) == listOf("Add to inbox") }.config[SemanticsActions.OnClick].action!!()
        // The click must close the popup.
        assertTrue(popup.isFinishing)

        // A reminder, as the program schedules it and its alarm posts it.
        val reminder = LocalNotification.Reminder.Regular(EntityMetaData.newEntity(false), dateTimeNow(), ScheduledItemIdentifier.Custom("todo-1"), "reminder-1", false, "Call the bank about the card")
        // Registering schedules an alarm rather than posting at once. Exactly one scheduled alarm
        // must target NotificationAlarmReceiver.
        NotificationHelperAndroid().registerToOSToNotify(reminder)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == NotificationAlarmReceiver::class.java.name }
        // The receiver is run directly with the alarm's saved intent, and exactly one notification
        // must then be posted.
        NotificationAlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val posted: Notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The collapsed view gets at most 64 dp and the expanded view at most 256.
        for ((views, maxHeight) in listOf(posted.contentView to 64, posted.bigContentView to 256)) {
            val shown = shade(views, maxHeight)
            assertEquals("Call the bank about the card", shown.findViewById<TextView>(R.id.reminder_title)!!.text.toString())
            for (id in listOf(R.id.reminder_title, R.id.reminder_subtitle, R.id.complete_button, R.id.dismiss_button)) {
                val view = shown.findViewById<View>(id)!!
                // Views the layout hides with GONE take no space, so they are not checked.
                if (view.visibility == View.GONE) continue
                val (x, y) = view.place()
                // The bounds are the frame's 328 by maxHeight, matching the frame-relative offsets
                // from place().
                assertShownWithin(app.resources.getResourceEntryName(id), x, y, view.width, view.height, 328, maxHeight)
                if (id == R.id.complete_button || id == R.id.dismiss_button) {
                    // performClick returns true only when a click listener ran. The most recent
                    // broadcast must then target NotificationActionReceiver.
                    assertTrue("${app.resources.getResourceEntryName(id)} takes a touch", view.performClick())
                    assertEquals(NotificationActionReceiver::class.java.name, shadowOf(app).broadcastIntents.last().component?.className)
                }
            }
        }
    }
}
