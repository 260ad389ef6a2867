package org.welvitra.diary.appcore.architecture

/**
 * The screens' state base is the one in core (reset, renderContent, showProgress, hideProgress,
 * finishView, handleError and their flags).
 */
typealias ViewState = org.welvitra.diary.core.component.architecture.ViewState
