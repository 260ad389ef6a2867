/*
 * Builds and shows MaterialDialog popups for alerts, confirmations, text input, item pickers,
 * progress spinners and premium prompts. Buttons take their label and behaviour from a
 * DialogAction's text and doOnClick, or from plain lambdas. Most helpers show the dialog and
 * return at once, so results reach the caller only through callbacks or Rx subscriptions. Two
 * progress flows keep state in the object: progress and stopProgress share progressDialog, while
 * loadingProgress and its three follow-up calls share loadingDialog2, so the show call must come
 * first or the later calls find nothing. The text-entry helpers funnel into customView, and
 * comment and setReminder check premium status before doing any work.
 */
package org.welvitra.diary.ui.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputType
import android.support.v4.app.FragmentActivity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import org.welvitra.diary.R
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle
import org.welvitra.diary.feature.setMood.SetMoodViewController
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.hideKeyboard
import org.welvitra.diary.utils.extensionFunction.pointCursorToEnd
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

object Dialog {

    /**
     * Shared by the three-argument progress and stopProgress. While it is non-null, a further
     * progress call only changes the text of the spinner already on screen. The lint suppression
     * covers holding a Context-bearing dialog in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    var progressDialog: MaterialDialog? = null
    val loadingDialog: MaterialDialog by lazyFast {
        ProgressDialogFactory()
    }

    // Dialog shown by loadingProgress, held weakly so it can be updated or dismissed later
    @SuppressLint("StaticFieldLeak")
    var loadingDialog2: WeakReference<MaterialDialog> = WeakReference<MaterialDialog>(null)

    /**
     * A null title or text simply leaves that part out. Tapping OK calls Analytics().logShowDialog
     * with both values and then doOnOk; closing the dialog any other way runs neither.
     */
    fun notify(context: Context, title: String?, text: String?, doOnOk: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    if (text != null) content(text)
                    positiveText(context.getString(R.string.ok))
                    onPositive { _, _ ->
                        Analytics().logShowDialog(title, text)
                        doOnOk()
                    }
                    show()
                }

    }

    /**
     * Because text is nullable and doOnOk is named, this call resolves to the first notify
     * overload rather than the DialogAction overloads.
     */
    fun notifySimple(context: Context, title: String?, text: String?){
        notify(context, title, text, doOnOk = {})
    }

    /**
     * Resolves the resource ids to strings, with a null title staying null, and forwards to the
     * string overload. doOnCancel is not passed on, so that overload's empty default applies.
     */
    fun notify(context: Context, title: Int?, content: Int, positiveAction: DialogAction = DialogAction.ok {}, negativeAction: DialogAction? = null, neutralAction: DialogAction? = null, doOnDismiss: () -> Unit = {}, cancelable: Boolean = true) {
        notify(context, if (title == null) null else context.getString(title), context.getString(content), positiveAction, negativeAction, neutralAction, doOnDismiss, cancelable)
    }

    /**
     * A positive button is always added, defaulting to DialogAction.ok with an empty body;
     * negative and neutral buttons appear only when their actions are given. doOnDismiss runs on
     * every close, including after a button tap. doOnCancel runs only on back or outside-touch
     * cancellation, which requires cancelable to be true.
     */
    fun notify(context: Context, title: String?, content: String, positiveAction: DialogAction = DialogAction.ok {}, negativeAction: DialogAction? = null, neutralAction: DialogAction? = null, doOnDismiss: () -> Unit = {}, cancelable: Boolean = true, doOnCancel: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    content(content)
                    positiveText(positiveAction.text)
                    onPositive { _, _ ->
                        positiveAction.doOnClick()
                    }
                    if (negativeAction != null) {
                        negativeText(negativeAction.text)
                        onNegative { _, _ ->
                            negativeAction.doOnClick()
                        }
                    }
                    if (neutralAction != null) {
                        neutralText(neutralAction.text)
                        onNeutral { _, _ ->
                            neutralAction.doOnClick()
                        }
                    }
                    dismissListener { _ ->
                        doOnDismiss()
                    }
                    cancelListener {
                        doOnCancel()
                    }
                    cancelable(cancelable)
                    show()
                }
    }

    /**
     * Each action's text becomes one row, and the tapped row's index selects the action at the
     * same position, so the list order defines the mapping.
     */
    fun actionOnItemDialog(context: Context, title: String?, actions: List<DialogAction>, onCancel: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    items(actions.map { it.text })
                            .itemsCallback { _, _, which, _ ->
                                try {
                                    // An ArrayIndexOutOfBoundsException, including one thrown
                                    // inside doOnClick, is handed to CrashReporter.logException
                                    // instead of propagating.
                                    actions[which].doOnClick()
                                } catch (e: ArrayIndexOutOfBoundsException) {
                                    CrashReporter.logException(e)
                                }

                            }
                            .cancelListener {
                                onCancel()
                            }
                            .show()
                }
    }

    /**
     * Rows come from the adapter rather than from DialogAction texts.
     */
    fun <R : Any> actionOnItemDialog(context: Context, title: String?, adapter: MyAdapter<R>, onResult: (R) -> Unit, onCancel: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    adapter(adapter, LinearLayoutManagerNoScrollWrapper(context))
                            .cancelListener {
                                onCancel()
                            }
                            .show()

                }
        // The subscription is made after show. firstElement takes only the first item action, so
        // onResult fires at most once per dialog.
        adapter.onItemAction().firstElement().subscribe {
            onResult(it.item)
        }
    }

    /**
     * Opens the mood screen and collapses its result through toOptionalSingle.
     */
    fun setMood(context: FragmentActivity, current: MoodAndFeels?, doOnComplete: (UIMoodAndFeels) -> Unit, doOnCanceled: () -> Unit = {}) {
        val observable = SetMoodViewController.start(current, context)
        observable
                .toOptionalSingle()
                .subscribe {
                    // A present result whose moodAndFeels is non-null goes to doOnComplete. An
                    // empty result, or a null moodAndFeels, goes to doOnCanceled.
                    val value = it.toNullable()?.moodAndFeels
                    if (value != null) doOnComplete(value)
                    else doOnCanceled()
                }
    }


    /**
     * Not cancelable, so the dialog closes only through one of its three buttons.
     */
    fun getDesktopApp(context: FragmentActivity) {
        Dialog.notify(context,
                R.string.get_desktop_app,
                R.string.get_desktop_app_content,
                positiveAction = DialogAction(R.string.visit_website) {
                    IxbetroWebsite.open(context)
                },
                negativeAction = DialogAction.cancel(),
                neutralAction = DialogAction(R.string.generate_password) {
                    AccountSettings.open(context)
                },
                cancelable = false
        )
    }

    /**
     * Calls with two arguments land on this overload, and it fills the third parameter with an
     * empty lambda.
     */
    fun confirmDelete(context: Context, onDelete: () -> Unit) {
        confirmDelete(context, onDelete) {}
    }

    /**
     * Only the confirm button has a callback; Cancel or back closes the dialog without telling the
     * caller.
     */
    fun confirm(context: Context, onOk: () -> Unit) {
        MaterialDialog.Builder(context)
                .content(R.string.please_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive { materialDialog, dialogAction ->
                    onOk()
                }
                .show()
    }

    /**
     * The Cancel button and a back or outside-touch cancel both report through onCancel.
     */
    fun confirmDelete(context: Context, onDelete: () -> Unit, onCancel: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .content(R.string.confirm_before_delete)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onNegative { _, _ -> onCancel() }
                .onPositive { materialDialog, dialogAction ->
                    onDelete()
                }
                .cancelListener {
                    onCancel()
                }
                .show()
    }

    /**
     * Uses the same pattern as confirmDelete: the discard button calls onDiscard, and both Cancel
     * and cancellation call onCancel.
     */
    fun confirmDiscard(context: Context, onDiscard: () -> Unit, onCancel: () -> Unit = {}) {
        MaterialDialog.Builder(context)
                .content(R.string.confirm_before_discard_changes)
                .positiveText(R.string.discard)
                .negativeText(R.string.cancel)
                .onNegative { _, _ -> onCancel() }
                .onPositive { dialog, which ->
                    onDiscard()
                }
                .cancelListener {
                    onCancel()
                }
                .show()
    }

    /**
     * onCancel is wired to both the Cancel button and doOnCancel, so dismissing by back reports
     * the same way as pressing Cancel.
     */
    fun confirmDeleteOneTimeTodoRecord(context: Context, onDelete: () -> Unit, onCancel: () -> Unit = {}) {
        notify(context,
                title = null,
                content = getString(R.string.confirm_before_deleting_todo_record_of_one_time_todo),
                positiveAction = DialogAction.ok(onDelete),
                negativeAction = DialogAction(R.string.cancel, onCancel),
                doOnCancel = onCancel
        )
    }

    /**
     * Shows an indeterminate spinner that back and outside touches cannot close. Every emission
     * from progressObservable replaces the content text.
     */
    fun progress(context: Context, title: String?, initialContent: String, progressObservable: Observable<IndeterminateProgress>, dismissWhenDone: Boolean = false) {
        (MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    content(initialContent)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                    progress(true, 0)
                }
                .show()).let { dialog ->

            progressObservable.subscribe { progress ->

                dialog.setContent(progress.content)

                // When dismissWhenDone is false, the dialog stays open even after an emission with
                // isDone set.
                if (dismissWhenDone && progress.isDone) dialog.dismiss()

            }
        }
    }

    /**
     * The first call builds the spinner and stores it. Later calls while it is stored only replace
     * the content.
     */
    fun progress(context: Context, title: String?, content: String) {
        if (progressDialog == null) {
            (MaterialDialog.Builder(context)
                    .apply {
                        if (title != null) title(title)
                        content(content)
                        cancelable(false)
                        canceledOnTouchOutside(false)
                        progress(true, 0)
                    }
                    .show()).let {
                progressDialog = it
            }
        } else {
            // The title argument is ignored on this path, so the first call's title remains.
            progressDialog!!.setContent(content)
        }
    }

    /**
     * Clearing the field lets the next progress call build a new dialog; with nothing stored, the
     * safe call skips dismiss.
     */
    fun stopProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * While finishedEvent is pending, this shows the same kind of non-closable spinner as
     * progress.
     */
    fun basicProgress(context: Context, title: Int?, content: Int, completedContent: Int, finishedEvent: Completable) {
        (MaterialDialog.Builder(context)
                .apply {
                    if (title != null) title(title)
                    content(content)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                    progress(true, 0)
                }
                .show()).let { dialog ->

            finishedEvent.subscribe {

                // When finishedEvent completes, the text becomes completedContent, outside touches
                // are allowed to close the dialog, and the spinner bar is hidden.
                dialog.setContent(completedContent)

                dialog.setCanceledOnTouchOutside(true)
                val progressBar = dialog.progressBar
                if (progressBar != null) progressBar.gone()
            }
        }
    }

    /**
     * The dialog is built, shown and then stored.
     */
    fun loadingProgress(content: String, context: Context) {
        (MaterialDialog.Builder(context)
                .apply {
                    content(content)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                    progress(true, 0)
                }
                .build()).let {
            it.show()
            // Each call replaces the reference, so the follow-up calls reach only the most recent
            // loading dialog. Once that dialog has been collected, they do nothing.
            loadingDialog2 = WeakReference<MaterialDialog>(it)
        }
    }
    fun updateLoadingProgress(newContent: String) {
        loadingDialog2.get()?.setContent(newContent)
    }
    /**
     * Follows the same completion pattern as basicProgress, applied to the dialog held in
     * loadingDialog2.
     */
    fun loadingProgressDone(content: String) {
        loadingDialog2.get()?.let {
            it.setContent(content)
            it.setCanceledOnTouchOutside(true)
            val progressBar = it.progressBar
            if (progressBar != null) progressBar.gone()
        }
    }
    fun hideLoadingProgress() {
        loadingDialog2.get()?.let {
            it.dismiss()
        }
    }

    /**
     * Both buttons report to the caller, but a back-button cancel calls neither onYes nor onNo.
     */
    fun yesNo(context: Context, content: String, onYes: () -> Unit, onNo: () -> Unit) {
        MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.yes)
                .onPositive { materialDialog, dialogAction ->
                    onYes()
                }
                .negativeText(R.string.no)
                .onNegative { materialDialog, dialogAction ->
                    onNo()
                }
                .show()
    }

    /**
     * Only OK has a callback; Cancel just closes the dialog.
     */
    fun confirmRemovePhoto(context: Context, onRemove: () -> Unit) {
        MaterialDialog.Builder(context)
                .content(R.string.confirm_before_removing_photo)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { materialDialog, dialogAction ->
                    onRemove()
                }
                .show()
    }

    fun setTitle(context: FragmentActivity, currentTitle: String, doOnComplete: (String) -> Unit, doOnCanceled: () -> Unit = {}) {

        // The title and the hint both use the set_title string, and the current title is prefilled
        // in a single-line field.
        inputSimpleCustomView(context, title = getString(R.string.set_title), hint = getString(R.string.set_title),
                defaultText = currentTitle, doOnComplete = {
                    doOnComplete(it)
                }, doOnCanceled = doOnCanceled, singleLine = true)


    }

    /**
     * alwaysCallInputCallback makes onInputUpdated run as the text changes, not only on submit.
     * isPassword switches the field to masked text input.
     */
    fun input(context: Context, hint: String, onInputUpdated: (CharSequence) -> Unit = {}, doOnComplete: (String) -> Unit, negativeAction: DialogAction? = null, neutralAction: DialogAction? = null, doNotAutoDismiss: Boolean = true, cancelable: Boolean = false, doOnCanceled: () -> Unit = {}, defaultText: String? = null, allowEmpty: Boolean = true, isPassword: Boolean = false): MaterialDialog {
        val dialog = MaterialDialog.Builder(context)
                .alwaysCallInputCallback()
                .apply { if (isPassword) inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) }
                .input(hint, defaultText, allowEmpty, { _, input ->
                    onInputUpdated(input)
                })
                .onPositive { dialog, which ->
                    doOnComplete(dialog.inputEditText!!.text.toString())
                }
                .apply {
                    if (negativeAction != null) {
                        negativeText(negativeAction.text)
                        onNegative { _, _ ->
                            negativeAction.doOnClick()
                        }
                    }
                    if (neutralAction != null) {
                        neutralText(neutralAction.text)
                        onNeutral { _, _ ->
                            neutralAction.doOnClick()
                        }
                    }
                    cancelable(cancelable)
                    // doNotAutoDismiss defaults to true, so button taps do not close the dialog;
                    // the caller closes it through the returned MaterialDialog.
                    autoDismiss(!doNotAutoDismiss)
                    positiveText(R.string.ok)
                    cancelListener {
                        doOnCanceled()
                    }
                }.show()
        // Disabled right after show, so OK cannot be pressed on the untouched initial text; the
        // caller can change this through the returned dialog.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isEnabled = false
        return dialog
    }

    /**
     * Uses the dialog_input layout inside customView and passes a null dialog title, because the
     * layout's own title view shows the title. The dialog cannot be cancelled, and the keyboard is
     * forced open. The local inputText holds the latest text for the button callbacks.
     */
    fun inputSimpleCustomView(context: Context, title: String?, hint: String, defaultText: String?, doOnComplete: (String) -> Unit, doOnCanceled: () -> Unit = {}, singleLine: Boolean = false, neutralActionText: String? = null, doOnNeutral: (String) -> Unit = {}): MaterialDialog {
        // Starts at defaultText, or empty when that is null, and is overwritten by each
        // textChanges emission.
        var inputText = defaultText ?: ""
        return customView(context,
                title = null,
                layoutId = R.layout.dialog_input,
                positiveAction = DialogAction(R.string.ok) {
                    // The trimmed value is written back into inputText, so a later neutral tap
                    // also sees it. For example, "  milk " reaches doOnComplete as "milk".
                    inputText = inputText.trim()
                    doOnComplete(inputText)
                    (context as? Activity)?.hideKeyboard()
                },
                negativeAction = DialogAction(R.string.cancel) {
                    doOnCanceled()
                    (context as? Activity)?.hideKeyboard()
                },
                neutralAction = if (neutralActionText != null) DialogAction(neutralActionText) {
                    // Neutral receives inputText as it stands: untrimmed unless OK already ran.
                    doOnNeutral(inputText)
                } else null,
                cancelable = false,
                showKeyboard = true
        ).let {
            // The non-null assertion holds because customView always sets a layout.
            val customView = it.customView!!
            val titleView = customView.find<TextView>(R.id.title)
            val field = customView.find<EditText>(R.id.textField)
            titleView.visible(title != null)
            titleView.text = title ?: ""
            if (singleLine) field.isSingleLine = true
            field.hint = hint
            // The text is set before pointCursorToEnd runs, so that call sees the prefilled text.
            if (defaultText != null) field.setText(defaultText)
            field.pointCursorToEnd()

            // RxTextView.textChanges emits the current text on subscribe and again on every edit,
            // which keeps inputText in step with the field.
            RxTextView.textChanges(field)
                    .subscribe {
                        inputText = it.toString()
                    }

            it
            }


    }

    /**
     * A single-line field with no cancel callback, so Cancel only closes the dialog.
     */
    fun inputVerySimple(context: Context, doOnComplete: (String) -> Unit, title: String? = null, hint: String = "", defaultText: String? = null) {
        inputSimpleCustomView(context, title, hint, defaultText, doOnComplete = doOnComplete, singleLine = true)
    }

    fun addNoteItem(context: Context, doOnComplete: (String) -> Unit, doOnCanceled: () -> Unit = {}) {
        // Passed by position: no title, no default text, doOnCanceled as the cancel callback, and
        // true for singleLine.
        inputSimpleCustomView(context, null, getString(R.string.type_new_item), null, { doOnComplete(it) }, doOnCanceled, true)
    }

    fun comment(context: Context, hint: String?, defaultText: String?, doOnComplete: (String) -> Unit, doOnCanceled: () -> Unit = {}) {
        // For a non-premium user, the upgrade dialog is shown and doOnCanceled runs at once,
        // without waiting for the user's choice in that dialog.
        if (!PreferenceImpl.isPremium) {
            upgradeToPremiumSimple(context)
            doOnCanceled()
        } else {
            // singleLine is false, so comments can span several lines.
            inputSimpleCustomView(context, null, hint ?: getString(R.string.type_comment_hint), defaultText, doOnComplete, doOnCanceled, false)
        }
    }

    /**
     * Applies the same premium check as comment, then opens the date and time picker.
     */
    fun setReminder(activity: FragmentActivity, doOnComplete: (DateTime) -> Unit, doOnCanceled: () -> Unit = {}) {
        if (!PreferenceImpl.isPremium) {
            upgradeToPremiumSimple(activity)
            doOnCanceled()
        } else {
            DateAndTimePicker.pickDateAndTime(activity)
                    .toOptionalSingle()
                    .subscribe {
                        val value = it.toNullable()
                        if (value != null) {
                            // A time earlier than now only shows a toast, and neither callback
                            // runs. For example, picking 9:00 at 10:00 gives the wrong_time toast
                            // and nothing else.
                            if (value.isBefore(DateTime.now())) {
                                activity.toast(activity.getString(R.string.wrong_time))
                            } else {
                                doOnComplete(value)
                            }
                        } else doOnCanceled()
                    }
        }
    }

    /**
     * Every button is optional and added only when its action is given. The false argument to
     * customView means the layout is not wrapped in a scroll view. doOnDismiss runs on every
     * close, while doOnCancel runs only on cancellation.
     */
    fun customView(context: Context, title: String?, layoutId: Int, positiveAction: DialogAction? = null, negativeAction: DialogAction? = null, neutralAction: DialogAction? = null, doOnDismiss: () -> Unit = {}, cancelable: Boolean = true, dismissEvent: Completable? = null, doOnCancel: () -> Unit = {}, showKeyboard: Boolean = false): MaterialDialog {
        return (MaterialDialog.Builder(context).apply {
            if (title != null) title(title)
            customView(layoutId, false)
            if (positiveAction != null) {
                positiveText(positiveAction.text)
                onPositive { _, _ ->
                    positiveAction.doOnClick()
                }
            }
            if (negativeAction != null) {
                negativeText(negativeAction.text)
                onNegative { _, _ ->
                    negativeAction.doOnClick()
                }
            }
            if (neutralAction != null) {
                neutralText(neutralAction.text)
                onNeutral { _, _ ->
                    neutralAction.doOnClick()
                }
            }
            dismissListener {
                doOnDismiss()
            }
            cancelable(cancelable)
            cancelListener {
                // Falls back to the layout id when there is no title, so a dialog without a title
                // is logged with its id written as a decimal number.
                Analytics().logShowDialog("${if (title != null) title else layoutId}", "")
                doOnCancel()
            }

        }).show().apply {
            // The dialog is closed as soon as dismissEvent completes.
            if (dismissEvent != null) dismissEvent.subscribe {
                dismiss()
            }
            if (showKeyboard) {
                // window is non-null here because the dialog has already been shown.
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    /**
     * Every date emitted by the picker is forwarded. No cancel path is wired here.
     */
    fun pickDate(activity: FragmentActivity, onResult: (DateTimeDate) -> Unit) {
        DateAndTimePicker.pickDate(activity)
                .subscribe {
                    onResult(it)
                }
    }

    /**
     * The schedule options are deferring, a day, a week, a month and a custom time. The last four
     * pass onNewSchedule to their action objects.
     */
    fun updateSchedule(activity: FragmentActivity, isToday: Boolean, onDeferUntilTomorrow: () -> Unit, onNewSchedule: (DateTimeDate, TodoSectionInterval) -> Unit, onCancel: () -> Unit = {}) {
        val list = mutableListOf(
                DialogAction(R.string.defer_until_tomorrow) { onDeferUntilTomorrow() },
                DialogAction(R.string.pick_a_date, DailyIntervalAction(activity, onNewSchedule)),
                DialogAction(R.string.pick_a_week, WeeklyIntervalAction(activity, onNewSchedule)),
                DialogAction(R.string.pick_a_month, MonthlyIntervalAction(activity, onNewSchedule)),
                DialogAction(R.string.custom, CustomDueTimeAction(activity, onNewSchedule)))
        // When isToday is false, the defer option is removed, leaving four rows. The row indices
        // still match because the list itself is shortened.
        if (!isToday) list.removeAt(0)
        actionOnItemDialog(activity, activity.getString(R.string.update_schedule), list, onCancel)
    }

    /**
     * There is no negative button, so the dialog can only be closed by cancelling it or through
     * sign-in or learn-more.
     */
    fun recommendUserToSignIn(baseActivity: BaseActivity<*, *, *, *, *>) {
        MaterialDialog.Builder(baseActivity)
                .content(R.string.sign_in_with_google_explain)
                .positiveText(R.string.sign_in)
                .neutralText(R.string.learn_more)
                .onPositive { _, _ ->
                    Analytics().logFlowClickLink("", false, "sign in")
                    baseActivity.presentSignInController()
                }
                .onNeutral { materialDialog, dialogAction ->
                    Analytics().logFlowClickLink("", false, "learn more")
                    LearnMoreAboutSignIn.open(baseActivity)
                }
                .show()
    }

    /**
     * The options are shown with currentItem preselected. onSelected receives the index within
     * options, and returning true accepts that choice.
     */
    fun singleChoice(context: Context, options: List<CharSequence>, currentItem: Int, title: Int, positiveText: Int, onSelected: (Int) -> Unit, negativeAction: DialogAction? = null, neutralAction: DialogAction? = null) {
        MaterialDialog.Builder(context)
                .items(options)
                .itemsCallbackSingleChoice(currentItem) { dialog, itemView, which, text ->
                    onSelected(which)
                    true
                }
                .title(title)
                .positiveText(positiveText)
                .apply {
                    if (neutralAction != null) {
                        neutralText(neutralAction.text)
                        onNeutral { _, _ ->
                            neutralAction.doOnClick()
                        }
                    }
                    if (negativeAction != null) {
                        negativeText(negativeAction.text)
                        onNegative { _, _ ->
                            negativeAction.doOnClick()
                        }
                    }
                    show()

                }
    }

    @JvmOverloads
    fun upgradeToPremium(context: Context, text: String, negativeAction: DialogAction = DialogAction.cancel(), onCancel: () -> Unit = {}) {
        notify(context = context,
                title = context.getString(R.string.upgrade_to_premium),
                content = text,
                positiveAction = DialogAction(R.string.upgrade_button, PurchaseStarter(context)),
                negativeAction = negativeAction,
                cancelable = false,
                doOnCancel = onCancel
        )
    }

    fun upgradeToPremiumSimple(context: Context) {
        upgradeToPremium(context, context.getString(R.string.upgrade_to_premium_message), negativeAction = DialogAction.cancel())
    }

    /**
     * The don't-show-again checkbox starts unchecked and has no listener here. Both button
     * listener objects receive the preference editor.
     */
    fun facebookGroup(context: Context, preference: PreferenceEditor) {
        MaterialDialog.Builder(context)
                .title(R.string.join_the_facebook_vip_group_title)
                .content(R.string.join_the_facebook_vip_group_content)
                .positiveText(R.string.join_button)
                .checkBoxPromptRes(R.string.button_dont_show_this_again, false, null)
                .onPositive(FacebookGroupOpener(context, preference))
                .negativeText(R.string.cancel)
                .onNegative(FacebookPromptListener(preference))
                .show()
    }


}
