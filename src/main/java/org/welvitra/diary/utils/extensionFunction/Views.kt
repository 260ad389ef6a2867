/*
 * Kotlin extension helpers for Android UI work: click listeners, visibility switching, layout
 * inflation, resource lookup, toasts, soft keyboard and EditText state, activity launching and
 * RecyclerView setup. Several receiver functions have a top-level twin under a @JvmName that takes
 * the receiver as its first argument, so Java callers get a plainly named static method; most of
 * these twins simply delegate. The functions keep no state of their own and act on the objects
 * passed in, except the Int dpToPixel, which reads getAppContext().
 */
package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper

fun View.onClick(action: () -> Unit) {
    // The view passed to the listener is dropped, so action takes no arguments.
    setOnClickListener { action() }
}

/** The long click is consumed. */
fun View.onLongClick(action: () -> Unit) {
    setOnLongClickListener {
        action()
        true
    }
}

/** Shown when visible is true, otherwise gone. */
fun View.visible(visible: Boolean = true) {
    // Defaults to true, so a bare visible() shows the view; GONE, unlike INVISIBLE, also frees the
    // view's layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.invisible(invisible: Boolean) {
    // The sense is inverted: false makes the view VISIBLE, not GONE.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * beginDelayedTransition must run before the visibility change so the parent's next layout is
 * animated; with no ViewGroup parent the change is applied without animation.
 */
fun View.visibleWithTransition() {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    visible()
}

/**
 * Same order as visibleWithTransition: the transition starts on the parent, then the view is
 * hidden.
 */
fun View.goneWithTransition() {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    gone()
}

/** The receiver and the given views are shown. */
fun View?.setViewsVisible(vararg views: View?) {
    // A null receiver and null entries are skipped, so null.setViewsVisible(a, null) shows only a.
    this?.visible()
    views.forEach { it?.visible() }
}

/**
 * Form without a receiver, for when no view heads the list.
 */
@JvmName("setAllViewsVisible")
fun setViewsVisible(vararg views: View?) {
    views.forEach { it?.visible() }
}

/** The receiver and the given views are gone. */
fun View?.setViewsGone(vararg views: View?) {
    this?.gone()
    views.forEach { it?.gone() }
}

@JvmName("setAllViewsGone")
fun setViewsGone(vararg views: View?) {
    views.forEach { it?.gone() }
}

/** Inflated with this as its parent's layout params, not attached. */
fun ViewGroup.inflateView(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/**
 * Passing the parent with attachToRoot false lets the layout's root layout_ attributes be read
 * against that parent, while adding the view is left to the caller.
 */
@JvmName("inflateViewIn")
fun inflateView(parent: ViewGroup, layout: Int): View = parent.inflateView(layout)

/**
 * Inflates through this context rather than the parent's, so the theme comes from this context.
 */
fun Context.inflateView(layout: Int, parent: ViewGroup): View = LayoutInflater.from(this).inflate(layout, parent, false)

@JvmName("inflateViewWith")
fun inflateView(context: Context, layout: Int, parent: ViewGroup): View = context.inflateView(layout, parent)

/**
 * The result type is inferred at the call site; the result is null when no view in this view's
 * subtree has the id.
 */
infix fun <T : View> View.findOptional(id: Int): T? = findViewById(id)

/**
 * android.R.id.content is the frame holding the activity's layout; requireViewById throws instead
 * of returning null when it is absent.
 */
fun Activity.getContentView(): ViewGroup = requireViewById(android.R.id.content)

@JvmName("contentViewOf")
fun getContentView(activity: Activity): ViewGroup = activity.getContentView()

/**
 * Returns a packed ARGB int.
 */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun ImageView.setImageDrawableCompat(drawableRes: Int) {
    // AppCompatResources can load vector drawables on platforms without native vector support.
    setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
}

/** Truncated to whole pixels at the app's screen density. */
fun dpToPixel(dp: Int): Int = (dp * getAppContext().resources.displayMetrics.density).toInt()

/**
 * Unlike the Int version this keeps the fraction: 3 dp at density 2.625 gives 7.875f here but 7
 * there.
 */
fun Context.dpToPixel(dp: Int): Float = dp * resources.displayMetrics.density

@JvmName("dpToPixelIn")
fun dpToPixel(context: Context, dp: Int): Float = context.dpToPixel(dp)

fun Context.toast(textRes: Int) {
    Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show()
}

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(context: Context, textRes: Int) = context.toast(textRes)

@JvmName("toastIn")
fun toast(context: Context, text: String) = context.toast(text)

/**
 * requireContext throws when the fragment is not attached, so call only while attached.
 */
fun Fragment.toast(textRes: Int) = requireContext().toast(textRes)

fun Fragment.toast(text: String) = requireContext().toast(text)

fun Context.toastLong(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

@JvmName("toastLongIn")
fun toastLong(context: Context, text: String) = context.toastLong(text)

fun EditText.showKeyboard() {
    // Focus is requested first so the input method has a focused view to type into.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOn")
fun showKeyboard(editText: EditText) = editText.showKeyboard()

@JvmName("showKeyboardOn")
fun showKeyboard(context: Context, editText: EditText) {
    // Like EditText.showKeyboard, but the input method service comes from the given context
    // instead of the view's.
    editText.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/** The keyboard stays up for this dialog, typing into editText. */
fun DialogFragment.setKeyboardAlwaysShow(editText: EditText) {
    // dialog is null until the fragment creates it; calling earlier skips the mode change but
    // still requests focus.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    editText.requestFocus()
}

fun setKeyboardAlwaysShow(activity: Activity, editText: EditText) {
    // Same as the DialogFragment form, but on the activity's window.
    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    editText.requestFocus()
}

fun EditText.pointCursorToEnd() {
    // Collapses any selection to a cursor after the last character.
    setSelection(text.length)
}

@JvmName("pointCursorToEndOf")
fun pointCursorToEnd(editText: EditText) = editText.pointCursorToEnd()

fun EditText.clearText() {
    setText("")
}

fun EditText.enableEditting() {
    // Both focus flags are set so the field can take focus from touch as well as from key
    // navigation.
    isFocusable = true
    isFocusableInTouchMode = true
    isCursorVisible = true
}

fun EditText.disableEditting() {
    // With both focus flags off, taps and navigation cannot focus the field, so no keyboard opens;
    // the text is kept.
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
}

/** An intent for this activity class, with the bundle as extras when given. */
fun <T : Activity> Class<T>.makeIntent(context: Context, bundle: Bundle? = null): Intent =
        Intent(context, this).apply { bundle?.let { putExtras(it) } }

fun Context.launchActivityIntent(clazz: Class<out Activity>): Intent = Intent(this, clazz)

@JvmName("launchActivityIntentFor")
fun launchActivityIntent(context: Context, clazz: Class<out Activity>): Intent = context.launchActivityIntent(clazz)

/** From an activity with its scene transition; from any other context in a new task. */
fun Context.startActivityWithTransaction(intent: Intent) {
    // Scene transitions need an Activity; any other context needs FLAG_ACTIVITY_NEW_TASK to start
    // an activity.
    if (this is Activity) {
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle())
    } else {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun Activity.finishWithTransition() {
    // Runs the exit transition before finishing where supported, otherwise finishes directly.
    ActivityCompat.finishAfterTransition(this)
}

@JvmName("finishWithTransitionOf")
fun finishWithTransition(activity: Activity) = activity.finishWithTransition()

/** A vertical list. */
fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>) {
    // The default orientation is vertical and not reversed, so items run top to bottom.
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

/** A horizontal list. */
fun RecyclerView.setupHorizontal(adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean = true) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // A fixed size lets RecyclerView skip relayout of itself when adapter contents change; pass
    // false when the content can change the list's bounds.
    setHasFixedSize(hasFixedSize)
    this.adapter = adapter
}

/** A vertical list that grows with its content instead of scrolling itself. */
fun RecyclerView.setupNoScroll(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManagerNoScrollWrapper(context)
    // With nested scrolling off, an enclosing scroll container handles the scrolling for this
    // list.
    isNestedScrollingEnabled = false
    this.adapter = adapter
}
