/*
 * Activity that lists all tags, plugging tag-specific pieces into the generic entries-container
 * list controller. It builds its Dagger component from the user component, renders each row with a
 * simple container view holder, and sends item, create and new-entry actions to Navigator. Other
 * screens start it through the intent from getIntent.
 */
package org.welvitra.diary.screen.allTags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SimpleEntriesContainerViewHolder
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersViewController
import org.welvitra.diary.utils.extensionFunction.inflateView

class AllTagsViewController : BaseEntriesContainersViewController<Tag, AllTagsViewState, AllTagsCoordinator, AllTagsComponent, AllTagsComponentHolder>() {
    override fun setupViews() {
        // The title is set only after the base setup has run.
        super.setupViews()
        setTitle(R.string.tags)
    }

    override val componentHolderClass: Class<AllTagsComponentHolder> = AllTagsComponentHolder::class.java
    /**
     * Called with the parent ViewGroup, it inflates one simple-row layout for each created view
     * holder.
     */
    override val viewHolderMaker: (ViewGroup) -> BaseViewHolder<Tag> =
            {
                SimpleEntriesContainerViewHolder<Tag>(it.inflateView(R.layout.item_entries_containers_simple))
            }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): AllTagsComponent {
        // DaggerAllTagsComponent is generated by Dagger from AllTagsComponent; the module receives
        // this controller as its view.
        val component = (DaggerAllTagsComponent.builder()
                .allTagsModule(AllTagsModule(view = this))
                .userComponent(userComponent)
                .build())
        return component
    }

    override fun inject(component: AllTagsComponent) {
        component.inject(this)
    }

    override fun openItem(item: Tag) {
        // Only the tag id is passed, so the target screen must look the tag up again.
        Navigator.openTag(this, item.id)
    }

    override fun newItem() {
        Navigator.newTag(this)
    }

    override fun newEntryWithItem(item: Tag) {
        // The new entry is told to use this tag, identified by its model class and id.
        Navigator.newEntry(this, NewEntryInfo.withItem(Tag::class.java, item.id))
    }

    companion object {
        /**
         * Builds an explicit intent naming this class; the caller supplies the context and starts
         * it.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AllTagsViewController::class.java)
        }
    }
}
