/*
 * Android activity for the all-activities screen. It inflates tag_contents_view, lets the injected
 * ActivitiesListViewController drive the recycler, and opens the new-activity screen from the
 * floating button. Dagger fills the two @Inject fields through inject. bindView and unbindView
 * then attach and detach the list controller around the base class's own binding.
 */
package org.welvitra.diary.screen.allActivities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.tag_contents_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewsProvider
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.onClick

class AllActivitiesViewController : BaseActivity<
        AllActivitiesViewState,
        AllActivitiesCoordinator,
        AllActivitiesEvent,
        AllActivitiesComponent,
        AllActivitiesComponentHolder
        >() {

    @Inject
    lateinit var activitiesListViewController: ActivitiesListViewController
    @Inject
    lateinit var itemsProvider: SimpleAdapterItemsProvider<Activity>

    override val layoutRes: Int = R.layout.tag_contents_view
    override val componentHolderClass: Class<AllActivitiesComponentHolder> = AllActivitiesComponentHolder::class.java

    // Binds the base view first, then hands the parent view, the activity and recycler_view to the
    // list controller.
    override fun bindView(viewsProvider: ViewsProvider) {
        super.bindView(viewsProvider)
        val parentView = viewsProvider.parentView
        val activity = viewsProvider.activity
        activitiesListViewController.bindView(ActivitiesListViewsProvider(parentView, activity, recycler_view))
    }

    override fun setupViews() {
        // A default LinearLayoutManager shows the activities as a single vertical list.
        recycler_view.layoutManager = LinearLayoutManager(this)
        fab.onClick {
            Navigator.newActivity(this)
        }
        title = getString(R.string.activities)
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out AllActivitiesEvent>> = arrayListOf()

    override fun render(state: AllActivitiesViewState) {
        state.renderContent
    }

    // Rethrows every error it receives, so errors are not handled on this screen.
    override fun handleError(error: Throwable) {
        throw error
    }

    // Detaches the list controller before the base class unbinds, the reverse of the order in
    // bindView.
    override fun unbindView() {
        activitiesListViewController.unbindView()
        super.unbindView()
    }

    // The bundle is not used; the component is built only from the user component.
    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): AllActivitiesComponent =
            DaggerAllActivitiesComponent.builder().userComponent(userComponent).build()

    override fun inject(component: AllActivitiesComponent) {
        component.inject(this)
    }

}
