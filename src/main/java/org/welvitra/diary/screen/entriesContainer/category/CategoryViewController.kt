/*
 * Activity for one category, opened through the two intent builders below. getDaggerComponent
 * reads their extras back from the bundle to build the component that the base class injects into
 * this activity.
 */
package org.welvitra.diary.screen.entriesContainer.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController

class CategoryViewController: BaseEntriesContainerViewController<Category, CategoryViewState,
        CategoryCoordinator, CategoryComponent, CategoryComponentHolder>() {

    companion object {
        /**
         * Opens an existing category. The tagId argument is stored as the category id under the
         * "ItemId" key.
         */
        fun getIntent(context: Context, tagId: String, useTransition: Boolean): Intent {
            val intent = Intent(context, CategoryViewController::class.java)
            intent.putExtra("ItemId", tagId)
            intent.putExtra("use_transition", useTransition)
            return intent
        }
        /**
         * Leaves out "ItemId", so getDaggerComponent sets up New mode. The title may be null.
         */
        fun getIntentToCreateNewCategory(context: Context, title: String?, useTransaction: Boolean, finishAfterDone: Boolean): Intent {
            val intent = Intent(context, CategoryViewController::class.java)
            intent.putExtra("use_transition", useTransaction)
            intent.putExtra("newItemTitle", title)
            intent.putExtra("finishAfterDone", finishAfterDone)
            return intent
        }
    }

    override val componentHolderClass: Class<CategoryComponentHolder> = CategoryComponentHolder::class.java

    /**
     * With ItemId "c1", the entries list gets one ItemParcelable("categories", "c1") and true as
     * its second flag. Without it, the list is empty, the flag is false, and CategoryModule
     * creates a new category. A missing finishAfterDone reads as false.
     */
    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): CategoryComponent =
            DaggerCategoryComponent.builder()
            .userComponent(userComponent)
            .entriesListModule(EntriesListModule(
                    EntriesInfo(
                    items = (bundle.getString("ItemId")?.let{arrayListOf(ItemParcelable("categories", it))}) ?: arrayListOf()
            ),
                    (bundle.getString("ItemId") != null),
                    true))
            .categoryModule(CategoryModule(bundle.getString("ItemId"),
                    bundle.getString("newItemTitle"),
                    bundle.getBoolean("finishAfterDone")))
            .build()

    override fun inject(component: CategoryComponent) {
        component.inject(this)
    }

}
