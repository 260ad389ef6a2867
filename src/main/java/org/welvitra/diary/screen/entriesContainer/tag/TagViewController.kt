/*
 * Hosts the tag screen and builds its Dagger component from the launch bundle. The two companion
 * factories write the extras that getDaggerComponent reads back. An ItemId selects viewing an
 * existing tag; without one, a new tag is created from newItemTitle and finishAfterDone.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController

class TagViewController : BaseEntriesContainerViewController<Tag, TagViewState, TagCoordinator, TagContentsComponent, TagContentsComponentHolder>() {
    override val componentHolderClass: Class<TagContentsComponentHolder> = TagContentsComponentHolder::class.java

    override fun inject(component: TagContentsComponent) {
        // Lets the component fill this controller's injected fields.
        component.inject(this)
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): TagContentsComponent {
        // A null ItemId means the screen creates a new tag. That null reaches both the entries
        // list setup and TagContentsModule.
        val itemId = bundle.getString("ItemId")
        return DaggerTagContentsComponent.builder()
                .userComponent(userComponent)
                .entriesListModule(
                        EntriesListModule(
                                EntriesInfo(
                                        parcelableList = if (itemId != null) arrayListOf(ItemParcelable("tags", itemId)) else arrayListOf()
                                ),
                                addEntryByPlusButtonPressed = itemId != null,
                                showAddTagButton = true
                        )
                )
                .tagContentsModule(
                        TagContentsModule(
                                itemId,
                                bundle.getString("newItemTitle"),
                                bundle.getBoolean("finishAfterDone"))
                )
                .build()
    }

    companion object {
        /**
         * Builds an intent to view an existing tag; it sets neither newItemTitle nor
         * finishAfterDone.
         */
        fun getIntent(context: Context, tagId: String, useTransition: Boolean): Intent {
            val intent = Intent(context, TagViewController::class.java)
            intent.putExtra("ItemId", tagId)
            intent.putExtra("use_transition", useTransition)
            return intent
        }

        /**
         * Omits ItemId, so getDaggerComponent takes the new-tag path. useTransaction is stored
         * under the same use_transition key that getIntent uses.
         */
        fun getIntentToCreateNewTag(context: Context, title: String, useTransaction: Boolean, finishAfterDone: Boolean): Intent {
            val intent = Intent(context, TagViewController::class.java)
            intent.putExtra("use_transition", useTransaction)
            intent.putExtra("newItemTitle", title)
            intent.putExtra("finishAfterDone", finishAfterDone)

            return intent
        }
    }
}
