/*
 * Module that only holds the given BaseActivity and declares no @Provides methods, so it adds no
 * bindings to any graph.
 */
package org.welvitra.diary.dagger2;

import org.welvitra.diary.android.viewController.BaseActivity;

@dagger.Module
public class NewBaseActivityModule {
    BaseActivity activity;

    public NewBaseActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
}
