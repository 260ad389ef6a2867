/*
 * Views provider for PDF export that adds nothing to BaseViewsProvider and passes its parent and
 * activity straight through.
 */
package org.welvitra.diary.feature.exportPdf

import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class ExportPDFViewsProvider(parent: ViewGroup, activity: BaseActivity<*, *, *, *, *>): BaseViewsProvider(parent, activity) {
}
