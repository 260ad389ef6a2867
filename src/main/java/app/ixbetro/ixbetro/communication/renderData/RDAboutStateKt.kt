/*
 * Converts an AboutViewState into its RDAboutState copy.
 */
@file:JvmName("RDAboutStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.about.AboutViewState

/**
 * Arguments are positional, so reordering the Boolean parameters would compile yet silently swap
 * flags.
 */
fun AboutViewState.toRD() = RDAboutState(versionName, renderContent, finished, progressIndicatorShown, progressIndicatorVisibilityChanged, error?.toRD())
