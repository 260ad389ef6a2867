/*
 * Shows one diary item in a drag-to-dismiss screen, with three pages in a view pager that stays in
 * step with a bottom navigation bar. The item arrives as a parcelable intent extra under "item",
 * which viewIntent builds, and it is read twice: once for the pager adapter and once for the
 * dependency module in getInjector. render reacts to the view state: it tints the pager and status
 * bar from the item's swatch and closes the screen once the state is finished. Changing page swaps
 * the floating action menu's actions. To-do section events from the app bus show a snackbar whose
 * undo sends an event back.
 */
package org.welvitra.diary.screen.detailItem

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import kotlinx.android.synthetic.main.layout_entry_detail_item.*
import org.welvitra.diary.R
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.TodoSectionDismissed
import org.welvitra.diary.android.TodoSectionDone
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.ui.widget.SnackbarHelper
import org.welvitra.diary.utils.extensionFunction.getStatusBarColor
import org.welvitra.diary.utils.extensionFunction.setStatusbarColorGradually
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.startActivityWithTransaction

class DetailItemViewController : BaseActivity<DetailItemViewState, DetailItemCoordinator, DetailItemEvent, DetailItemInjector, DetailItemInjectorHolder>() {

    override val layoutRes: Int = R.layout.layout_entry_detail_item
    override val injectorHolderClass: Class<DetailItemInjectorHolder> = DetailItemInjectorHolder::class.java

    lateinit var fabHelper: FabHelper
    /**
     * Built lazily on the first snackbar, so fabHelper must already be set; setupContent assigns
     * it before subscribing to the bus events that lead here.
     */
    private val snackbarHelper: SnackbarHelper by lazyFast {
        SnackbarHelper(this, dragDismissFrame, fabHelper.fab)
    }
    /**
     * Reads the same extra as getInjector. The !! throws if the intent has no "item" extra, so the
     * screen needs an intent shaped like the one viewIntent returns.
     */
    private val viewPagerAdapter: DetailItemFragmentPagerAdapter by lazy {
        DetailItemFragmentPagerAdapter(this, intent.getParcelableExtra<ItemParcelable>("item")!!.toItem())
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        setupContent()
        setupForDragDismiss(dragDismissFrame as MyElasticDragDismissFrameLayout, this)
    }

    override fun render(state: DetailItemViewState) {
        if (state.renderContent) {
            // When the state has no swatch or the swatch has no color, the background falls back
            // to PreferenceImpl.defaultEntryBackground.
            viewPager.background = ColorDrawable(state.swatch?.color?.toAndroidInt() ?: PreferenceImpl.defaultEntryBackground)
            val swatch = state.swatch
            if (swatch != null) {
                setStatusbarColorGradually(this, swatch.color.toAndroidInt(), false, target = viewPager)
            } else {
                // Without a swatch, the current status bar color is passed back as the target, so
                // the bar keeps its color.
                setStatusbarColorGradually(this, getStatusBarColor(this), false, target = viewPager)
            }
        }
        // Checked after the content block, so a single state can both paint the content and close
        // the screen.
        if (state.finished) {
            finish()
        }
    }

    override fun handleError(error: Throwable) {
        // Rethrows any error handed to the view, ending in an uncaught exception.
        throw error
    }


