/*
 * Adds Markdown editing to an EditText. Buttons wrap the selection in emphasis markers or put a
 * bullet or quote marker at the start of the current line, and a text-change subscription keeps "
 * - " bullet lists going as the user types. Each formatting action first checks
 * PreferenceImpl.isPremium and otherwise shows an upgrade dialog. start must run before any button
 * edits text, because every action works on the stored editText. Edits made by code go through
 * makeChange, whose flag the subscription filters out. previousLength keeps the text length after
 * each handled event so deletions can be told from insertions.
 */
package org.welvitra.diary.ui.component.markdowns

import android.support.v4.app.FragmentActivity
import android.text.Editable
import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.disposables.Disposable
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.onClick

class MarkdownEditTextHelper(
        val activity: FragmentActivity,
        val photosButton: View?,
        val boldButton: View,
        val italicButton: View,
        val bullet: View,
        val strikethrough: View,
        val quote:View
) {
    /**
     * Bullet mode. bullet() and handleDashPrefix turn it on, and handleBulletEnter turns it off,
     * so lists only continue while it is true.
     */
    var onBullets: Boolean = false
    private var previousLength = 0
    private var makingChange = false
    internal var editText: EditText? = null
    private var disposable: Disposable? = null

    init {
        boldButton.onClick { bold() }
        italicButton.onClick { italic() }
        bullet.onClick {  bullet() }
        strikethrough.onClick {
            strikethrough()
        }
        quote.onClick {  quote() }
    }

    /**
     * Throws if start has not yet stored an EditText.
     */
    internal fun getEditable(): Editable = editText!!.text

    fun start(editText: EditText): Disposable {
        this.editText = editText
        // Dropping the old subscription stops a second start call from leaving two listeners on
        // the text.
        disposable?.dispose()
        // Each emission pairs the new text with the cursor read at that moment. The cursor > 3
        // filter keeps later subSequence(cursor - 3, ...) calls in range. Enter on a bullet line
        // adds a new marker first, then bullet exit is checked, then dash detection. The third
        // argument is true only when exactly one character was deleted.
        disposable = editText.textChanges().skipInitialValue().map { it to editText.selectionStart }
                .filter { (_, cursor) -> cursor > 3 && !makingChange }
                .subscribe { (sequence, cursor) ->
                    if (isNewBulletLine(sequence, cursor)) makeChange { getEditable().replace(cursor, cursor, " - ", 0, 3) }
                    else if (handleBulletEnter(sequence, cursor, ((sequence.length + 1) == previousLength))) onBullets = false
                    else if (!onBullets && handleDashPrefix(sequence, cursor)) onBullets = true

                    // Read after any edit above, so the next event compares against the text as it
                    // now stands.
                    previousLength = getEditable().length
                }
        return disposable!!
    }

    fun bold() = wrapSelection("**")

    fun italic() = wrapSelection("*")

    fun strikethrough() = wrapSelection("~~")

    /**
     * Puts " - " just after the last newline before the cursor. For "ab\ncd" with the cursor at 5,
     * the newline is at 2, so the marker goes in at 3. With no newline it goes in at 0.
     */
    fun bullet() {
        runIfPremium {
            editText?.apply {
                if (hasFocus()) {
                    onBullets = true
                    makeChange {
                        val index = lastIndexBeforeCursorOf("\n", selectionStart, editText!!.text)
                        if (index != null) getEditable().replace(index + 1, index + 1, " - ")
                        else getEditable().insert(0, " - ")
                    }
                }
            }
        }
    }

    fun quote() {
        runIfPremium {
            editText?.apply {
                if (hasFocus()) {
                    makeChange {
                        val index = lastIndexBeforeCursorOf("\n", selectionStart, editText!!.text)
                        if (index != null) getEditable().replace(index + 1, index + 1, "> ")
                        else getEditable().insert(0, "> ")
                    }
                }
            }
        }
    }

    private fun wrapSelection(wrapString: String) {
        if (PreferenceImpl.isPremium) {
            editText?.apply {
                if (hasFocus()) {
                    makeChange {
                        val cursor = selectionStart
                        val cursor2 = selectionEnd
                        // A negative selection means the field has no cursor, so nothing is
                        // inserted.
                        if (cursor >= 0 && cursor2 >= 0) {
                            val hasSelection = cursor2 > cursor
                            // The end is edited first so the start offset stays valid. Selecting
                            // all of "abc" with "**" gives "**abc**" and a cursor at 7. With no
                            // selection at 1, the cursor lands at 3, between the markers.
                            getEditable().replace(cursor2, cursor2, wrapString)
                            getEditable().replace(cursor, cursor, wrapString)
                            setSelection(if (hasSelection) cursor2 + wrapString.length * 2 else cursor + wrapString.length)
                        }
                    }
                }
            }
        } else {
            showPremiumDialog()
        }
    }

    // Returns true when bullet mode should be left.
    private fun handleBulletEnter(sequence: CharSequence, cursor: Int, atLineEnd: Boolean): Boolean {
        if (!onBullets) return false
        // The last five characters read "\n - \n" after Enter on an empty bullet line. They
        // collapse to a single newline, which ends the list.
        if (cursor > 4 && sequence.subSequence(cursor - 5, cursor).contains("\n - \n")) {
            makeChange { getEditable().replace(cursor - 5, cursor, "\n") }
            return true
        } else if (atLineEnd) {
            // A single deletion that left a newline within the last three characters cut into a
            // marker. Text from that newline to the cursor becomes one newline.
            if (sequence.subSequence(cursor - 3, cursor).contains("\n")) {
                val index = lastIndexBeforeCursorOf("\n", cursor, getEditable())
                if (index != null) makeChange { getEditable().replace(index, cursor, "\n") }
                return true
            }
        }
        return lineBeforeCursor(cursor, sequence).startsWith(" - ").not()
    }

    private fun lastIndexBeforeCursorOf(pattern: String, cursor: Int, chars:CharSequence): Int? {
        return try {
            // Reports a missing match as null instead of -1. Any exception, such as a cursor past
            // the text, is logged and also gives null.
            chars.subSequence(0, cursor).lastIndexOf(pattern).let {
                if (it == -1) null else it
            }
        } catch (e: Exception) {
            logException(IllegalArgumentException("lastIndexBeforeCursorOf pattern = $pattern, cursor = $cursor, chars = $chars \n$e"))
            null
        }
    }

    private fun lineBeforeCursor(cursor: Int, sequence: CharSequence): CharSequence {
        val index = sequence.subSequence(0, cursor).lastIndexOf("\n")
        return if (index != -1) sequence.subSequence(index + 1, cursor) else sequence.subSequence(0, cursor)
    }

    // Returns true when the current line is (or was turned into) a bullet line.
    private fun handleDashPrefix(sequence: CharSequence, cursor: Int): Boolean {
        val line = lineBeforeCursor(cursor, sequence)
        // Deletions never start bullet mode.
        if (previousLength > sequence.length) return false
        when {
            // An empty line whose previous line is a bullet gets its own " - " marker.
            line.isEmpty() && cursor > 4 -> {
                val fixed = lineBeforeCursor(cursor - 1, sequence).startsWith(" - ")
                if (fixed) makeChange { getEditable().replace(cursor, cursor, " - ") }
                return fixed
            }
            line.startsWith(" - ") -> {
                // already a bullet line
            }
            // A line that starts with "-" gets that dash widened to " - ". For example, typing "-"
            // at the start of a line gives " - ".
            line.startsWith("-") -> {
                val index = lastIndexBeforeCursorOf("-", cursor, sequence)
                if (index != null) makeChange { getEditable().replace(index, index + 1, " - ") }
            }
            else -> return false
        }
        return true
    }


    private fun isNewBulletLine(sequence: CharSequence, cursor: Int): Boolean {
        // Example: for "x\n - a\n" with the cursor at 7, char 6 is '\n' and the line read up to 5
        // is " - ", so a new marker is added.
        return onBullets && sequence[cursor - 1] == '\n' && lineBeforeCursor(cursor - 2, sequence).startsWith(" - ")
    }

    // Edits made here must not be handled again by the text change listener.
    private fun makeChange(function: () -> Unit) {
        // textChanges emits while the edit is being made, so the filter sees this flag for every
        // nested change.
        makingChange = true
        function()
        makingChange = false
    }

    private fun runIfPremium(function: () -> Unit) {
        if (PreferenceImpl.isPremium) {
            function()
        } else {
            showPremiumDialog()
        }
    }

    private fun showPremiumDialog() {
        // Offers only a cancel action alongside the upgrade message.
        Dialog.upgradeToPremium(
                activity,
                Android.getString(R.string.markdowns_is_premium_feature_info),
                DialogAction.cancel()
        )
    }
}
