/*
 * Color-picker views provider that adds nothing to BaseViewsProvider and only forwards the parent
 * view group and activity.
 */
package org.welvitra.diary.screen.colorPicker

import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class ColorPickerViewsProvider(parent: ViewGroup, activity: BaseActivity<*, *, *, *, *>): BaseViewsProvider(parent, activity) {
}
