/*
 * Runs the screen for one person's entries container, adding a description line and a tappable
 * avatar photo to the shared entries-container screen. getDaggerComponent builds the component
 * from the intent extras, then inject fills photoStorage and creates the photo picker helper.
 * setupViews, render and mapViewEventsToObservables all use that helper, so inject has to run
 * before them. Picked photos leave as SetAvatarEvent, and returned states reach render, which
 * redraws the description and avatar only when their flags ask for it.
 */
package org.welvitra.diary.screen.entriesContainer.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.photoPicker.PhotoPickerHelper
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController
import org.welvitra.diary.screen.base.entriesContainer.SetTitleAndDescriptionEvent
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.onClick

class PersonViewController: BaseEntriesContainerViewController<
        Person, PersonViewState, PersonCoordinator,
        PersonComponent, PersonComponentHolder>() {

    override fun bindView(viewsProvider: ViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * Built in inject rather than by Dagger; it is lateinit, so reading it before inject throws.
     */
    private lateinit var photoPickerHelper: PhotoPickerHelper

    @Inject
    lateinit var photoStorage: PhotoStorage

    override val componentHolderClass: Class<PersonComponentHolder> = PersonComponentHolder::class.java

    override val infoRes: Int = R.layout.person_info

    /**
     * Looked up in infoLayout on first read; NONE mode skips locking, so it must be read from one
     * thread only.
     */
    private val description: TextView by lazy(LazyThreadSafetyMode.NONE) {
        infoLayout.find<TextView>(R.id.description)
    }

    private val photo: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        infoLayout.find<ImageView>(R.id.photo)
    }

    override fun setupViews() {
        super.setupViews()
        // The cast requires the loaded container to implement PhotosContainer, or the tap throws
        // ClassCastException.
        photo.onClick {
            photoPickerHelper.start(viewState.entriesContainer as PhotosContainer)
        }
    }

    override fun render(state: PersonViewState) {
        super.render(state)
        // The description is redrawn only when the base state marks content or the container for
        // rendering.
        if (state.renderContent || state.renderEntriesContainer) renderDescription(state)
        if (state.notifyAddedPhotosChangeToPhotoPicker) {
            photoPickerHelper.notifyAddedPhotosChanged()
        }
        if (state.updateAvatar) {
            ImageLoader.loadCircle(state.avatar, photo)
        }
    }
    companion object {
        /**
         * Opens an existing person; getDaggerComponent reads the id back from "ItemId".
         */
        fun getIntent(context: Context, personId: String): Intent {
            val intent = Intent(context, PersonViewController::class.java)
            intent.putExtra("ItemId", personId)
            return intent
        }

        /**
         * Sets no "ItemId" extra, so getDaggerComponent sees a null itemId and builds an empty
         * container list.
         */
        fun getIntentForNewPeople(context: Context, title: String, finishAfterDone: Boolean): Intent {
            val intent = Intent(context, PersonViewController::class.java)
            intent.putExtra("newItemTitle", title)
            intent.putExtra("finishAfterDone", finishAfterDone)
            return intent
        }
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainerEvent>> {
        // Picker emissions whose second element is an empty list are dropped, so first() cannot
        // throw NoSuchElementException.
        val list = super.mapViewEventsToObservables()
        // The first picked photo becomes the person's avatar
        val listToAdd = listOf<Observable<out PersonEvent>>(
                photoPickerHelper.onAddPhotoRequest()
                        .filter { it.second.isNotEmpty() }
                        .map { SetAvatarEvent(it.second.first()) })
        list.addAll(listToAdd)
        return list
    }

    /**
     * Null title or description prefill the dialog as empty text; the confirmed pair goes out as
     * SetTitleAndDescriptionEvent.
     */
    override fun openEditingScreen() {
        Dialog.setTitleAndDescription(this, viewState.entriesContainer.title ?: "",
                (viewState.entriesContainer as Person).description ?: "") { title: String, description: String ->
            fireEvent(SetTitleAndDescriptionEvent(title, description))
        }
    }

    private fun renderDescription(state: PersonViewState) {
        // A null or blank description, such as "  ", shows the no_description string instead.
        description.text = (state.entriesContainer as Person).description?.takeIf { it.isNotBlank() } ?: getString(R.string.no_description)
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): PersonComponent {
        // Example: with ItemId "p1", containers holds ItemParcelable("people", "p1") and the
        // second module argument is true; with no ItemId the list is empty and it is false.
        val itemId = bundle.getString("ItemId")
        return DaggerPersonComponent.builder()
                .userComponent(userComponent)
                .entriesListModule(
                        EntriesListModule(
                                EntriesInfo(containers = if (itemId != null) arrayListOf(ItemParcelable("people", itemId)) else ArrayList()),
                                itemId != null, true
                        ))
                .personModule(PersonModule(itemId, bundle.getString("newItemTitle"),
                        bundle.getBoolean("finishAfterDone")))
                .build()
    }

    override fun inject(component: PersonComponent) {
        component.inject(this)
        // Created after component.inject, once the component graph has been applied to this
        // screen.
        photoPickerHelper = PhotoPickerHelper(this)
    }
}
