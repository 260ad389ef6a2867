/*
 * Runs the note editor's button bar. It looks up the add-item and markdown buttons in the given
 * view once, at construction. The mode toggle swaps which of the two button sets is visible.
 * applySwatch tints the bar, and the on...Request methods turn button clicks into Rx streams for
 * callers to subscribe to. The only state kept is the expanded flag, which records which set is
 * showing.
 */
package org.welvitra.diary.screen.note

import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.findOptional
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setViewsGone
import org.welvitra.diary.utils.extensionFunction.setViewsVisible

class EditorButtonsHelper(view: ViewGroup) {

    /**
     * Kept as a property because the toggle handler in init uses it as the root of the transition.
     */
    val view: ViewGroup = view

    //        add item buttons
    private val addItemProgressButton: ImageView = view find R.id.view_editor_addItem_progressImageView
    private val addItemTagButton: ImageView = view find R.id.view_editor_addItem_tagImageView
    private val addItemCategoryButton: ImageView = view find R.id.view_editor_addItem_categoryImageView
    private val addItemPersonButton: ImageView = view find R.id.view_editor_addItem_personImageView
    private val addItemActivityButton: ImageView = view find R.id.view_editor_addItem_activityImageView
    /**
     * These and the markdown buttons may be missing from the layout, so they are nullable. Every
     * use below goes through ?., listOfNotNull or a fallback to Observable.empty().
     */
    private val addPhotoButton: ImageView? = view findOptional R.id.view_editor_addItem_photoImageView
    private val addPlaceButton: ImageView? = view findOptional R.id.view_editor_addItem_placeImageView
    private val modeToggleButton: ImageView? = view findOptional R.id.view_editor_addItem_modeToggleImageView
    //        markdown buttons
    private val markdownPhotosButton: ImageView? = view findOptional R.id.view_editor_addItem_markdown_photosImageView
    private val extraButtonOne: ImageView? = view findOptional R.id.view_editor_addItem_markdown_extra1ImageView
    private val extraButtonTwo: ImageView? = view findOptional R.id.view_editor_addItem_markdown_extra2ImageView
    private val extraButtonThree: ImageView? = view findOptional R.id.view_editor_addItem_markdown_extra3ImageView
    private val extraButtonFour: ImageView? = view findOptional R.id.view_editor_addItem_markdown_extra4ImageView
    private val extraButtonFive: ImageView? = view findOptional R.id.view_editor_addItem_markdown_extra5ImageView

    /**
     * False while the add-item buttons are showing. It is flipped after each toggle so that the
     * next click reverses the swap.
     */
    private var expanded = false

    init {
        modeToggleButton?.onClick {
            // The 150 ms AutoTransition has to start before the visibility changes so that it can
            // animate them across the whole bar.
            TransitionManager.beginDelayedTransition(this.view, AutoTransition().also { it.duration = 150 })
            // On the first click expanded is false, so the else branch hides the add-item buttons,
            // shows the markdown ones and sets the back icon. The second click takes this branch
            // and restores the first set.
            if (expanded) {
                setViewsGone(markdownPhotosButton, extraButtonOne, extraButtonFour, extraButtonTwo, extraButtonThree, extraButtonFive)
                setViewsVisible(addItemProgressButton, addPhotoButton, addItemTagButton, addItemCategoryButton, addItemActivityButton, addPlaceButton, addItemPersonButton)
                modeToggleButton.setImageResource(R.drawable.ic_navigate_next_black_24dp)
            } else {
                setViewsGone(addItemProgressButton, addPhotoButton, addItemTagButton, addItemCategoryButton, addItemActivityButton, addPlaceButton, addItemPersonButton)
                setViewsVisible(markdownPhotosButton, extraButtonOne, extraButtonFour, extraButtonTwo, extraButtonThree, extraButtonFive)
                modeToggleButton.setImageResource(R.drawable.ic_navigate_back)
            }
            expanded = !expanded
        }
    }

    /**
     * Sets the background of the progress button's parent to the swatch colour. It then hands
     * every button that exists to SwatchUIHelper, with listOfNotNull dropping the optional buttons
     * that are absent.
     */
    fun applySwatch(swatch: Swatch) {
        loge { "EditorButtonsHelper applySwatch: $swatch" }
        (addItemProgressButton.parent as View).setBackgroundColor(swatch.color.toAndroidInt())

        SwatchUIHelper.applyToUIElements(swatch, emptyArray(), emptyArray(), listOfNotNull(
                addItemProgressButton, addItemTagButton, addItemCategoryButton, addItemPersonButton, addItemActivityButton,
                addPhotoButton, addPlaceButton, modeToggleButton, markdownPhotosButton,
                extraButtonOne, extraButtonTwo, extraButtonThree, extraButtonFour, extraButtonFive
        ).toTypedArray())
    }

    /**
     * Merges the five add-item click streams into one, mapping each click to its model object. A
     * single subscriber therefore learns which kind of item was requested, in click order.
     */
    fun onAddItemRequest(): Observable<EntityModel<out DetailItem>> {
        return Observable
                .merge(
                        listOf<Observable<out EntityModel<out DetailItem>>>(
                                addItemProgressButton.clicks().map { ProgressModel },
                                addItemTagButton.clicks().map { TagModel },
                                addItemCategoryButton.clicks().map { CategoryModel },
                                addItemPersonButton.clicks().map { PersonModel },
                                addItemActivityButton.clicks().map { ActivityModel }
                        )
                )
    }

    fun onAddPhotoRequest(): Observable<Unit> {
        // Without a photo button the stream completes at once and emits nothing.
        return addPhotoButton?.clicks() ?: Observable.empty()
    }

    fun onAddPlaceRequest(): Observable<Unit> {
        // Uses the same empty fallback as the photo request when the place button is absent.
        return addPlaceButton?.clicks() ?: Observable.empty()
    }

    fun onMarkdownPhotosRequest(activity: FragmentActivity): Observable<Unit> {
        // Every click passes through checkPremium. An empty Maybe drops that click, so a user who
        // is not premium gets only the upgrade dialog and nothing downstream.
        return markdownPhotosButton?.clicks()
                ?.flatMapMaybe { checkPremium(it, activity) } ?: Observable.empty()
    }

    // passes the click on for premium users, otherwise asks to upgrade
    private fun checkPremium(it: Unit, activity: FragmentActivity): Maybe<Unit> {
        // The premium flag is read on each click, so a change made after subscribing takes effect
        // at the next click.
        return if (PreferenceImpl.isPremium) Maybe.just(Unit)
        else {
            Dialog.upgradeToPremiumSimple(activity)
            Maybe.empty<Unit>()
        }
    }
}
