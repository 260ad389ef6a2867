/*
 * Android screen that shows a list of templates. It builds its Dagger component from the
 * user-scope injector and receives an injected TemplatesListViewController, which it hands the
 * recycler view to drive. BaseActivity calls the overridden hooks. bindView attaches the list
 * controller, and unbindView detaches it before the base teardown runs. setupViews sets the title,
 * the layout manager and the add button.
 */
package org.welvitra.diary.screen.allTemplates

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesEvent
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.templatesList.TemplatesListViewController
import org.welvitra.diary.feature.templatesList.TemplatesListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.onClick
import javax.inject.Inject

class AllTemplatesViewController : BaseActivity<AllTemplatesViewState, AllTemplatesCoordinator, AllTemplatesEvent,
        AllTemplatesInjector, AllTemplatesInjectorHolder>() {

    override val layoutRes: Int = R.layout.all_templates
    override val darkTheme: Int = R.style.DarkTheme
    override val injectorHolderClass: Class<AllTemplatesInjectorHolder> = AllTemplatesInjectorHolder::class.java

    @Inject
    lateinit var templatesListViewController: TemplatesListViewController

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        // The list controller gets the same recycler view that setupViews configures, plus the
        // parent view and this activity.
        templatesListViewController.bindView(TemplatesListViewsProvider(recyclerView, viewsProvider.parentView, this))
    }

    /**
     * Builds a new component each call, supplying only the user-scope injector that the component
     * declares as its dependency.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AllTemplatesInjector {
        return DaggerAllTemplatesInjector
                .builder()
                .userScopeInjector(userScopeInjector)
                .build()
    }

    override fun inject(injector: AllTemplatesInjector) {
        injector.inject(this)
    }

    override fun setupViews() {
        title = getString(R.string.templates)
        val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        val fab = requireViewById<FloatingActionButton>(R.id.fab)
        fab.onClick {
            // The floating button opens the new-template screen through Navigator.
            Navigator.newTemplate(this)
        }
    }

    override fun render(state: AllTemplatesViewState) {
        when {
            state.renderContent -> {

            }
        }
    }

    override fun handleError(error: Throwable) {
        // Any error reaching this screen is rethrown as an exception.
        throw error
    }

    override fun unbindView() {
        // The list controller is unbound before the base class teardown is called.
        templatesListViewController.unbindView()
        super.unbindView()
    }
}
