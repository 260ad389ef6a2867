/*
 * Activity for the all-categories screen. It inflates tag_contents_view, builds its Dagger
 * component from the user component, and hands the list itself to an injected
 * CategoriesListViewController. Binding gives that controller the screen's recycler view after the
 * base binding has run, and unbinding releases it before the base unbinds, so the inner
 * controller's lifetime sits inside the activity's. The screen maps no view events of its own.
 */
package org.welvitra.diary.screen.allCategories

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
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewController
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewsProvider
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.onClick

class AllCategoriesViewController: BaseActivity<AllCategoriesViewState, AllCategoriesCoordinator,AllCategoriesEvent, AllCategoriesComponent, AllCategoriesComponentHolder>() {

    /**
     * Set by inject(component); reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var categoriesListViewController: CategoriesListViewController
    @Inject lateinit var itemsProvider: SimpleAdapterItemsProvider<Category>

    override val layoutRes: Int = R.layout.tag_contents_view

    override val componentHolderClass = AllCategoriesComponentHolder::class.java

    override fun setupViews() {
        // The recycler can't lay out rows without a layout manager; LinearLayoutManager defaults
        // to a vertical list.
        recycler_view.layoutManager = LinearLayoutManager(this)

        // The floating action button opens the new-category screen through Navigator.
        fab.onClick { Navigator.newCategory(this) }

        setTitle(getString(R.string.categories))
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out AllCategoriesEvent>> {
        return arrayListOf<Observable<out AllCategoriesEvent>>()
    }

    override fun render(state: AllCategoriesViewState) {
        if (state.renderContent) {

        }
    }

    override fun handleError(error: Throwable) {
        // Rethrows every error, so a failure that reaches here crashes the activity instead of
        // being shown.
        throw error
    }

    override fun bindView(viewsProvider: ViewsProvider) {
        super.bindView(viewsProvider)
        val parent = viewsProvider.parentView
        val activity = viewsProvider.activity
        // Reuses the provider's parent and activity and adds this layout's recycler_view as the
        // list's target.
        categoriesListViewController.bindView(CategoriesListViewsProvider(parent, activity, recycler_view))
    }

    override fun unbindView() {
        // The inner controller is released first, while the base binding is still in place.
        categoriesListViewController.unbindView()
        super.unbindView()
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): AllCategoriesComponent {
        // The bundle is not used; only the user component feeds the builder, since the component
        // declares UserComponent as its one dependency.
        return DaggerAllCategoriesComponent.builder().userComponent(userComponent).build()
    }

    override fun inject(component: AllCategoriesComponent) = component.inject(this)
}
