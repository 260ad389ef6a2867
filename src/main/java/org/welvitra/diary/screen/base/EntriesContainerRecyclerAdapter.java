/*
 * RecyclerView adapter over a live Realm collection of entry containers, where itemType (22 or 55)
 * decides which views ViewHolder looks up and which listeners onBindViewHolder attaches. Clicks
 * become AppAction objects pushed into one PublishSubject, which callers subscribe to through
 * getKeyClicked. For itemType 55 the last position gets a separate footer layout, chosen in
 * getItemViewType and inflated in onCreateViewHolder. getItem(String) finds items by id in the
 * same collection the adapter displays.
 */
package org.welvitra.diary.screen.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.welvitra.diary.R;
import org.welvitra.diary.android.crashReporter.CrashReporter;
import org.welvitra.diary.models.AppAction;
import org.welvitra.diary.utils.extensionFunction.ModelKt;

public class EntriesContainerRecyclerAdapter <T extends EntriesContainer> extends RealmRecyclerViewAdapter<T, EntriesContainerRecyclerAdapter.ViewHolder > {
    private static final String simpleClassName = EntriesContainerRecyclerAdapter.class.getSimpleName();
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_FOOTER = 1;

    Context context;
    int itemLayout;
    int itemType;
    /**
     * Shared by every bound row; a PublishSubject does not replay, so a subscriber only sees
     * clicks made after it subscribed.
     */
    private final PublishSubject<AppAction> keyClicked = PublishSubject.create();


    /**
     * itemLayout is inflated for normal rows and itemType is handed to each ViewHolder, so both
     * must describe the same row design; autoUpdate goes straight to RealmRecyclerViewAdapter.
     */
    public EntriesContainerRecyclerAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<T> data, boolean autoUpdate, int itemLayout, int itemType) {
        super(data, autoUpdate);
        this.context = context;
        this.itemLayout = itemLayout;
        this.itemType = itemType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T entry  = getItem(position);

        // A position whose item comes back null is left unbound.
        if (entry != null) {
            switch (itemType) {
                case 22:
                    holder.titleView.setText(entry.getTitle());

                    // Concatenating with an empty string passes text, because
                    // TextView.setText(int) would treat the count as a string resource id.
                    holder.sizeView.setText("" + entry.getEntriesLocal().size());

                    // The listener captures this entry, so a recycled holder gets a fresh listener
                    // on every bind.
                    holder.entryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppAction action = new AppAction(AppAction.Type.VIEW);
                            action.itemId = entry.getId();
                            keyClicked.onNext(action);                        }
                    });
                    break;
                case 55:
                    holder.titleView.setText(entry.getTitle());
                    holder.titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // VIEW is emitted only while ModelKt.isRealmValid reports the Realm
                            // object as valid, so the id of a deleted object is never read here.
                            if (ModelKt.isRealmValid(entry)) {
                                AppAction action = new AppAction(AppAction.Type.VIEW);
                                action.itemId = entry.getId();
                                keyClicked.onNext(action);}
                        }
                    });

                    holder.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppAction action = new AppAction(AppAction.Type.NEW_ENTRY);
                            // If reading the id throws, the error text goes to CrashReporter and
                            // no NEW_ENTRY action is emitted.
                            try {
                                action.itemId = entry.getId();
                                keyClicked.onNext(action);
                            } catch (Exception ignored) {
                                CrashReporter.INSTANCE.log(ignored.toString());
                            }
                        }
                    });

                    // showAllView is non-null only when the inflated layout contains a show_all
                    // view; the SHOW_ALL action carries no item id.
                    if (holder.showAllView != null) {
                        holder.showAllView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppAction action = new AppAction(AppAction.Type.SHOW_ALL);
                                keyClicked.onNext(action);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With itemType 55 and five items, position 4 is the footer and positions 0 to 3 are
        // normal; itemType 22 never gets a footer.
        if (itemType == 55 && position == getData().size() - 1)
            return VIEW_TYPE_FOOTER;
        else return VIEW_TYPE_NORMAL;
    }

    @Override
    public EntriesContainerRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EntriesContainerRecyclerAdapter.ViewHolder holder = null;
        // Both branches pass the adapter's itemType, so a footer row with type 55 is still bound
        // like a normal row: title, add button and, if present, show-all.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                final View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
                holder = new ViewHolder(view, itemType);
                break;
            case VIEW_TYPE_FOOTER:
                final View footer = LayoutInflater.from(context).inflate(R.layout.item_base_drawer_with_show_all_button, parent, false);
                holder = new ViewHolder(footer, itemType);
                break;
        }

        return holder;
    }

    public Observable<AppAction> getKeyClicked() {
        return keyClicked;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        View entryView;
        TextView titleView;
        TextView sizeView;
        ImageView addButton;
        TextView showAllView;


        public ViewHolder(final View itemView, int itemType) {
            super(itemView);
            entryView = itemView.findViewById(R.id.entry);
            // Falls back to the root view when the layout has no entry view, so lookups and the
            // type 22 click listener then use the whole row.
            if (entryView == null) entryView = itemView;
            switch (itemType) {
                case 22:
                    titleView = (TextView) entryView.findViewById(kotterknife.R.id.title);
                    sizeView = (TextView) entryView.findViewById(R.id.size);
                    break;
                case 55:
                    titleView = (TextView) entryView.findViewById(kotterknife.R.id.title);
                    addButton = (ImageView) entryView.findViewById(R.id.add);
                    showAllView = (TextView) entryView.findViewById(R.id.show_all);
                    break;
            }
        }

    }

    /**
     * Searches the adapter's own collection on the id field and returns the first match, or null
     * when nothing matches.
     */
    public T getItem(String itemId) {
        return getData().where().equalTo("id", itemId).findFirst();
    }
}
