package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDThemeMode.
 */
typealias RDThemeMode = presentation.communication.renderData.RDThemeMode
