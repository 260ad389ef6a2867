/*
 * Activity for the all-people screen: it builds its Dagger component from the user component,
 * receives the items provider and the people list controller by injection, and lays out the people
 * list with an add button. Binding passes the parent view, activity and recycler view to the
 * people list controller, and unbinding releases that controller before the base activity. The
 * screen emits no view events of its own.
 */
package org.welvitra.diary.screen.allPeople

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import io.reactivex.Observable
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.feature.peopleList.PeopleListViewController
import org.welvitra.diary.feature.peopleList.PeopleListViewsProvider
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.onClick

class AllPeopleViewController: BaseActivity<AllPeopleViewState, AllPeopleCoordinator, AllPeopleEvent,
		AllPeopleComponent, AllPeopleComponentHolder>() {
	override val layoutRes = R.layout.tag_contents_view
	override val componentHolderClass = AllPeopleComponentHolder::class.java
	@Inject
	lateinit var itemsProvider: SimpleAdapterItemsProvider<Person>
	@Inject
	lateinit var peopleListViewController: PeopleListViewController

	override fun bindView(viewsProvider: ViewsProvider) {
		super.bindView(viewsProvider)



		// Gives the people list controller the recycler view to fill, along with the parent view
		// and activity.
		peopleListViewController.bindView(PeopleListViewsProvider(
			viewsProvider.parentView,
			viewsProvider.activity,
			requireViewById(R.id.recycler_view)
		))
	}

	override fun setupViews() {
		requireViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)

		// The floating button opens the new-person screen through the navigator.
		requireViewById<FloatingActionButton>(R.id.fab).onClick {
			Navigator.newPerson(this)
		}

		title = getString(R.string.people)
	}

	override fun mapViewEventsToObservables(): ArrayList<Observable<out AllPeopleEvent>> {
		return arrayListOf()
	}

	override fun render(state: AllPeopleViewState) {
		state.renderContent
	}

	override fun handleError(error: Throwable) {
		throw error
	}

	override fun unbindView() {
		peopleListViewController.unbindView()
		super.unbindView()
	}

	override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): AllPeopleComponent {
		// Only the user component dependency is set; Dagger creates the module instances itself,
		// since they take no constructor arguments.
		return DaggerAllPeopleComponent.builder().userComponent(userComponent).build()
	}

	override fun inject(component: AllPeopleComponent) {
		component.inject(this)
	}
}
