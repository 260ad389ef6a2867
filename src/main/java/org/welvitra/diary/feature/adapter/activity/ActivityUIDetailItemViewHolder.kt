/*
 * Shows an Activity card with its title, entry count, pinned star, swatch colours and an optional
 * photo, and turns touches into ItemAction events. Listeners are attached once in init, while
 * bindItemData runs on every bind and stores the current Activity. Each action carries
 * adapterPosition as read when the click happens, so it follows the row if it moves. The
 * long-press menu reads the stored activity, so it relies on at least one bind having happened. A
 * photo without a local file asks for a download instead of loading.
 */
package org.welvitra.diary.feature.adapter.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.visible

class ActivityUIDetailItemViewHolder(itemView: View) : ViewHolder.Normal<UIDetailItem<Activity>>(itemView) {
	val title: TextView by bindView(R.id.title)
	val size: TextView by bindView(R.id.entries_size)
	val addItem: ImageView by bindView(R.id.addItem)
	val newEntryByTakingPhoto: ImageView by bindView(R.id.take_photo)
	val favorite: ImageView by bindView(R.id.favorite)
	val background: View by bindView(R.id.background)
	val image: ImageView by bindView(org.welvitra.diary.R.id.image)
	/**
	 * Set in bindItemData and read by the long-press menu; reading it before the first bind throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var activity: Activity

	init {
		// The add menu offers six creation actions. Each one fires an event for this row and does
		// no work itself.
		addItem.onClick {
			Dialog.actionOnItemDialog(context, null, listOf(

				DialogAction(R.string.entry) { fireAction(ItemAction.NewEntry(adapterPosition)) },
				DialogAction.addToTimeline { fireAction(ItemAction.AddToTimeline(adapterPosition)) },
				DialogAction(R.string.text_note) { fireAction(ItemAction.NewTextNote(adapterPosition)) },
				DialogAction(R.string.list_note) { fireAction(ItemAction.NewListNote(adapterPosition)) },
				DialogAction(R.string.todo) { fireAction(ItemAction.NewTodo(adapterPosition)) },
				DialogAction(R.string.to_write) { fireAction(ItemAction.NewToWrite(adapterPosition)) }
			))
		}
		newEntryByTakingPhoto.onClick {
			fireAction(ItemAction.NewEntryTakePhoto(adapterPosition))
		}
		favorite.onClick {
			fireAction(ItemAction.TogglePinned(adapterPosition))
		}
		itemView.onLongClick {
			// listOfNotNull drops the set-colour entry when the activity has no photo, so the menu
			// shows three actions instead of four.
			Dialog.actionOnItemDialog(context, null, listOfNotNull(
					DialogAction(R.string.set_cover) { fireAction(ItemAction.SetCoverRequest(adapterPosition)) },
					if (activity.photo != null) DialogAction(R.string.set_color) { fireAction(ItemAction.SetColorRequest(adapterPosition)) } else null,
					DialogAction.reorder { fireAction(ItemAction.ReorderRequest(adapterPosition)) },
					DialogAction.archive { fireAction(ItemAction.Archive(adapterPosition)) }
			))
		}
	}

	override fun bindItemData(item: AdapterItem.Item<UIDetailItem<Activity>>) {
		activity = item.itemData.detailItem
		title.text = activity.title
		// entries_count is used as a format string, with entriesCount converted to Int as its
		// argument.
		size.text = context.getString(R.string.entries_count).format(item.itemData.entriesCount.toInt())
		val active = activity.favorite
		favorite.setImageResource(if (active) R.drawable.ic_star_full else R.drawable.ic_star_empty)
		/** setup swatch */
		val swatch = SwatchUIHelper.getCardSwatch(activity.swatches)
		background.background = SwatchUIHelper.getCardBackgroundDrawable(swatch.color.toAndroidInt())
		SwatchUIHelper.applyToUIElements(swatch, arrayOf(title), arrayOf(size), arrayOf(favorite, addItem, newEntryByTakingPhoto))


		item.itemData.photo.let {
			if (it != null) {
				image.visible()
				val file = it.file
				// The image is cleared first so a recycled card does not show the previous
				// activity's picture while the download is requested.
				if (file == null) {
					image.setImageDrawable(null)
					fireAction(ItemAction.RequestPhotoDownload(adapterPosition, it.photo))
				} else {
					ImageLoader.loadRadialEmphasizeBackground(file, image)
				}
			} else {
				image.gone()
			}
		}
	}
}
