/*
 * Wires the drawer's view and model together when the view attaches. The five favorite-list
 * streams from DrawerModel feed the matching recycler setters. The view's item-click and
 * header-click streams become navigation, new-entry and list-toggle calls on the view, and every
 * subscription is passed to addToAutoDisposes. Only after all subscriptions exist does it ask the
 * model to emit, so the first result sets reach the view. It then seeds the drawer with the entry
 * count, which onDrawerOpened refreshes later.
 */
package org.welvitra.diary.screen.drawer;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import org.welvitra.diary.business.NewEntryInfo;
import org.welvitra.diary.data.Analytics;
import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.AppAction;
import org.welvitra.diary.models.Category;
import org.welvitra.diary.models.Person;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Tag;
import org.welvitra.diary.screen.base.Nothing;
import org.welvitra.diary.screen.base.mvp.BasePresenter;
import org.welvitra.diary.screen.main.MainEvent;
import org.welvitra.diary.screen.main.MainViewState;

public class DrawerPresenter extends BasePresenter<DrawerPresenter.ViewController, DrawerModel> {
    private static final String logTag = DrawerPresenter.class.getSimpleName();
    private Analytics analytics;

    public DrawerPresenter(DrawerModel model, Analytics analyticsManager) {
        super(model);
        analytics = analyticsManager;
    }

    @Override
    public void onViewAttached(@NonNull DrawerPresenter.ViewController view) {
        super.onViewAttached(view);

        // Each favorites stream hands its RealmResults straight to the view; RealmResults is an
        // OrderedRealmCollection, which is the type the setters accept.
        addToAutoDisposes(model.onGotFavoriteCategories().subscribe(new Consumer<RealmResults<Category>>() {
            @Override
            public void accept(RealmResults<Category> itemList)  throws Exception{
                view.setFavoriteCategoriesRecycler(itemList);
            }
        }));
        addToAutoDisposes(model.onGotFavoriteProgresses().subscribe(new Consumer<RealmResults<Progress>>() {
            @Override
            public void accept(RealmResults<Progress> itemList)  throws Exception{
                view.setFavoriteProgressesRecycler(itemList);
            }
        }));
        addToAutoDisposes(model.onGotFavoriteTags().subscribe(new Consumer<RealmResults<Tag>>() {
            @Override
            public void accept(RealmResults<Tag> itemList)  throws Exception{
                view.setFavoriteTagsRecycler(itemList);
            }
        }));
        addToAutoDisposes(model.onGotFavoritePeople().subscribe(new Consumer<RealmResults<Person>>() {
            @Override
            public void accept(RealmResults<Person> itemList)  throws Exception{
                view.setFavoritePersonRecycler(itemList);
            }
        }));
        addToAutoDisposes(model.onGotFavoriteActivities().subscribe(new Consumer<RealmResults<Activity>>() {
            @Override
            public void accept(RealmResults<Activity> itemList)  throws Exception{
                view.setFavoriteActivitiesRecycler(itemList);
            }
        }));




        // Item clicks carry an AppAction. VIEW opens the item by itemId, NEW_ENTRY builds a
        // NewEntryInfo from the item's class and itemId and passes it to newEntryEvent, and
        // SHOW_ALL opens the full list for that type. Any other action value matches no case and
        // does nothing. The four blocks after this one repeat the pattern for progresses, tags,
        // people and activities.
        addToAutoDisposes(view.onCategoryClick().subscribe(new Consumer<AppAction>() {
            @Override
            public void accept(AppAction action)  throws Exception{
                switch (action.action) {
                    case VIEW:
                        view.openCategory(action.itemId);
                        break;
                    case NEW_ENTRY:
                        // For example, an AppAction with action NEW_ENTRY and itemId "abc" yields
                        // NewEntryInfo.Companion.withItem(Category.class, "abc").
                        view.newEntryEvent(NewEntryInfo.Companion.withItem(Category.class, action.itemId));
                        break;
                    case SHOW_ALL:
                        view.openAllCategories();
                        break;
                }
            }
        }));
        addToAutoDisposes(view.onProgressClick().subscribe(new Consumer<AppAction>() {
            @Override
            public void accept(AppAction action)  throws Exception{
                switch (action.action) {
                    case VIEW:
                        view.openProgress(action.itemId);
                        break;
                    case NEW_ENTRY:
                        view.newEntryEvent(NewEntryInfo.Companion.withItem(Progress.class, action.itemId));
                        break;
                    case SHOW_ALL:
                        view.openAllProgresses();
                        break;
                }
            }
        }));
        addToAutoDisposes(view.onTagClick().subscribe(new Consumer<AppAction>() {
            @Override
            public void accept(AppAction action)  throws Exception{
                switch (action.action) {
                    case VIEW:
                        view.openTag(action.itemId);
                        break;
                    case NEW_ENTRY:
                        view.newEntryEvent(NewEntryInfo.Companion.withItem(Tag.class, action.itemId));
                        break;
                    case SHOW_ALL:
                        view.openAllTags();
                        break;
                }
            }
        }));
        addToAutoDisposes(view.onPersonClick().subscribe(new Consumer<AppAction>() {
            @Override
            public void accept(AppAction action)  throws Exception{
                switch (action.action) {
                    case VIEW:
                        view.openPerson(action.itemId);
                        break;
                    case NEW_ENTRY:
                        view.newEntryEvent(NewEntryInfo.Companion.withItem(Person.class, action.itemId));
                        break;
                    case SHOW_ALL:
                        view.openAllPeople();
                        break;
                }
            }
        }));
        addToAutoDisposes(view.onActivityClick().subscribe(new Consumer<AppAction>() {
            @Override
            public void accept(AppAction action)  throws Exception{
                switch (action.action) {
                    case VIEW:
                        view.openActivity(action.itemId);
                        break;
                    case NEW_ENTRY:
                        view.newEntryEvent(NewEntryInfo.Companion.withItem(Activity.class, action.itemId));
                        break;
                    case SHOW_ALL:
                        view.openAllActivities();
                        break;
                }
            }
        }));

        // Header taps carry no data (Nothing); each one only forwards to the view's
        // showOrHideOrShowAll method for that section.
        addToAutoDisposes(view.onCategoryHeaderClick().subscribe(new Consumer<Nothing>() {
            @Override
            public void accept(Nothing o)  throws Exception{
                view.showOrHideOrShowAllCategoriesList();
            }
        }));
        addToAutoDisposes(view.onProgressHeaderClick().subscribe(new Consumer<Nothing>() {
            @Override
            public void accept(Nothing o)  throws Exception{
                view.showOrHideOrShowAllProgressesList();
            }
        }));
        addToAutoDisposes(view.onTagHeaderClick().subscribe(new Consumer<Nothing>() {
            @Override
            public void accept(Nothing o)  throws Exception{
                view.showOrHideOrShowAllTagsList();
            }
        }));
        addToAutoDisposes(view.onPeopleHeaderClick().subscribe(new Consumer<Nothing>() {
            @Override
            public void accept(Nothing o)  throws Exception{
                view.showOrHideOrShowAllPeopleList();
            }
        }));
        addToAutoDisposes(view.onActivitiesHeaderClick().subscribe(new Consumer<Nothing>() {
            @Override
            public void accept(Nothing o)  throws Exception{
                view.showOrHideOrShowAllActivitiesList();
            }
        }));

        // Runs before model.setup(), so the synchronous emissions from setup reach the
        // set...Recycler methods only after setupRecyclerViews has run.
        view.setupRecyclerViews();
        // Triggers the five favorite emissions into the subscriptions made above.
        model.setup();
        // Initial count for the drawer; if the model's Realm is already closed, this is 0.
        view.setupDrawer(model.getEntriesCount());
    }