    private fun setupContent() {
        viewPager.adapter = viewPagerAdapter
        // Keeps up to 3 pages on each side of the current one alive, so switching among the three
        // tabs does not rebuild their fragments.
        viewPager.offscreenPageLimit = 3
        // Must be assigned before the pageSelections subscription below, because that observable
        // emits the current page as soon as it is subscribed, which calls onPageSelected and so
        // fabHelper.
        fabHelper = FabHelper(this, fabMenu, fabOverlay)
        navigation
                .addItem(BottomNavigationItem(R.drawable.ic_entry_54_black_medium, R.string.Entries))
                .addItem(BottomNavigationItem(R.drawable.ic_planning, R.string.planning))
                .addItem(BottomNavigationItem(R.drawable.ic_multiple_photos, R.string.photos))
                .initialise()
        navigation.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabReselected(position: Int) {
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabSelected(position: Int) {
                // Switches without animation. The page change then reaches onPageSelected, which
                // calls selectTab with false so the listener does not fire again and loop.
                viewPager.setCurrentItem(position, false)
            }
        })
        // All three subscriptions go to addToAutoDispose, so their lifetime is tied to the
        // activity rather than managed here.
        addToAutoDispose(
                viewPager.pageSelections().subscribe { onPageSelected(it) }
                ,AppEventBus.onEventOf(TodoSectionDone::class.java).subscribe { onTodoSectionDone(it) }
                ,AppEventBus.onEventOf(TodoSectionDismissed::class.java).subscribe { onTodoSectionDismissed(it) }
        )

    }

    // The fab actions depend on the selected page
    private fun onPageSelected(integer: Int) {
        // Positions follow the tab order added in setupContent: 0 entries, 1 planning, 2 photos.
        // Any other position shows the fab but keeps its previous actions.
        fabHelper.show()
        navigation.selectTab(integer, false)
        when (integer) {
            0 -> {
                // The photo action reuses the entry flow, with a copy of the NewItemInfo that has
                // startByTakingPhoto set to true.
                fabHelper.setActions(arrayOf(
                        FabAction.ToWrite { Navigator.newToWrite(this, getNewItemInfo()) }
                        , FabAction.Photo { Navigator.newEntry(this, getNewItemInfo().copy(startByTakingPhoto = true)) }
                        , FabAction.AddToTimeline { Navigator.addToTimeline(this, getNewItemInfo()) }
                        , FabAction.Entry { Navigator.newEntry(this, getNewItemInfo()) }
                ))
            }
            1 -> {
                fabHelper.setActions(arrayOf(
                        FabAction.Todo { Navigator.newTodo(this, getNewItemInfo()) }
                        , FabAction.TextNote { Navigator.newTextNote(this, getNewItemInfo()) }
                        , FabAction.ListNote { Navigator.newListNote(this, getNewItemInfo()) }
                ))
            }
            2 -> {
                fabHelper.setActions(arrayOf(
                        FabAction.Photo { Navigator.newEntry(this, getNewItemInfo().copy(startByTakingPhoto = true)) }
                        , FabAction.Entry { Navigator.newEntry(this, getNewItemInfo()) }
                ))
            }
        }
    }

    private fun getNewItemInfo(): NewItemInfo {
        // Needs gotItem to have run first, because item is lateinit. It is only reached from fab
        // actions, which run after a tap.
        val entry = viewState.item
        return NewItemInfo.withDetailItem(entry.toItem())
    }

    override fun inject(injector: DetailItemInjector) {
        injector.inject(this)
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): DetailItemInjector {
        // Builds the module from the same intent extra as the pager adapter, so both work on the
        // same item.
        val module = DetailItemModule(userScopeInjector
                , intent.getParcelableExtra<ItemParcelable>("item")!!.toItem())
        loge { "DetailItemViewController getInjector: item: ${module.item}" }
        return DaggerDetailItemInjector.builder()
                .detailItemModule(module)
                .userScopeInjector(userScopeInjector)
                .build()
    }


    private fun onTodoSectionDone(event: TodoSectionDone) {
        snackbarHelper.showWithAction(R.string.todo_done) {
            // The done and dismissed cases both undo through the same UndoConsumeTodoSectionEvent,
            // which carries the section from the bus event.
            fireEvent(UndoConsumeTodoSectionEvent(event.todoSection))
        }
    }

    private fun onTodoSectionDismissed(event: TodoSectionDismissed) {
        snackbarHelper.showWithAction(R.string.todo_dismissed) {
            fireEvent(UndoConsumeTodoSectionEvent(event.todoSection))
        }
    }

    override val darkTheme: Int
        get() = R.style.DarkTheme_NoActionBar_DragDismiss_SeamlessStatusBar

    companion object {
        fun start(context: Context, item: Item<out DetailItem>) {
            context.startActivityWithTransaction(viewIntent(context, item))
        }

        /**
         * Stores the item under the "item" key that the adapter and getInjector read back with
         * getParcelableExtra.
         */
        fun viewIntent(context: Context, item: Item<out DetailItem>): Intent {
            val intent = Intent(context, DetailItemViewController::class.java)
            intent.putExtra("item", item.toParcelable())
            return intent
        }
    }
}
