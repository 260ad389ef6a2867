/*
 * Robolectric tests of PopupDialogActivity's Compose content. The helpers find the Compose root
 * inside the window's view tree and pick semantics nodes by their text. One test types a title and
 * presses the add button. One shares a file from a content provider and checks that the read
 * happens off the main thread. One checks that a new intent leaves files already handed to the
 * save flow in place.
 */
package app.ixbetro.ui.popup

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ixbetro.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The popup, drawn with Compose outside Flutter, as the `ixbetro.ADD_TO_INBOX` action or another app's share opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PopupDialogActivityTest {

    /**
     * Depth-first: returns the view itself if it is a Compose root, otherwise the first root found
     * among its children, or null when the subtree has none.
     */
    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Merged semantics put a button's text on the clickable node itself, which lets the add button
     * be found by its label.
     */
    private fun RootForTest.nodes(): List<SemanticsNode> = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * single fails the test unless exactly one node's whole text list equals the label.
     */
    private fun List<SemanticsNode>.labelled(label: String) = single { it.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) == listOf(label) }

    @Test
    fun addToInboxShowsTheFieldsTakesTypedTextAndTheAddButtonClosesIt() {
        val intent = Intent(PopupDialogActivity.ACTION_ADD_TO_INBOX).setClass(RuntimeEnvironment.getApplication(), PopupDialogActivity::class.java)
        val activity = Robolectric.buildActivity(PopupDialogActivity::class.java, intent).setup().get()
        // Runs pending main-looper work so the first composition is done before the tree is read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView.composeRoot()!!

        // Sends the text through the field's SetText action, as typing would; the next idle lets
        // the change recompose before it is read back.
        root.nodes().labelled("Title").config[SemanticsActions.SetText].action!!(AnnotatedString("Buy milk"))
        ShadowLooper.idleMainLooper()
        assertEquals("Buy milk", root.nodes().labelled("Title").config[SemanticsProperties.EditableText].text)

        // Keeping only nodes with a Role separates the button from any other node that shows the
        // same text.
        root.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) != null }.labelled("Add to inbox").config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }

    /** The sending app's provider of a shared file; it notes, for each read, whether the main thread made it. */
    class SendingAppFiles : ContentProvider() {
        /**
         * A blocking queue, so the test thread can wait for a read made on another thread.
         */
        val readOnMain = LinkedBlockingQueue<Boolean>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
            // Records true only when the query runs on the main looper.
            readOnMain += Looper.myLooper() == Looper.getMainLooper()
            // Returns no cursor, so the popup's read finds nothing; only the thread it ran on
            // matters here.
            return null
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun aSharedFileIsReadOffTheMainThread() {
        // Registers the provider under the authority used by the shared URI below, so the popup's
        // read reaches it.
        val provider = Robolectric.setupContentProvider(SendingAppFiles::class.java, "sender.files")
        val intent = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://sender.files/clip.mp4"))
            .setClass(RuntimeEnvironment.getApplication(), PopupDialogActivity::class.java)
        // Created only: shown, the loading spinner's endless animation would keep the paused main looper busy.
        Robolectric.buildActivity(PopupDialogActivity::class.java, intent).create()

        // poll waits up to 10 seconds; the !! fails the test if no read came in that time, and
        // false means the read ran off the main thread.
        assertFalse(provider.readOnMain.poll(10, TimeUnit.SECONDS)!!)
    }

    @Test
    fun aNewIntentKeepsTheCopiesAlreadyHandedToTheSaveFlow() {
        val intent = Intent(PopupDialogActivity.ACTION_ADD_TO_INBOX).setClass(RuntimeEnvironment.getApplication(), PopupDialogActivity::class.java)
        val controller = Robolectric.buildActivity(PopupDialogActivity::class.java, intent).setup()
        val activity = controller.get()
        // A shared file's eager copy, as resolveAndCopy records it, then handed to the save flow as ShareToApp does.
        val copy = File(activity.cacheDir, "popup_share_photo.jpg").apply { writeText("photo") }
        // Reflection reaches the activity's private list, recording the copy as resolveAndCopy
        // would.
        ReflectionHelpers.getField<MutableList<File>>(activity, "tempFilesToCleanIfDismissed").add(copy)
        // Marks the listed files as handed over before the new intent arrives.
        activity.markTempFilesTransferred()

        // Delivers a copy of the same intent; idling runs whatever the activity schedules in
        // response.
        controller.newIntent(Intent(intent))
        ShadowLooper.idleMainLooper()
        // The copy must still be on disk after the new intent has been handled.
        assertTrue(copy.exists())
    }
}
