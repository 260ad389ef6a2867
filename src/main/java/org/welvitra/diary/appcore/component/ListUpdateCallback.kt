package org.welvitra.diary.appcore.component

/**
 * Receiver of a DiffUtil.DiffResult's moves, the support library's.
 */
typealias ListUpdateCallback = android.support.v7.util.ListUpdateCallback
