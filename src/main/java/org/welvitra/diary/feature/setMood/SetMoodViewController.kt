/*
 * Shows a dialog where the user picks a mood level and a set of feels, and hands the choice back
 * to the caller. start() puts the initial mood, feels and keyboard flag in the arguments Bundle,
 * shows the dialog and returns onResult(). setupViews turns clicks, long clicks and search text
 * into events sent through fireEvent. render redraws only the parts whose updated flags are set.
 * Tapping OK pushes one Result into the relay and closes the dialog.
 */
package org.welvitra.diary.feature.setMood

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import androidx.core.view.children
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import kotlinx.android.synthetic.main.vc_set_mood.*
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.text
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.clearText
import org.welvitra.diary.utils.extensionFunction.getColorCompat
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setKeyboardAlwaysShow
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class SetMoodViewController : BaseDialogFragment<SetMoodCoordinator, SetMoodViewState, SetMoodEvent, SetMoodInjector, SetMoodInjectorHolder>() {

    override val layoutRes: Int = R.layout.vc_set_mood

    override val fullScreen: Boolean = false

    /**
     * Built lazily on first use, after the layout is inflated; child index i stands for mood level
     * i + 1.
     */
    private val moods by lazyFast {
        moodLevelsParent.children as Sequence<ImageView>
    }

    private val currentFeelsAdapter = MyAdapter<Feel>(
            viewHolderFactory = {parent, _ -> FeelViewHolder(parent.inflateView(R.layout.item_feel))}
    )

    private val suggestionsAdapter = MyAdapter<Feel>(
            viewHolderFactory = {parent, _ -> FeelViewHolder(parent.inflateView(R.layout.item_feel))}
    )

    /**
     * A PublishRelay does not replay, so only subscribers already attached when OK is tapped
     * receive the Result.
     */
    private val resultRL = PublishRelay.create<Result>()

    /**
     * firstElement completes on the first accepted Result, so each subscriber gets at most one
     * value.
     */
    fun onResult(): Maybe<Result> = resultRL.firstElement().doOnSuccess { loge { "SetMoodViewController onResult: ${it.moodAndFeels}" } }

    override fun setupViews() {
        if (arguments?.showKeyboard == true) {
            setKeyboardAlwaysShow(searchField)
        }
        currentFeels.setupHorizontal(currentFeelsAdapter)
        suggestions.setupHorizontal(suggestionsAdapter)

        ok.onClick {
            // With no mood chosen the Result holds null and the current feels are dropped.
            resultRL.accept(Result(viewState.mood?.run { UIMoodAndFeels(this, viewState.currentFeels) }))
            finishView()
        }

        clear.onClick {
            fireEvent(ClearEvent)
        }

        newFeel.onClick {
            // The count is read with blockingGet on the click. Creation is refused only above 30
            // existing feels, so with exactly 30 a 31st can still be added.
            if (!PreferenceImpl.isPremium &&
                    repositories.feels.count(QuerySpec()).blockingGet() > 30) {
                Dialog.upgradeToPremium((activityHost as Context), getString(R.string.upgrade_to_premium_for_unlimited_feelings, 30))
            } else {
                Dialog.inputSimpleCustomView((activityHost as Context),
                        getString(R.string.new_feeling),
                        getString(R.string.new_feeling_hint),
                        searchField.text.toString().takeIf { it.isNotEmpty() },
                        { text ->
                            if (text.isBlank()) {
                                Dialog.notifySimple(activityHost as Context, null, getString(R.string.notify_text_empty))
                            } else {
                                fireEvent(NewFeelEvent(text))
                            }
                        }
                )
            }
        }

        // Tapping the image at index 2 sends SetCurrentMoodEvent for Mood.fromIntValue(3).
        moods.forEachIndexed { i, view ->
            view.onClick {
                val mood = Mood.fromIntValue(i + 1)!!
                fireEvent(SetCurrentMoodEvent(mood))
            }
        }

        addToAutoDispose(
                currentFeelsAdapter.onItemAction().subscribe {
                    when (it) {
                        is ItemAction.Click -> {
                            // Clicking a feel in the current list removes it.
                            fireEvent(RemoveFeelEvent(it.item))
                        }
                    }
                },
                suggestionsAdapter.onItemAction().subscribe { action ->
                    val feel = action.item
                    when (action) {
                        is ItemAction.Click -> {
                            fireEvent(AddFeelEvent(feel))
                            // Clearing the field also emits through textChanges below, so a
                            // SearchFieldUpdatedEvent with empty text follows the AddFeelEvent.
                            searchField.clearText()
                        }
                        is ItemAction.LongClick -> {
                            // A long click offers edit, which prefills the feel's title, and
                            // delete, which asks for confirmation before the event is fired.
                            val actions = listOf(
                                    DialogAction.edit {
                                        Dialog.inputVerySimple((activityHost as Context), { text ->
                                            fireEvent(UpdateFeelEvent(feel, text))
                                        }, defaultText = feel.title)
                                    },
                                    DialogAction.delete {
                                        Dialog.confirmDelete((activityHost as Context)) { fireEvent(DeleteFeelEvent(action.item)) }
                                    }
                            )
                            Dialog.actionOnItemDialog(activityHost as Context, null, actions)

                        }
                    }
                },
                searchField.textChanges().skipInitialValue().subscribe {
                    fireEvent(SearchFieldUpdatedEvent(it.toString()))
                }
        )
    }

    override fun render(state: SetMoodViewState) {
        state.renderContent
        // Each block runs only when its flag is set. This lets unrelated state changes skip
        // adapter and view updates.
        if (state.currentFeelsUpdated) {
            currentFeelsAdapter.updateData(state.currentFeels.toAdapterItems())
        }
        if (state.suggestionsUpdated) {
            // The suggestions list also gets the diff carried in the state. The current feels list
            // is replaced without one.
            suggestionsAdapter.updateData(state.suggestions.toAdapterItems(), state.suggestionsDiff)
        }
        if (state.moodUpdated) {
            moods.forEachIndexed { i, view ->
                if (i + 1 == (state.mood?.intValue ?: 0)) {
                    view.setColorFilter(activityHost.getColorCompat(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                } else {
                    view.clearColorFilter()
                }
            }
            // The label is emptied when there is no mood.
            moodLevel.text = state.mood?.text() ?: ""
        }
    }

    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * The initial MoodAndFeels is built only when Mood.fromIntValue returns a mood for the stored
     * int; otherwise the module gets null. The default feels come from the string array resource.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): SetMoodInjector = DaggerSetMoodInjector
            .builder()
            .userScopeInjector(userScopeInjector)
            .setMoodModule(SetMoodModule(
                    userScopeInjector,
                    Mood.fromIntValue(bundle.mood)?.let { mood -> MoodAndFeels(mood, bundle.feels.splitToElements()) },
                    Android.getStringArray(R.array.default_feels).toList()
            ))
            .build()

    override fun inject(injector: SetMoodInjector) {
        injector.inject(this)
    }

    override val injectorHolderClass: Class<SetMoodInjectorHolder> = SetMoodInjectorHolder::class.java

    /**
     * moodAndFeels is null when OK is tapped without a mood.
     */
    data class Result(val moodAndFeels: UIMoodAndFeels?)


    companion object {
        /**
         * Private Bundle extension properties, each stored under its string key, used by start()
         * to write the arguments and by the controller to read them.
         */
        private var Bundle.mood by BundleDelegate.Int("mood")
        private var Bundle.feels by BundleDelegate.String("feels")
        private var Bundle.showKeyboard by BundleDelegate.Boolean("showKeyboard")

        fun start(moodAndFeels: MoodAndFeels?, activity: FragmentActivity, showKeyboard: Boolean = false): Maybe<Result> {
            val controller = SetMoodViewController()
            val bundle = Bundle()
            // -1 is stored when no initial mood is given.
            bundle.mood = moodAndFeels?.mood?.intValue ?: -1
            // Null when there are no initial feels; otherwise the feels are joined into one
            // string, which getInjector splits again.
            bundle.feels = moodAndFeels?.feels?.joinElements()
            bundle.showKeyboard = showKeyboard
            controller.arguments = bundle
            controller.show(activity.supportFragmentManager, "SetMood")
            // The Maybe is returned right after show, so the caller subscribes before the user can
            // tap OK.
            return controller.onResult()
        }
    }
}
