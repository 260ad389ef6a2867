package app.ixbetro.ui.popup

import android.content.Intent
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

/** The add-to-inbox popup, drawn with Compose outside Flutter, as the `ixbetro.ADD_TO_INBOX` action opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PopupDialogActivityTest {

    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun RootForTest.nodes(): List<SemanticsNode> = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun List<SemanticsNode>.labelled(label: String) = single { it.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) == listOf(label) }

    @Test
    fun addToInboxShowsTheFieldsTakesTypedTextAndTheAddButtonClosesIt() {
        val intent = Intent(PopupDialogActivity.ACTION_ADD_TO_INBOX).setClass(RuntimeEnvironment.getApplication(), PopupDialogActivity::class.java)
        val activity = Robolectric.buildActivity(PopupDialogActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView.composeRoot()!!

        root.nodes().labelled("Title").config[SemanticsActions.SetText].action!!(AnnotatedString("Buy milk"))
        ShadowLooper.idleMainLooper()
        assertEquals("Buy milk", root.nodes().labelled("Title").config[SemanticsProperties.EditableText].text)

        root.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) != null }.labelled("Add to inbox").config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewIntentKeepsTheCopiesAlreadyHandedToTheSaveFlow() {
        val intent = Intent(PopupDialogActivity.ACTION_ADD_TO_INBOX).setClass(RuntimeEnvironment.getApplication(), PopupDialogActivity::class.java)
        val controller = Robolectric.buildActivity(PopupDialogActivity::class.java, intent).setup()
        val activity = controller.get()
        // A shared file's eager copy, as resolveAndCopy records it, then handed to the save flow as ShareToApp does.
        val copy = File(activity.cacheDir, "popup_share_photo.jpg").apply { writeText("photo") }
        ReflectionHelpers.getField<MutableList<File>>(activity, "tempFilesToCleanIfDismissed").add(copy)
        activity.markTempFilesTransferred()

        controller.newIntent(Intent(intent))
        ShadowLooper.idleMainLooper()
        assertTrue(copy.exists())
    }
}
