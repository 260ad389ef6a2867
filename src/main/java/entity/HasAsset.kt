/*
 * Requires entities to expose their assets as a list of strings.
 */
package entity

interface HasAsset : Entity{
	val assets: List<String>
}
