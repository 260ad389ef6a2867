/*
 * A sealed configuration type for viewing medias, declared with no variants.
 */
package presentation.screen.medias

sealed class ViewMediasConfigs {
}
