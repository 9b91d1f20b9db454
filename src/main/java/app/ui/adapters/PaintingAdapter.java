/*
 * Fills a grid of square cells with pictures. Glide loads each cover from the saved painting file
 * and skips both caches, so a fresh save shows at once. setData applies the hide-coloured
 * preference, and completion is read from the stored painting status each time it is needed. A tap
 * passes the picture id to Analytics.openPainting with a listener that redraws the grid.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Analytics;
import app.ads.Prefs;
import app.coloring.config.AppConfig2;
import app.ui.updates.PaintingUpdateListener;

import butterfly.coloring.book.R;
import butterfly.coloring.book.item.CommonData;
import butterfly.coloring.book.orm.PaintingStatusItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import d.c0.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures of a category or of the favourites, each cell itemSize square. A tap
 * opens the picture.
 */
public class PaintingAdapter extends RecyclerView.Adapter<PaintingAdapter.Holder> implements View.OnClickListener {

    public final Activity activity;
    public final int itemSize;
    /**
     * setData replaces this list rather than editing it. It starts empty, so the grid has no cells
     * until setData runs.
     */
    public List<CommonData> datas = new ArrayList<>();

    public PaintingAdapter(Activity activity, int itemSize) {
        this.activity = activity;
        this.itemSize = itemSize;
    }

    /**
     * With "hide coloured" on, completed pictures are left out.
     */
    public void setData(List<CommonData> datas) {
        // Read once per setData call with default false, so a changed preference takes effect at
        // the next setData.
        boolean hideColored = Prefs.getBoolean(activity, "p_hide_colored_open", false);
        this.datas = new ArrayList<>();
        for (CommonData data : datas) {
            // A picture is kept when the filter is off or it is not completed. With the filter on
            // and three pictures, one of them completed, two cells remain.
            if (!hideColored || !isCompleted(data.getItemId())) {
                this.datas.add(data);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify cells rather than pictures.
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.painting_small_item, parent, false);
        // Both sides are forced to itemSize, whatever size the layout file gives.
        view.getLayoutParams().width = view.getLayoutParams().height = itemSize;
        return new Holder(view);
    }

    /**
     * The cover is the saved painting, if any; a completed picture shows the check icon.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String itemId = datas.get(position).getItemId();
        ImageView cover = holder.itemView.findViewById(R.id.coverImage);
        // Skipping the caches makes a repainted file load anew. A missing or unreadable file shows
        // the placeholder. Corners are rounded by AppConfig2.cornerRadius.
        Glide.with(cover).load(Utils.savedPaintingPath(activity, itemId)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new RoundedCorners(AppConfig2.cornerRadius)).error(R.drawable.no_image_placeholder).into(cover);
        holder.itemView.findViewById(R.id.completedIcon).setVisibility(isCompleted(itemId) ? View.VISIBLE : View.GONE);
        // This one adapter is the click listener for every cover, so the tag carries the picture
        // id to onClick.
        cover.setTag(itemId);
        cover.setOnClickListener(this);
    }

    public static boolean isCompleted(String itemId) {
        PaintingStatusItem item = Utils.findPaintingStatus(itemId);
        // The status must equal "completed", ignoring case. A picture with no status record counts
        // as not completed.
        return item != null && "completed".equalsIgnoreCase(item.getStatus());
    }

    @Override
    public void onClick(View v) {
        String itemId = (String) v.getTag();
        Analytics.openPainting(activity, itemId, isCompleted(itemId), new PaintingUpdateListener() {
            @Override
            public void onRefresh() {
                // Redraws the current datas; the hide filter is applied again only by setData.
                notifyDataSetChanged();
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
