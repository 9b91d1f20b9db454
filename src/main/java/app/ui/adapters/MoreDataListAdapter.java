/*
 * Lays out MoreData entries in a RecyclerView as fixed-size, padded cover images, badging those
 * tagged 1. Each bind attaches a MoreItemClickListener that carries the row's item; on a tap it
 * reaches back to this adapter through the holder's outer field and hands the item to
 * clickCallback.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coloring.config.AppConfig2;

import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.MoreData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class MoreDataListAdapter extends RecyclerView.Adapter {

  /**
   * Final, so callers fill and clear this list in place and must notify the adapter themselves.
   */
  public final List<MoreData> items = new ArrayList<>();
  public final int itemWidth;
  public final int itemHeight;
  /**
   * Read at tap time by MoreItemClickListener; taps do nothing while it is null.
   */
  public ItemClickCallback clickCallback;

  public int padding;

  public MoreDataListAdapter(Activity activity, int itemWidth, int itemHeight, int padding) {
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.padding = padding;
  }

  @Override
  public int getItemCount() {
    return  items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MoreItemViewHolder listItemHolder = (MoreItemViewHolder) holder;

    // The row's item is also left as the view tag; taps use the item captured in
    // MoreItemClickListener instead.
    listItemHolder.itemView.setTag(items.get(position));

    MoreData item = items.get(position);

    String imageUrl = Request.buildUrl(item.getImage());
    RequestBuilder<Drawable> imageRequest = Glide.with(listItemHolder.root).load(imageUrl);
    imageRequest.addListener(new ImageLoadListener(listItemHolder));
    // The same default placeholder covers loading and failure; corners use the shared
    // AppConfig2.cornerRadius.
    imageRequest.placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder).transform(new RoundedCorners(AppConfig2.cornerRadius)).into(listItemHolder.coverImage);
    // A tag of 1 shows the badge view (R.id.likesText); every other value hides it, which also
    // resets recycled rows.
    if (item.getTag()==1) {
      listItemHolder.tagBadge.setVisibility(View.VISIBLE);
    } else {
      listItemHolder.tagBadge.setVisibility(View.GONE);
    }

    // A new listener is made on every bind, so the item it forwards is always the one currently
    // shown.
    listItemHolder.root.setOnClickListener(new MoreItemClickListener(listItemHolder, item));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new MoreItemViewHolder(inflater.inflate(R.layout.more_data_item_list, parent, false));
  }

  public class MoreItemViewHolder extends RecyclerView.ViewHolder {
    // Adapter this holder belongs to
    final MoreDataListAdapter outer = MoreDataListAdapter.this;

    public final ImageView coverImage;

    public final View root;
    public TextView tagBadge;

    public MoreItemViewHolder(View itemView) {
      super(itemView);
      // The layout params are non-null because onCreateViewHolder inflates against the parent.
      // Overwriting them makes every cell exactly itemWidth by itemHeight with equal padding,
      // whatever the layout file sets.
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
      itemView.setPadding(padding, padding, padding, padding);

      root = itemView;
      coverImage = itemView.findViewById(R.id.coverImage);
      tagBadge = itemView.findViewById(R.id.likesText);
    }


  }

  /**
   * Receives the MoreData of the tapped row.
   */
  public interface ItemClickCallback {
    void onItemClick(MoreData item);
  }


}
