/*
 * Runs a color-picker dialog and delivers the user's choice as a Maybe of a color int, which is
 * empty when the user cancels or confirms with nothing chosen. The companion factories build one
 * shared ColorPickerViewState and pass it to the event composer, result composer, coordinator and
 * controller, so render reads the same state instance they were given. start binds the dialog, and
 * the first value or completion on the result subject triggers unbinding and coordinator teardown.
 * Taps on cover swatches and favorites become events through fireEvent, and render paints
 * swatches, the favorites list and selection marks from the state. A nested HSL dialog supplies
 * arbitrary colors, either as the final result or as a new favorite.
 */
package org.welvitra.diary.screen.colorPicker

import android.graphics.Color
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.madrapps.pikolo.HSLColorPicker
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.SwatchExtractorImpl
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.data.firebase.UserInfoNotExistException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.presentation.screen.colorPicker.AddColorToFavoritesEvent
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ChooseFromCoverEvent
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ChooseFromFavoriteEvent
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorItem
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerCoordinator
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerEvent
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerEventComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerResultComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState
import org.welvitra.diary.appcore.presentation.screen.colorPicker.RemoveColorFromFavoritesEvent
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getContentView
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class ColorPickerViewController(
        coordinator: ColorPickerCoordinator,
        viewState: ColorPickerViewState
) : BaseViewController<
        ColorPickerViewState, ColorPickerCoordinator,
        ColorPickerEvent, BaseViewsProvider
        >(coordinator, viewState) {

    companion object {

        /**
         * When the user is not premium, this shows the upgrade dialog and returns null without
         * building a controller, so callers must handle null before calling start.
         */
        fun newInstant (activity: FragmentActivity, cover: File?, currentColor: Int?): ColorPickerViewController? {
            if (!PreferenceImpl.isPremium) {
                Dialog.upgradeToPremium(activity, Android.getString(R.string.color_customization_is_premium_info), DialogAction.cancel())
                return null
            }
            return newInstantNoPremiumRequired(cover, currentColor)
        }

        fun newInstantNoPremiumRequired (cover: File?, currentColor: Int?): ColorPickerViewController {
            val userScopeInjector = org.welvitra.diary.MyApplication.getContext().userScopeInjector

            // hasFile is true only when a cover file was given, and bindView uses it to show or
            // hide the from-cover section; favorites come from the user's preference editor.
            val viewState = ColorPickerViewState(cover != null, userScopeInjector.preferenceEditor().favoriteColors, currentColor)

            val eventComposer = ColorPickerEventComposer(
                    viewState,
                    userScopeInjector.userDAO(),
                    userScopeInjector.preferenceEditor())

            val resultComposer = ColorPickerResultComposer(viewState)

            val coordinator = ColorPickerCoordinator(cover, viewState, eventComposer, resultComposer, SwatchExtractorImpl)

            return ColorPickerViewController(coordinator, viewState)
        }

        // Shows the custom color dialog; emits the picked color on OK, completes on cancel
        private fun pickCustomColor(activity: FragmentActivity, currentColor: Int?): Maybe<Int> {
            // With no current color, both the picker and the preview card start from light gray,
            // so there is always a defined starting value.
            val currentColorInt = currentColor ?: Color.LTGRAY

            return Maybe.create { emitter ->
                var selected = currentColorInt
                val customView = Dialog.customView(activity,
                        title = null,
                        layoutId = R.layout.pick_custom_color,
                        positiveAction = DialogAction.ok { emitter.onSuccess(selected) },
                        doOnCancel = { emitter.onComplete() }).view
                val colorPicker = find(customView, R.id.colorPicker) as HSLColorPicker
                val colorIndicator = find(customView, R.id.colorIndicator) as CardView
                colorIndicator.setCardBackgroundColor(selected)
                colorPicker.setColor(currentColorInt)
                colorPicker.setColorSelectionListener(object : SimpleColorSelectionListener() {
                    override fun onColorSelected(color: Int) {
                        loge { "ColorPickerViewController onColorSelected: $color" }
                        selected = color
                        colorIndicator.setCardBackgroundColor(selected)
                    }
                })
            }
        }

    }

    private lateinit var activity: BaseActivity<*,*,*,*,*>
    lateinit var colorViews: Array<View>
    lateinit var progress: View
    lateinit var favorites: RecyclerView

    //Item Views
    private val itemsProvider = SimpleAdapterItemsProvider<ColorItem>()
    private val adapter = SimpleAdapter<ColorItem, ColorItemViewHolder>(itemsProvider,
            SingleViewHolderProvider { itemView -> ColorItemViewHolder(itemView.inflateView(R.layout.item_color)) })
    lateinit var result: PublishSubject<Int>

    // firstElement keeps only the first color or completion. doOnEvent runs on success, completion
    // and error alike, so the view is unbound and the coordinator destroyed however the dialog
    // ends.
    fun start(activity: BaseActivity<*, *, *, *, *>): Maybe<Int> {
        bindView(BaseViewsProvider(activity.getContentView(), activity))
        result = PublishSubject.create()
        return result
                .firstElement()
                .doOnEvent { _, _ ->
                    unbindView()
                    coordinator.destroy()
                }
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        activity = viewsProvider.activity

        val customView = Dialog.customView(context = viewsProvider.activity,
                title = null,
                layoutId = R.layout.dialog_color_picker,
                positiveAction = DialogAction.ok {
                    // OK emits the chosen color from the state. If nothing has been chosen, the
                    // result completes empty instead.
                    val c = viewState.chosenColorInt
                    if (c != null) result.onNext(c) else result.onComplete()
                },
                neutralAction = DialogAction(R.string.cancel) {
                    result.onComplete()
                },
                negativeAction = DialogAction(R.string.custom) {
                    // The custom button opens the HSL dialog. A picked color becomes the overall
                    // result, while an error or a cancel completes the result with no value.
                    pickCustomColor(viewsProvider.activity, viewState.currentColor)
                            .subscribe(
                                    {
                                        result.onNext(it)
                                    },
                                    {
                                        result.onComplete()
                                    },
                                    {
                                        result.onComplete()
                                    }
                            )
                },
                doOnCancel = {
                    result.onComplete()
                }).customView!!

                // There are exactly six cover swatches. An index here is both the
                // ChooseFromCoverEvent position and the index into colorsFromCover used by render.
                colorViews = arrayOf(
                        find(customView, R.id.color0),
                        find(customView, R.id.color1),
                        find(customView, R.id.color2),
                        find(customView, R.id.color3),
                        find(customView, R.id.color4),
                        find(customView, R.id.color5)
                )
        progress = find(customView, R.id.colorsFromCoverView_progress)
        favorites = find(customView, R.id.favorites) as RecyclerView
        // Colors from cover
        find<View>(customView, R.id.fromCover).visible (viewState.hasFile)
        // This is called after the lookups above so that every lateinit view field is assigned
        // before the base binding runs.
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        favorites.layoutManager = LinearLayoutManagerWrapper(favorites.context, LinearLayoutManager.HORIZONTAL)
        favorites.adapter = adapter

        // The tapped swatch's index is sent as the event, so a tap on the third swatch fires
        // ChooseFromCoverEvent(2).
        colorViews.forEachIndexed {i,view ->
            view.onClick {
                fireEvent(ChooseFromCoverEvent(i))
            }
        }

        // favorites
        val disposeble =
                adapter.onItemAction().subscribe {
                    // A Color item selects that favorite by its adapter position. Any other item
                    // opens the custom picker and adds the picked color to favorites; cancelling
                    // there adds nothing, because the Maybe completes without a value.
                    if (it is ItemAction.Click) {
                        val clickedItem = it.item
                        if (clickedItem is ColorItem.Color) {
                            fireEvent(ChooseFromFavoriteEvent(it.adapterPosition))
                        } else {
                            pickCustomColor(activity, viewState.currentColor)
                                    .subscribe {
                                        fireEvent(AddColorToFavoritesEvent(it))
                                    }
                        }
                    } else if (it is ItemAction.LongClick) {
                        // Only real color items can be deleted. Removal is keyed by the color
                        // value rather than the list position, after the user confirms.
                        if (it.item is ColorItem.Color) {
                            Dialog.confirmDelete (activity, onDelete = {
                                val clickedItem = it.item as ColorItem.Color
                                fireEvent(RemoveColorFromFavoritesEvent(clickedItem.color))
                            })
                        }
                    }

                }

        // The adapter subscription is registered here so that it is disposed together with the
        // controller.
        addToAutoDispose(disposeble)
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out ColorPickerEvent>> {
        // No stream-based view events are used; every event reaches the controller through
        // fireEvent in the click callbacks.
        return arrayListOf()
    }

    override fun render(state: ColorPickerViewState) {

        // Nothing is drawn until the state marks its content as ready to render.
        if (state.renderContent) {
            itemsProvider.setData(state.favoritesUIItems)

            (colorViews zip viewState.colorsFromCover).forEach {
                it.first.setBackgroundColor(it.second)
                it.first.visible()
            }

            // All marks are cleared before the chosen one is reapplied, so at most one swatch or
            // favorite appears selected after each render.
            colorViews.forEach {
                it.isSelected = false
            }

            itemsProvider.deselectAll()

            if (state.chosenColor?.type == ColorPickerViewState.ChosenColor.Type.COVER) {
                colorViews[state.chosenColor!!.position].isSelected = true
            }

            // For FAVORITE, position indexes favoritesUIItems, the same list just passed to the
            // items provider.
            state.chosenColor?.let { chosenColor ->
                when (chosenColor.type) {
                    ColorPickerViewState.ChosenColor.Type.COVER -> {
                        colorViews[chosenColor.position].isSelected = true
                    }
                    ColorPickerViewState.ChosenColor.Type.FAVORITE -> {
                        itemsProvider.selectItem(state.favoritesUIItems[chosenColor.position])
                    }
                }
            }

        }
    }

    // A missing user-info record is only logged, and the picker keeps running; any other error is
    // rethrown to the caller.
    override fun handleError(error: Throwable) {
        when (error) {
            is UserInfoNotExistException -> {
                logException(error)

            }
            else -> {
                throw error
            }
        }
    }
}
