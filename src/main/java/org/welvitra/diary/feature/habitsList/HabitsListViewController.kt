/*
 * Activity that lists the user's habits as cards. It sets up the list, search field and buttons,
 * and turns card clicks and search text into navigation or SearchEvents. It redraws the list from
 * each rendered state. Its injector is built with the allHabits query spec, which becomes the view
 * state's starting spec.
 */
package org.welvitra.diary.feature.habitsList

import android.os.Bundle
import com.jakewharton.rxbinding2.widget.textChanges
import kotlinx.android.synthetic.main.tag_contents_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.habit.UIHabit
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class HabitsListViewController: BaseActivity<HabitsListViewState, HabitsListCoordinator,
        HabitsListEvent, HabitsListInjector, HabitsListInjectorHolder>() {

    override val layoutRes: Int = R.layout.tag_contents_view

    override val injectorHolderClass: Class<HabitsListInjectorHolder> get() = HabitsListInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * One adapter instance is shared by setupViews and render; its cards come from
     * HabitViewHolderFactory.
     */
    private val adapter = MyAdapter<UIHabit>(viewHolderFactory = HabitViewHolderFactory)

    override fun setupViews() {
        title = getString(R.string.habits)
        recycler_view.setup(adapter)
        // The add button opens the new habit screen, and back closes this activity.
        fab.onClick {
            Navigator.newHabit(this)
        }
        searchField.hint = getString(R.string.search_habits)
        back.onClick {
            finish()
        }
        addToAutoDispose(
                adapter.onItemAction().subscribe {
                    // Only clicks are handled: the clicked card's habit id opens that habit's
                    // screen, and other item actions are ignored.
                    when (it) {
                        is ItemAction.Click -> {
                            Navigator.habit(this, it.item.habit.id)
                        }
                    }
                },
                searchField.textChanges().skipInitialValue().subscribe {
                    fireEvent(SearchEvent(it.toString()))
                }
        )

    }

    override fun render(state: HabitsListViewState) {
        // The list refreshes on a full content render or right after a query result lands. The
        // adapter receives the stored diff along with the new items.
        if (state.renderContent || state.uiHabitsUpdated) {
            adapter.updateData(state.uiHabits.toAdapterItems(), state.diff)
        }
    }

    override fun handleError(error: Throwable) {
        throw error
    }


    /**
     * Gives the module QueryBuilder.allHabits(), so the view state starts from that spec, and
     * searches apply their key to the current spec.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): HabitsListInjector =
            DaggerHabitsListInjector
                    .builder()
                    .userScopeInjector(userScopeInjector)
                    .habitsListModule(HabitsListModule(userScopeInjector, QueryBuilder.allHabits()))
                    .build()


    override fun inject(injector: HabitsListInjector) {
        injector.inject(this)
    }

    override val darkTheme: Int get() = R.style.DarkTheme_NoActionBar

}