    /**
     * Only delegates to the view; no model state is touched.
     */
    public void signInForAnonymousAccount() {
        view.openLoginAndLinkAnonymousAccount();
    }

    /**
     * Re-reads the count on every drawer open, so the drawer shows the current number rather than
     * the value taken at attach time.
     */
    public void onDrawerOpened() {
        view.setEntriesCount(model.getEntriesCount());
    }


    /**
     * Everything the presenter needs from the drawer's host: recycler setters fed by the model
     * streams, navigation and toggle commands, and the click PublishSubjects the presenter
     * subscribes to in onViewAttached. It extends the shared ViewController typed with
     * MainViewState and MainEvent.
     */
    public interface ViewController extends org.welvitra.diary.base.architecture.ViewController<MainViewState, MainEvent> {
        /**
         * Receives the entry count at attach time; setEntriesCount updates it afterwards.
         */
        void setupDrawer(long entryCount);

        void openLoginAndLinkAnonymousAccount();

        void setupRecyclerViews();

        /**
         * Each set...Recycler method receives the query result from DrawerModel.setup() and is
         * called once per setup() call.
         */
        void setFavoriteCategoriesRecycler(OrderedRealmCollection<Category> categoryList);

        void setFavoritePersonRecycler(OrderedRealmCollection<Person> peopleList);

        void setFavoriteProgressesRecycler(OrderedRealmCollection<Progress> progressList);

        void setFavoriteTagsRecycler(OrderedRealmCollection<Tag> tagList);

        void setFavoriteActivitiesRecycler(OrderedRealmCollection<Activity> activityList);

        void openAllCategories();

        void openAllProgresses();

        void openAllTags();

        void openAllPeople();

        void openAllActivities();

        void openTag(String tagId);

        void openCategory(String cateId);

        void openPerson(String peopleId);

        void openActivity(String activityId);

        void openProgress(String goalId);

        void showOrHideOrShowAllCategoriesList();

        void showOrHideOrShowAllProgressesList();

        void showOrHideOrShowAllActivitiesList();

        void showOrHideOrShowAllPeopleList();

        void showOrHideOrShowAllTagsList();

        /**
         * Receives the NewEntryInfo built for a NEW_ENTRY click on any of the five item types.
         */
        void newEntryEvent(NewEntryInfo info);

        void setEntriesCount(long entriesCount);

        /**
         * Click streams the presenter subscribes to. The view must emit AppAction values with
         * action and itemId set; itemId is passed unchanged to the matching open method.
         */
        PublishSubject<AppAction> onCategoryClick();

        PublishSubject<AppAction> onProgressClick();

        PublishSubject<AppAction> onTagClick();

        PublishSubject<AppAction> onPersonClick();

        PublishSubject<AppAction> onActivityClick();

        /**
         * Header streams carry Nothing; only the fact that an event occurred matters.
         */
        PublishSubject<Nothing> onCategoryHeaderClick();

        PublishSubject<Nothing> onProgressHeaderClick();

        PublishSubject<Nothing> onTagHeaderClick();

        PublishSubject<Nothing> onPeopleHeaderClick();

        PublishSubject<Nothing> onActivitiesHeaderClick();
    }
}
