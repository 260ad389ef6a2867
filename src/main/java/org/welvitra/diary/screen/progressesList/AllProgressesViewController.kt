/*
 * Shows progresses as a list screen on top of the generic entries-container view controller. The
 * controller builds its Dagger component from the user component plus a module that holds this
 * controller, then injects itself. It answers the base class's hooks by routing open, create and
 * new-entry actions to Navigator, and by supplying a row factory for the list.
 */
package org.welvitra.diary.screen.progressesList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SimpleEntriesContainerViewHolder
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersViewController
import org.welvitra.diary.utils.extensionFunction.inflateView

class AllProgressesViewController: BaseEntriesContainersViewController<Progress, AllProgressesViewState, AllProgressesCoordinator, AllProgressesComponent, AllProgressesComponentHolder>() {

    /**
     * Tells the base class which holder type to look up or create for this screen's component.
     */
    override val componentHolderClass: Class<AllProgressesComponentHolder> = AllProgressesComponentHolder::class.java

    /**
     * Passes this controller into AllProgressesModule and takes the user-scoped dependencies from
     * userComponent; the bundle is not used here.
     */
    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): AllProgressesComponent {
        return DaggerAllProgressesComponent.builder()
                .allProgressesModule(AllProgressesModule(this))
                .userComponent(userComponent)
                .build()
    }

    override fun inject(component: AllProgressesComponent) {
        component.inject(this)
    }

    companion object {
        /**
         * Explicit intent that starts this screen, with no extras attached.
         */
        fun getIntent(context: Context) = Intent(context, AllProgressesViewController::class.java)
    }

    /**
     * Only the tapped progress's id is handed to the navigator.
     */
    override fun openItem(item: Progress) {
        Navigator.openProgress(this, item.id)
    }

    override fun newItem() = Navigator.newProgress(this)

    /**
     * Starts a new entry tied to this progress, described by the Progress class together with its
     * id.
     */
    override fun newEntryWithItem(item: Progress) {
        Navigator.newEntry(this, NewEntryInfo.withItem(Progress::class.java, item.id))
    }

    /**
     * One shared maker instance is reused for every row the list needs.
     */
    override val viewHolderMaker: (ViewGroup) -> BaseViewHolder<Progress> = ViewHolderMaker.instance

    /**
     * Function object that inflates the simple entries-container row layout and wraps it in a view
     * holder for Progress items.
     */
    private class ViewHolderMaker : (ViewGroup) -> BaseViewHolder<Progress> {
        override fun invoke(p1: ViewGroup): BaseViewHolder<Progress> {
            return ViewHolderMaker.makeViewHolder(p1)
        }

        companion object {
            val instance: (ViewGroup) -> BaseViewHolder<Progress> = ViewHolderMaker()
            fun makeViewHolder(parentView: ViewGroup) = SimpleEntriesContainerViewHolder<Progress>(parentView.inflateView(R.layout.item_entries_containers_simple))
        }
    }
}
