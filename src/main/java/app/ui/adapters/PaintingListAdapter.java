/*
 * Shows saved paintings as square cells, each with the stored image and either its progress
 * percentage or a completed icon. One shared click listener looks the painting up again by id. If
 * the painting is gone, it deletes every stored status entry with that id and broadcasts a
 * refresh; if not, it opens the painting with refreshListener. When called, that listener swaps in
 * a freshly queried list chosen by showMyArt and rebinds the whole grid.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Analytics;
import app.ads.Prefs;
import e.a.a.db.BoxStoreHelper;
import e.a.a.db.PaintingStatusItemInfo;
import app.coloring.config.AppConfig2;
import app.ui.updates.PaintingUpdateListener;

import butterfly.coloring.book.R;
import butterfly.coloring.book.orm.PaintingStatusItem;

import d.c0.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaintingListAdapter extends RecyclerView.Adapter {

    /**
     * Not final: refreshListener swaps in a new list object, so any reference to the old list goes
     * stale after a refresh.
     */
    public List<PaintingStatusItem> items = new ArrayList<>();


    public final Activity activity;
    /**
     * Used as both width and height, making every cell square.
     */
    public final int itemSize;
    public boolean showMyArt;

    public PaintingListAdapter(Activity activity, int itemSize, boolean showMyArt) {
        this.activity = activity;
        this.showMyArt = showMyArt;
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaintingViewHolder itemViewHolder = (PaintingViewHolder) holder;

        PaintingStatusItem item = items.get(position);

        String itemURL = Utils.savedPaintingPath(activity, item.getItemId());
        // Both the memory and disk caches are skipped, so each bind reads the saved file again. A
        // missing or unreadable file shows the no-image placeholder.
        Glide.with(itemViewHolder.root).load(itemURL).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new RoundedCorners(AppConfig2.cornerRadius)).error(R.drawable.no_image_placeholder).into(itemViewHolder.coverImage);
        String itemKey = item.getItemId();
        String fileName = itemKey + "_watermark";
        // Each bind stores true under the item id plus "_watermark"; an id "p12" writes the key
        // "p12_watermark".
        Prefs.putBoolean(activity, fileName, true);

        // Status is matched to "completed" ignoring case. Completed cells show the icon, and all
        // others show a percentage.
        if (item.getStatus().equalsIgnoreCase("completed")) {
            itemViewHolder.progressText.setVisibility(View.GONE);
            itemViewHolder.completedIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.progressText.setVisibility(View.VISIBLE);
            itemViewHolder.completedIcon.setVisibility(View.GONE);
            itemViewHolder.progressText.setBackgroundResource(android.R.color.transparent);
            // Text is set only above 0, e.g. 45 shows "45%". At 0 a recycled view's earlier text is
            // cleared.
            if (item.getProgress() > 0) {
                itemViewHolder.progressText.setText(item.getProgress() + "%");
            } else {
                itemViewHolder.progressText.setText("");
            }
        }

        // The bound item rides on the image view's tag for itemClickListener to read back.
        itemViewHolder.coverImage.setTag(item);
        itemViewHolder.coverImage.setOnClickListener(itemClickListener);
    }

    /**
     * One instance serves every cell; it relies on the tag set in onBindViewHolder.
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PaintingStatusItem item = (PaintingStatusItem) v.getTag();
            // Looks the painting up again by id rather than trusting the bound copy, which may be
            // out of date.
            PaintingStatusItem storedItem = Utils.findPaintingStatus(item.getItemId());
            if (storedItem == null) {
                // The painting is gone: drop its stored status entries and refresh My Art
                String itemKey = item.getItemId();

                // Query filter mapping a property to the value it must equal; here it matches all
                // entries with this item id.
                HashMap<Property, Object> params = new HashMap<>();
                params.put(PaintingStatusItemInfo.itemIdProperty, itemKey);

                List<PaintingStatusItem> storedItems = BoxStoreHelper.query(PaintingStatusItem.class, params);
                if (storedItems.size() > 0) {
                    for (int i = 0; i < storedItems.size(); i++) {
                        if (storedItems.get(i) != null) {
                            BoxStoreHelper.remove(storedItems.get(i), PaintingStatusItem.class);
                        }
                    }
                }
                // Other components listening for this action reload My Art; nothing is opened.
                Analytics.sendBroadcast("com.receive.refreash.myart.fragment");
                return;
            }
            // The painting opens in completed mode when its stored status is "completed".
            // refreshListener is passed along to reload this grid.
            Analytics.openPainting(activity, storedItem.getItemId(), storedItem.getStatus().equalsIgnoreCase("completed"), refreshListener);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PaintingViewHolder(inflater.inflate(R.layout.painting_small_item, parent, false));
    }

    /**
     * Ids are plain positions, so they change whenever items shift and don't identify a painting.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PaintingViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final ImageView coverImage;
        public final ImageView completedIcon;
        public final TextView progressText;

        public PaintingViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = layoutParams.height = itemSize;

            root = itemView;
            RelativeLayout topLayout = itemView.findViewById(R.id.topLayout);
            completedIcon = itemView.findViewById(R.id.completedIcon);
            coverImage = itemView.findViewById(R.id.coverImage);
            progressText = itemView.findViewById(R.id.progressText);
            // Like counts are hidden in this grid.
            itemView.findViewById(R.id.likes).setVisibility(View.GONE);
            itemView.findViewById(R.id.likesText).setVisibility(View.GONE);
        }


    }

    /**
     * Passed to Analytics.openPainting; the showMyArt flag is read when onRefresh runs, not when
     * this object is made.
     */
    public PaintingUpdateListener refreshListener = new PaintingUpdateListener() {
        @Override
        public void onRefresh() {
            // The old list is emptied before being replaced by Utils.unfinishedPaintings() for My Art or Utils.completedPaintings()
            // otherwise.
            items.clear();
            if (showMyArt) {
                items = Utils.unfinishedPaintings();

            } else {
                items = Utils.completedPaintings();

            }
            // The list object was replaced, so only a full data-set refresh keeps the RecyclerView
            // in step.
            notifyDataSetChanged();
        }
    };
}
