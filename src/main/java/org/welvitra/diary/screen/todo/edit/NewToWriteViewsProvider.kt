/*
 * Gives the to-write controller its views: the activity's content view as parent, plus the
 * activity itself, which the controller uses to build the dialog.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.utils.extensionFunction.getContentView

class NewToWriteViewsProvider(activity: BaseActivity<*, *, *, *, *>): BaseViewsProvider(
		parentView = activity.getContentView(), activity = activity
)
