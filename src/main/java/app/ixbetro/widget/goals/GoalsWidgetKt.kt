package app.ixbetro.widget.goals

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import app.ixbetro.component.EnvironmentImpl
import org.welvitra.diary.core.component.DI

@Composable
fun Goals_LightPreview() {
    // Set before composing, so the preview content finds an environment in DI.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    GlanceTheme(
        colors = GlanceTheme.colors,
        content = lambda_2
    )
}
