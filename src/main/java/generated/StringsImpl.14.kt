package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Implements Strings by mapping each member to the R.string id of the same name. Renaming a member
 * or its resource means changing both, or this file stops compiling against R. Being internal, it
 * is visible only inside this module, so other modules reach these texts through the Strings
 * interface.
 */
internal class StringsImpl: Strings {
  /**
   * Each property uses a custom get() rather than an initializer, so EnvironmentImpl.getString
   * runs on every read and nothing is held in a field. Callers that need the same text repeatedly
   * should read it once and keep it.
   */
  public override val negative: String
    get() = EnvironmentImpl.getString(R.string.negative)

  public override val positive: String
    get() = EnvironmentImpl.getString(R.string.positive)

  public override val neutral: String
    get() = EnvironmentImpl.getString(R.string.neutral)

  public override val sticker_search_klipy: String
    get() = EnvironmentImpl.getString(R.string.sticker_search_klipy)

  /**
   * The String argument is passed through positionally as the single format argument. The
   * sticker_unimplemented_resource resource needs exactly one placeholder, and it must accept a
   * string.
   */
  public override fun sticker_unimplemented_resource(arg: String): String =
    EnvironmentImpl.getString(R.string.sticker_unimplemented_resource, arg)

  public override val feature_snapshot: String
    get() = EnvironmentImpl.getString(R.string.feature_snapshot)

  public override val snapshots: String
    get() = EnvironmentImpl.getString(R.string.snapshots)

  public override val notify_need_to_delete_the_snapshots_first: String
    get() = EnvironmentImpl.getString(R.string.notify_need_to_delete_the_snapshots_first)

  public override val info_the_current_finalizing_snapshot_will_be_deleted: String
    get() = EnvironmentImpl.getString(R.string.info_the_current_finalizing_snapshot_will_be_deleted)

