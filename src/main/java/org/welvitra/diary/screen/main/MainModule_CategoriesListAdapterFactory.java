/*
 * Supplies the categories list adapter from MainModule and rejects a null result; caching is left
 * to the component's DoubleCheck wrapper.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.models.Category;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;

public final class MainModule_CategoriesListAdapterFactory
        implements Factory<EntriesContainerRecyclerAdapter<Category>> {
    private final MainModule mainModule;

    public MainModule_CategoriesListAdapterFactory(MainModule module) {
        assert module != null;
        this.mainModule = module;
    }

    @Override
    public EntriesContainerRecyclerAdapter<Category> get() {
        // Each call reaches the module again; a null adapter throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(mainModule.categoriesListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EntriesContainerRecyclerAdapter<Category>> create(MainModule module) {
        return new MainModule_CategoriesListAdapterFactory(module);
    }
}
