/*
 * A mutable message describing a UI action: a Type plus optional payload fields (text, detail id,
 * item id, scroll position, favorite flag, pager position and chosen photos). Each field is set by
 * whichever constructor or factory the caller uses, and any field left unset keeps its Java
 * default.
 */
package org.welvitra.diary.models;

import java.util.ArrayList;

public class AppAction {
    public AppAction() {

    }

    public AppAction(Type action) {
        this.action = action;
    }

    public AppAction(Type action, String text, int detailId) {
        this.action = action;
        this.text = text;
        this.detailId = detailId;

    }

    /**
     * Leaves action null. For example, new AppAction(3, 40, 2) has itemPosition 3, scrollPercents
     * 40 and sectionId 2, while action, text and itemId are null.
     */
    public AppAction(int itemPosition, int scrollPercents, int sectionId) {
        this.itemPosition = itemPosition;
        this.scrollPercents = scrollPercents;
        this.sectionId = sectionId;
    }

    public String itemId;
    public int itemPosition;
    public int scrollPercents;
    public int sectionId;
    public boolean isFavorite;
    public int currentViewPagerPosition;
    public ArrayList<String> chosenRecentPhotos;

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * chosenRecentPhotos.
     */
    public static AppAction ForUpdateChosenRecentPhotos(ArrayList<String> recentPhotos) {
        AppAction appAction = new AppAction(Type.UPDATE_CHOSEN_RECENT_PHOTOS_FOR_NEW_ENTRY);
        appAction.chosenRecentPhotos = recentPhotos;
        return appAction;
    }

    public enum Type {
        ADD,
        SEARCH,
        BACK,
        SET_DETAIL,
        EDIT,
        CLIENT_CONNECTED,
        NEW,
        NEW_ENTRY,
        FAVORITE,
        DONE,
        VIEW,
        FAB,
        SCROLL,
        SOLID_ACTION_BAR,
        TRANSPARENT_ACTION_BAR,
        NEW_PROGRESS,
        SHOW_ALL,
        NEW_ACTIVITY,
        CLOSE,
        NONE,
        NEW_ENTRY_AND_TAKE_PHOTO,
        VIEW_PAGER_PAGE_CHANGE,
        READY_FOR_REVIEW_REQUEST,
        TAKE_QUICK_FEEDBACK,
        DELETE_ENTRY,
        UPDATE_CHOSEN_RECENT_PHOTOS_FOR_NEW_ENTRY,
        DONE_WITH_RECENT_PHOTOS
    }

    public Type action;
    public String text;
    public int detailId;
}
