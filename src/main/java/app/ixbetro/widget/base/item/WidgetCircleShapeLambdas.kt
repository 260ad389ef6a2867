/*
 * Declares circleShapeLambda, a receiverless composable lambda with an empty body.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable

val circleShapeLambda: (@Composable () -> Unit) = {
}
