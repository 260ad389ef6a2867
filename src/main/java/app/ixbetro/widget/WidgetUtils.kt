package app.ixbetro.widget

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.color.ColorProvider
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import app.ixbetro.MyApplication
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.widget.WidgetCenterImpl
import app.ixbetro.widget.base.toGlanceAction

import data.Percentage

import entity.support.Item
import entity.support.ScheduledItemIdentifier

import generated.Strings
import generated.StringsGlanceImpl

import kotlinx.coroutines.runBlocking

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.blendWith
import org.welvitra.diary.appcore.entity.support.withOpacity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.appContext

import presentation.NavigationCommand

import common.currentTime

import component.widget.WidgetIdentifier

object WidgetUtils {

    const val MAX_PANEL_ITEM_COUNT = 5
    const val INDENT_WIDTH = 22

    fun isPremiumWidgetType(widgetType: String): Boolean {
        // Matching is exact and case-sensitive; any other type name is treated as free.
        return when (widgetType) {
            "Organizer", "Note", "Goals", "Dashboard" -> true
            else -> false
        }
    }

    fun getWidget(glanceId: GlanceId): AppWidget? {
        // runBlocking blocks the calling thread until the lookup returns; a missing widget yields
        // null.
        return runBlocking {
            widgetCenter.getById(glanceId.asWidgetIdentifier)
        }
    }

    fun setupPreview() {
        DI.environmentAtomicReference.set(EnvironmentImpl)
        MyApplication.context = MyApplication()
    }

    fun defaultCardColor(
        backgroundColor: Color
    ): ColorProvider {
        // The card is lightened 30% for day and darkened 30% for night.
        val lightTint =
            backgroundColor.blendWith(Color.white, Percentage(0.3))
        val darkTint =
            backgroundColor.blendWith(Color.black, Percentage(0.3))
        return ColorProvider(
            day = getAndroidColor(lightTint),
            night = getAndroidColor(darkTint)
        )
    }

    fun viewEntityAction(item: Item<*>?): Action {
        // A null item yields an action built from RemoteAction.None instead of a navigation
        // command.
        return item?.let {
            toGlanceAction(
                RemoteAction.launchMainWithCommand(
                    NavigationCommand.ViewEntity(
                        item
                    )
                )
            )
        } ?: toGlanceAction(RemoteAction.None)
    }

    fun viewScheduledItemAction(identifier: ScheduledItemIdentifier): Action {
        return toGlanceAction(
            RemoteAction.launchMainWithCommand(
                NavigationCommand.ShowView(
                    EditScheduledItemViewController.view(
                        identifier
                    )
                )
            )
        )
    }