  public override val feature_unlimited_snapshots_for_tasks_notes_goals: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_snapshots_for_tasks_notes_goals)

  public override val action_take_snapshot: String
    get() = EnvironmentImpl.getString(R.string.action_take_snapshot)

  public override val feature_unlimited_snapshots: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_snapshots)

  public override val snapshot_feature_description: String
    get() = EnvironmentImpl.getString(R.string.snapshot_feature_description)

  public override val button_gallery: String
    get() = EnvironmentImpl.getString(R.string.button_gallery)

  public override val button_take_photo: String
    get() = EnvironmentImpl.getString(R.string.button_take_photo)

  public override val add_photos: String
    get() = EnvironmentImpl.getString(R.string.add_photos)

  public override val recent_photo: String
    get() = EnvironmentImpl.getString(R.string.recent_photo)

  /**
   * Count is passed as an Int format argument, so the resource's placeholder must take an integer.
   * For example, count = 3 fills that slot with 3. The resource decides the wording around it.
   */
  public override fun preparing_photos(count: Int): String =
    EnvironmentImpl.getString(R.string.preparing_photos, count)

  public override val set_date_and_place_from_photo: String
    get() = EnvironmentImpl.getString(R.string.set_date_and_place_from_photo)

  public override val photos: String
    get() = EnvironmentImpl.getString(R.string.photos)

  /**
   * Same shape as preparing_photos: one Int argument, passed straight through with no range check.
   * Zero or a negative count reaches the resource unchanged.
   */
  public override fun photos_count(count: Int): String = EnvironmentImpl.getString(R.string.photos_count, count)

  public override val unsupported_file_format: String
    get() = EnvironmentImpl.getString(R.string.unsupported_file_format)

  /**
   * Arguments go to getString in the order current, then total. The resource's first placeholder
   * receives current and its second receives total. With current = 2 and total = 5, the first slot
   * gets 2 and the second gets 5. Swapping the parameter order here without changing the resource
   * would show them reversed.
   */
  public override fun uploading_photo_detail(current: Int, total: Int): String =
    EnvironmentImpl.getString(R.string.uploading_photo_detail, current, total)

  public override val error_file_not_found: String
    get() = EnvironmentImpl.getString(R.string.error_file_not_found)

  public override val load_device_s_recent_photos: String
    get() = EnvironmentImpl.getString(R.string.load_device_s_recent_photos)

  public override val copying_file: String
    get() = EnvironmentImpl.getString(R.string.copying_file)

  public override val gallery: String
    get() = EnvironmentImpl.getString(R.string.gallery)

  public override val recent_photos_short: String
    get() = EnvironmentImpl.getString(R.string.recent_photos_short)

  public override val added_photos_short: String
    get() = EnvironmentImpl.getString(R.string.added_photos_short)

  /**
   * Single Int argument, passed through unchanged like photos_count.
   */
  public override fun downloaded_photos_count(count: Int): String = EnvironmentImpl.getString(R.string.downloaded_photos_count, count)

  public override val file_name: String
    get() = EnvironmentImpl.getString(R.string.file_name)

  public override val processing_files: String
    get() = EnvironmentImpl.getString(R.string.processing_files)

  public override val getting_files: String
    get() = EnvironmentImpl.getString(R.string.getting_files)

  public override val error_invalid_file_format: String
    get() = EnvironmentImpl.getString(R.string.error_invalid_file_format)

  public override val view_photos: String
    get() = EnvironmentImpl.getString(R.string.view_photos)

  public override val uploading_files: String
    get() = EnvironmentImpl.getString(R.string.uploading_files)

  public override val downloading: String
    get() = EnvironmentImpl.getString(R.string.downloading)

  /**
   * Value is already a String when it arrives, so any size formatting or units must be applied by
   * the caller before this point. This method only inserts the text as the resource's one
   * argument.
   */
  public override fun file_size_limit(value: String): String = EnvironmentImpl.getString(R.string.file_size_limit, value)

  public override val media: String
    get() = EnvironmentImpl.getString(R.string.media)

  public override val waiting_for_uploading: String
    get() = EnvironmentImpl.getString(R.string.waiting_for_uploading)

  public override val view_media: String
    get() = EnvironmentImpl.getString(R.string.view_media)

  public override val add_media: String
    get() = EnvironmentImpl.getString(R.string.add_media)

  public override val adding_video: String
    get() = EnvironmentImpl.getString(R.string.adding_video)

  public override val download_original_file: String
    get() = EnvironmentImpl.getString(R.string.download_original_file)

  public override val save_to_gallery: String
    get() = EnvironmentImpl.getString(R.string.save_to_gallery)

  /**
   * Single Int argument, passed through unchanged like photos_count.
   */
  public override fun videos_count(count: Int): String = EnvironmentImpl.getString(R.string.videos_count, count)

  public override val pick_file: String
    get() = EnvironmentImpl.getString(R.string.pick_file)

  public override val notify_file_was_added_from_another_device: String
    get() = EnvironmentImpl.getString(R.string.notify_file_was_added_from_another_device)

  public override val title_memorable_photos: String
    get() = EnvironmentImpl.getString(R.string.title_memorable_photos)

  public override val file_size: String
    get() = EnvironmentImpl.getString(R.string.file_size)

  public override val attachment: String
    get() = EnvironmentImpl.getString(R.string.attachment)

  public override val attachments: String
    get() = EnvironmentImpl.getString(R.string.attachments)

  public override val folder: String
    get() = EnvironmentImpl.getString(R.string.folder)

  public override val new_folder: String
    get() = EnvironmentImpl.getString(R.string.new_folder)

  public override val pick_folder: String
    get() = EnvironmentImpl.getString(R.string.pick_folder)

  public override val select_a_node: String
    get() = EnvironmentImpl.getString(R.string.select_a_node)

  public override val no_nodes_in_outline: String
    get() = EnvironmentImpl.getString(R.string.no_nodes_in_outline)

  public override val sort_option_size: String
    get() = EnvironmentImpl.getString(R.string.sort_option_size)

  public override val sort_option_file_type: String
    get() = EnvironmentImpl.getString(R.string.sort_option_file_type)

  public override val file_extensions: String
    get() = EnvironmentImpl.getString(R.string.file_extensions)

  public override val view_option_show_folders: String
    get() = EnvironmentImpl.getString(R.string.view_option_show_folders)

  public override val files: String
    get() = EnvironmentImpl.getString(R.string.files)

  public override val file_types: String
    get() = EnvironmentImpl.getString(R.string.file_types)

  public override val file_types_hint: String
    get() = EnvironmentImpl.getString(R.string.file_types_hint)

  public override val button_add_attachment: String
    get() = EnvironmentImpl.getString(R.string.button_add_attachment)

  public override val add_attachment_option_local_file: String
    get() = EnvironmentImpl.getString(R.string.add_attachment_option_local_file)

  public override val add_attachment_option_existing_files: String
    get() = EnvironmentImpl.getString(R.string.add_attachment_option_existing_files)

  public override val title_attachments: String
    get() = EnvironmentImpl.getString(R.string.title_attachments)

  public override val library: String
    get() = EnvironmentImpl.getString(R.string.library)

  public override val photos_source_on_device: String
    get() = EnvironmentImpl.getString(R.string.photos_source_on_device)

  public override val photos_source_recently_added: String
    get() = EnvironmentImpl.getString(R.string.photos_source_recently_added)

  public override val add_file_option_from_local: String
    get() = EnvironmentImpl.getString(R.string.add_file_option_from_local)

  public override val add_file_option_from_url: String
    get() = EnvironmentImpl.getString(R.string.add_file_option_from_url)

  public override val pdf_viewer: String
    get() = EnvironmentImpl.getString(R.string.pdf_viewer)

  public override val feature_unlimited_attachments: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_attachments)

  /**
   * Count is the only format argument. The resource's single placeholder must be an integer slot.
   */
  public override fun notify_number_of_files_added_to_file_manager(count: Int): String =
    EnvironmentImpl.getString(R.string.notify_number_of_files_added_to_file_manager, count)

  public override val show_in_file_manager: String
    get() = EnvironmentImpl.getString(R.string.show_in_file_manager)

  public override val confirm_deleting_folder: String
    get() = EnvironmentImpl.getString(R.string.confirm_deleting_folder)

  public override val confirm_deleting_note_folder: String
    get() = EnvironmentImpl.getString(R.string.confirm_deleting_note_folder)

  public override val button_download: String
    get() = EnvironmentImpl.getString(R.string.button_download)

  public override val file: String
    get() = EnvironmentImpl.getString(R.string.file)

  public override val view_option_with_folders: String
    get() = EnvironmentImpl.getString(R.string.view_option_with_folders)

  public override val view_option_without_folders: String
    get() = EnvironmentImpl.getString(R.string.view_option_without_folders)

  public override val view_option_hide_empty_folder: String
    get() = EnvironmentImpl.getString(R.string.view_option_hide_empty_folder)

  public override val view_option_show_empty_folder: String
    get() = EnvironmentImpl.getString(R.string.view_option_show_empty_folder)

  public override val file_manager: String
    get() = EnvironmentImpl.getString(R.string.file_manager)

  public override val add_to_file_manager: String
    get() = EnvironmentImpl.getString(R.string.add_to_file_manager)

  public override val move_to_root: String
    get() = EnvironmentImpl.getString(R.string.move_to_root)

  public override val drop_files_anywhere_to_attach_them: String
    get() = EnvironmentImpl.getString(R.string.drop_files_anywhere_to_attach_them)

  /**
   * The name mentions a size, but the text shown comes entirely from the resource. This getter
   * passes no number and enforces no limit.
   */
  public override val images_videos_pdfs_max_250mb: String
    get() = EnvironmentImpl.getString(R.string.images_videos_pdfs_max_250mb)

  public override val provide_file_name: String
    get() = EnvironmentImpl.getString(R.string.provide_file_name)

  public override val file_received_without_name_description: String
    get() = EnvironmentImpl.getString(R.string.file_received_without_name_description)

  public override val enter_file_name: String
    get() = EnvironmentImpl.getString(R.string.enter_file_name)

  public override val clean_up_local_files: String
    get() = EnvironmentImpl.getString(R.string.clean_up_local_files)

  public override val files_uploaded_to_cloud_can_be_removed: String
    get() = EnvironmentImpl.getString(R.string.files_uploaded_to_cloud_can_be_removed)

  public override val date_cutoff: String
    get() = EnvironmentImpl.getString(R.string.date_cutoff)

  public override val clean_up_now: String
    get() = EnvironmentImpl.getString(R.string.clean_up_now)

  /**
   * Argument order is size, then count: a String first and an Int second. The resource's
   * placeholders must match both that position and those types. For example, size = "12 MB" and
   * count = 4 put "12 MB" in the first slot and 4 in the second. Reordering the parameters without
   * editing the resource would pair each value with the wrong placeholder.
   */
  public override fun delete_x_local_files_free_x_space(size: String, count: Int): String =
    EnvironmentImpl.getString(R.string.delete_x_local_files_free_x_space, size, count)

  public override val files_eligible: String
    get() = EnvironmentImpl.getString(R.string.files_eligible)

  public override val space_to_free: String
    get() = EnvironmentImpl.getString(R.string.space_to_free)

  public override val freed: String
    get() = EnvironmentImpl.getString(R.string.freed)

  public override val cleaned: String
    get() = EnvironmentImpl.getString(R.string.cleaned)

  public override val failed: String
    get() = EnvironmentImpl.getString(R.string.failed)

  public override val no_files_to_clean_up: String
    get() = EnvironmentImpl.getString(R.string.no_files_to_clean_up)

  public override val trash: String
    get() = EnvironmentImpl.getString(R.string.trash)

  public override val stored_on_this_device_only: String
    get() = EnvironmentImpl.getString(R.string.stored_on_this_device_only)

  public override val about_trash: String
    get() = EnvironmentImpl.getString(R.string.about_trash)

  public override val empty_trash: String
    get() = EnvironmentImpl.getString(R.string.empty_trash)

  public override val trash_is_empty: String
    get() = EnvironmentImpl.getString(R.string.trash_is_empty)

  public override val restore: String
    get() = EnvironmentImpl.getString(R.string.restore)

  public override val delete_permanently: String
    get() = EnvironmentImpl.getString(R.string.delete_permanently)

  public override val days_remaining: String
    get() = EnvironmentImpl.getString(R.string.days_remaining)

  public override val incomplete: String
    get() = EnvironmentImpl.getString(R.string.incomplete)

  public override val deleted: String
    get() = EnvironmentImpl.getString(R.string.deleted)

  public override val delete_permanently_question: String
    get() = EnvironmentImpl.getString(R.string.delete_permanently_question)

  public override val will_be_permanently_deleted: String
    get() = EnvironmentImpl.getString(R.string.will_be_permanently_deleted)

  public override val empty_trash_question: String
    get() = EnvironmentImpl.getString(R.string.empty_trash_question)

  public override val all_items_in_trash_will_be_deleted: String
    get() = EnvironmentImpl.getString(R.string.all_items_in_trash_will_be_deleted)

  public override val trash_stored_on_device_only: String
    get() = EnvironmentImpl.getString(R.string.trash_stored_on_device_only)

  /**
   * As with the 250mb entry, the number in the name only labels the resource. The displayed text,
   * and any period it mentions, come from R.string.deleted_items_kept_30_days alone.
   */
  public override val deleted_items_kept_30_days: String
    get() = EnvironmentImpl.getString(R.string.deleted_items_kept_30_days)

  public override val supported_item_types: String
    get() = EnvironmentImpl.getString(R.string.supported_item_types)

  public override val free_up_space_by_removing_local_copies: String
    get() = EnvironmentImpl.getString(R.string.free_up_space_by_removing_local_copies)

  public override val the_following_entries_too_large: String
    get() = EnvironmentImpl.getString(R.string.the_following_entries_too_large)

  public override val some_files_too_large_to_sync: String
    get() = EnvironmentImpl.getString(R.string.some_files_too_large_to_sync)

  public override val delete_oversized_files: String
    get() = EnvironmentImpl.getString(R.string.delete_oversized_files)

  public override val moved_to_trash: String
    get() = EnvironmentImpl.getString(R.string.moved_to_trash)

  public override val restored_from_trash: String
    get() = EnvironmentImpl.getString(R.string.restored_from_trash)

  public override val restore_failed: String
    get() = EnvironmentImpl.getString(R.string.restore_failed)

  public override val permanently_deleted: String
    get() = EnvironmentImpl.getString(R.string.permanently_deleted)

  public override val trash_emptied: String
    get() = EnvironmentImpl.getString(R.string.trash_emptied)

  public override val files_only_in_cloud: String
    get() = EnvironmentImpl.getString(R.string.files_only_in_cloud)

  public override val to_restore_download_first: String
    get() = EnvironmentImpl.getString(R.string.to_restore_download_first)

  public override val download_and_move_to_trash: String
    get() = EnvironmentImpl.getString(R.string.download_and_move_to_trash)

  public override val move_to_trash_files_lost: String
    get() = EnvironmentImpl.getString(R.string.move_to_trash_files_lost)

  public override val file_could_not_read_file: String
    get() = EnvironmentImpl.getString(R.string.file_could_not_read_file)

  public override val file_file_is_too_large_to_preview: String
    get() = EnvironmentImpl.getString(R.string.file_file_is_too_large_to_preview)

  public override val file_thumbnail: String
    get() = EnvironmentImpl.getString(R.string.file_thumbnail)

  public override val filename_cannot_contain_characters: String
    get() = EnvironmentImpl.getString(R.string.filename_cannot_contain_characters)

  public override val download_before_trash_notice: String
    get() = EnvironmentImpl.getString(R.string.download_before_trash_notice)

  public override val drop_target_not_found: String
    get() = EnvironmentImpl.getString(R.string.drop_target_not_found)

  public override val drop_target_unsupported: String
    get() = EnvironmentImpl.getString(R.string.drop_target_unsupported)

  public override val file_drop_chunk_failed: String
    get() = EnvironmentImpl.getString(R.string.file_drop_chunk_failed)

  public override val file_drop_start_failed: String
    get() = EnvironmentImpl.getString(R.string.file_drop_start_failed)

  /**
   * Single Int argument, passed through unchanged. The resource's placeholder must be an integer
   * slot.
   */
  public override fun x_files_only_in_cloud(count: Int): String = EnvironmentImpl.getString(R.string.x_files_only_in_cloud, count)

  public override val feature_dashboard: String
    get() = EnvironmentImpl.getString(R.string.feature_dashboard)

  public override val button_config_dashboard: String
    get() = EnvironmentImpl.getString(R.string.button_config_dashboard)

  public override val title_panel_configurations: String
    get() = EnvironmentImpl.getString(R.string.title_panel_configurations)

  public override val button_add_dashboard_panel: String
    get() = EnvironmentImpl.getString(R.string.button_add_dashboard_panel)

  public override val feature_unlimited_dashboard_panel: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_dashboard_panel)

  public override val panel_pinned_items: String
    get() = EnvironmentImpl.getString(R.string.panel_pinned_items)

  public override val panel_task_or_goal_calendar: String
    get() = EnvironmentImpl.getString(R.string.panel_task_or_goal_calendar)

}
