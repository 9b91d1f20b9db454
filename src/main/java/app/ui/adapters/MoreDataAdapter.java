/*
 * Shows MoreData entries in a list widget as a rounded logo, a caption and an optional badge. The
 * logo URL is built from the entry's name, and a tap on a row opens a MoreDataDialog through the
 * activity that itemListener's presenter provides.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBinder;
import app.ui.dialogs.MoreDataDialog;
import app.listener.Binder;

import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.MoreData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class MoreDataAdapter extends BaseAdapter {

    /**
     * Read on every getView call; changes show only after the owning list widget is told to
     * refresh.
     */
    public List<MoreData> items = new ArrayList<>();

    public LayoutInflater inflater;

    public MoreDataAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row. With a null parent, the
        // layout's own root layout params are not kept.
        View v = inflater.inflate(R.layout.more_data_item, null);
        ImageView coverImage = v.findViewById(R.id.logoImage);
        ImageView categoryImage = v.findViewById(R.id.categoryImage);
        TextView caption = v.findViewById(R.id.caption);

        final MoreData item = items.get(position);
        // A tag of 1 shows the category badge; every other value hides it.
        if (item.getTag()==1) {
            categoryImage.setVisibility(View.VISIBLE);
        } else {
            categoryImage.setVisibility(View.GONE);
        }
        // The logo file name comes from the display name. For example, "Lake Coloring Book" gives
        // "Lake", then "lake_logo.png", which Request.buildUrl turns into the request URL. The
        // replace is case-sensitive.
        String nameInfo = item.getName().replace("Coloring Book", "").trim();
        String logoFileName = nameInfo.toLowerCase() + "_logo.png";
        String logoUrl = Request.buildUrl(logoFileName);
        RequestBuilder<Drawable> logoRequest = Glide.with(v).load(logoUrl);
        // Both callbacks return false, so Glide still applies the placeholder, error drawable and
        // loaded image as usual.
        logoRequest.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        });
        caption.setText(nameInfo);
        // The placeholder shows while loading and again on failure; corners are rounded with a 100
        // px radius.
        logoRequest.placeholder(R.drawable.placeholder_logo).transform(new RoundedCorners(100)).error(R.drawable.placeholder_logo).into(coverImage);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemListener must be a ViewBinder or the cast throws; while it is null, taps
                // do nothing.
                if (itemListener != null) {
                    ViewBinder binder = (ViewBinder) itemListener;
                    new MoreDataDialog(binder.presenter.getActivity(), item).show();
                }
            }
        });

        return v;
    }

    /**
     * Read when a row is tapped rather than when it is built, so it can be set after rows exist.
     */
    public Binder itemListener;
}