    suspend fun refreshAllWidgetsOfType(widget : GlanceAppWidget) {
        loge { "GlanceUtils refreshAllWidgetsOfType: widget: $widget" }
        // Only instances of this widget's own class are touched; with no placed instances, nothing
        // is updated.
        val glanceIds = GlanceAppWidgetManager(appContext).getGlanceIds(widget.javaClass)
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, glanceId) {
                // A fresh timestamp goes into each widget's stored state before update is called,
                // so the state always differs from its previous value.
                it.toMutablePreferences().also { it[timePreferenceKey] = currentTime() }
            }
            widget.update(appContext, glanceId)
        }
    }

    fun glanceIdFromInt(appWidgetId: Int): GlanceId {
        try {
            return GlanceAppWidgetManager(appContext)
                .getGlanceIdBy(appWidgetId)
        } catch (e: IllegalArgumentException) {
            loge { "WidgetUtils glanceIdFromInt: invalid id, deleting: $appWidgetId" }
            runBlocking {
                // runBlocking holds this thread until the delete finishes, so the record is gone
                // before the rethrow.
                widgetCenter.delete(WidgetIdentifier.Android(appWidgetId))
            }
            // The stale record is deleted first, then the exception is rethrown, so callers still
            // fail on an id the widget manager no longer knows.
            throw e
        }
    }

    val widgetCenter: WidgetCenterImpl
        get() = WidgetCenterImpl(AppCoordinator.instance.preferences)

    val isPremium: Boolean
        get() = DI.preferences.premium

    @Composable
    fun getGlanceString(id: Int, vararg formatArgs: Any?): String {
        val context = LocalContext.current
        return context.getString(id, *formatArgs)
    }

    @Composable
    fun createGlanceStrings(): Strings {
        val context = LocalContext.current
        return StringsGlanceImpl(context)
    }

    /**
     * try to deduce if theme is currently light or dark.
     */
    @Composable
    fun isDark(): Boolean {
        val localContext = LocalContext.current
        // Only the night bits of uiMode are compared, so an undefined night mode counts as light.
        val result =
            (localContext.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return result
    }


    // MARK: Colors

    @Composable
    fun widgetBackgroundColor(opacity: Double = 1.0, backgroundColor: Color?): ColorProvider {
        // The first argument is the day color (the light variant) and the second is the night
        // color (the dark variant). A null color falls back to white or black at the same opacity.
        return ColorProvider(
            getAndroidColor(
                backgroundColor?.ensureLight?.withOpacity(opacity) ?: Color.white.withOpacity(
                    opacity
                )
            ),
            getAndroidColor(
                backgroundColor?.ensureDark?.withOpacity(opacity) ?: Color.black.withOpacity(
                    opacity
                )
            )
        )
    }

    @Composable
    fun widgetBackgroundColor(config: AppWidget): ColorProvider {
        // A background color takes precedence and uses opacity only as a modifier, defaulting to
        // 1.0. Opacity alone tints plain white or black. With neither set, the theme background is
        // used.
        if (config.backgroundColor != null) {
            return widgetBackgroundColor(
                config.opacity?.base1Double ?: 1.0,
                config.backgroundColor
            )
        } else if (config.opacity != null) {
            return widgetBackgroundColor(config.opacity!!.base1Double, null)
        } else {
            return GlanceTheme.colors.widgetBackground
        }
    }


    @Composable
    fun blendedCardColor(cardBackgroundColor: Color?, widgetBackgroundColor: Color? = null): ColorProvider {
        //blend the card background with the widget background
        return if (cardBackgroundColor != null) {
            if (widgetBackgroundColor == null) {
                defaultCardColor(cardBackgroundColor)
            } else {
                // The widget background is fixed here, so day and night get the same card color.
                // On a dark background the card is blended 30% toward black, otherwise 30% toward
                // white.
                if (widgetBackgroundColor.isDark()) {
                    ColorProvider(
                        day = cardBackgroundColor.blendWith(Color.black, Percentage(0.3)).let { getAndroidColor(it) },
                        night = cardBackgroundColor.blendWith(Color.black, Percentage(0.3)).let { getAndroidColor(it) }
                    )
                } else {
                    ColorProvider(
                        day = cardBackgroundColor.blendWith(Color.white, Percentage(0.3)).let { getAndroidColor(it) },
                        night = cardBackgroundColor.blendWith(Color.white, Percentage(0.3)).let { getAndroidColor(it) }
                    )
                }
            }
        } else GlanceTheme.colors.secondaryContainer
    }

    @Composable
    fun primaryTextColor(background: Color? = null): ColorProvider {
        // Without a background, day uses primaryDark and night uses primaryLight.
        return background?.getPrimaryTextColorOnThisBackground()?.toColorProvider() ?: ColorProvider(
            day = Color.primaryDark.let(::getAndroidColor),
            night = Color.primaryLight.let(::getAndroidColor)
        )
    }

    @Composable
    fun secondaryTextColor(background: Color? = null): ColorProvider {
        return background?.getSecondaryTextColorOnThisBackground()?.toColorProvider() ?: ColorProvider(
            day = Color.secondaryDark.let(::getAndroidColor),
            night = Color.secondaryLight.let(::getAndroidColor)
        )
    }

    @Composable
    fun tertiaryTextColor(background: Color? = null): ColorProvider {
        return background?.getTertiaryTextColorOnThisBackground()?.toColorProvider() ?: ColorProvider(
            day = Color.tertiaryDark.let(::getAndroidColor),
            night = Color.tertiaryLight.let(::getAndroidColor)
        )
    }

    @Composable
    fun secondaryTextColor1(): Color {
        // This resolves once from the current configuration and returns a plain Color, not a
        // day/night provider.
        return if (isDark()) Color.secondaryLight else Color.secondaryDark
    }

    @Composable
    fun cardBlendingColor(): Color {
        return if (isDark()) Color.black else Color.white
    }

    @Composable
    fun getString(id: Int, vararg formatArgs: Any?): String {
        val context = LocalContext.current
        return context.getString(id, *formatArgs)
    }

    @Composable
    fun visibleColor(color: Color?): ColorProvider {
        // The order is reversed from the background: day gets the dark variant and night the light
        // one, so the color contrasts with the surface behind it.
        return ColorProvider(
            color?.ensureDark?.let(::getAndroidColor) ?: Color.black.let(::getAndroidColor),
            color?.ensureLight?.let(::getAndroidColor) ?: Color.white.let(::getAndroidColor)
        )
    }

    /**
     * same as [visibleColor] but at 70% opacity
     */
    @Composable
    fun visibleColorMuted(color: Color?): ColorProvider {
        return ColorProvider(
            color?.ensureDark?.let(::getAndroidColor)?.copy(alpha = 0.7f) ?: Color.black.let(::getAndroidColor).copy(alpha = 0.7f),
            color?.ensureLight?.let(::getAndroidColor)?.copy(alpha = 0.7f) ?: Color.white.let(::getAndroidColor).copy(alpha = 0.7f)
        )
    }

    @Composable
    fun textStyleSecondary(background: Color? = null, fontSize: Int? = null): TextStyle {
        return TextStyle(
            color = background?.getSecondaryTextColorOnThisBackground()?.toColorProvider() ?: secondaryTextColor(),
            fontSize = (fontSize ?: 16).sp,
            fontFamily = FontFamily.SansSerif
        )
    }

    @Composable
    fun textStyleSectionTitle(background: Color? = null, fontSize: Int? = null, weight: FontWeight? = null): TextStyle {
        return TextStyle(
            color = background?.getPrimaryTextColorOnThisBackground()?.toColorProvider() ?: primaryTextColor(),
            fontSize = (fontSize ?: 16).sp,
            fontWeight = weight,
            fontFamily = FontFamily.SansSerif
        )
    }
}
