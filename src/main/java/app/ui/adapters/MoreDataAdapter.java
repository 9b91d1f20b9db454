package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.MoreItemBinder;
import app.ui.dialogs.MoreDataDialog;
import app.ui.updates.Binder;

import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.MoreData;

import f.d.a.m.s.r;
import f.d.a.m.u.c.y;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for MoreData entries; a tap on a row opens a MoreDataDialog for it.
 */
public class MoreDataAdapter extends BaseAdapter {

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
        View v = inflater.inflate(R.layout.more_data_item, null);
        ImageView coverImage = v.findViewById(R.id.logoImage);
        ImageView categoryImage = v.findViewById(R.id.categoryImage);
        TextView caption = v.findViewById(R.id.caption);

        final MoreData item = items.get(position);
        if (item.getTag()==1) {
            categoryImage.setVisibility(View.VISIBLE);
        } else {
            categoryImage.setVisibility(View.GONE);
        }
        // The match is case-sensitive. "Ocean Coloring Book" gives caption "Ocean" and logo file
        // "ocean_logo.png".
        String nameInfo = item.getName().replace("Coloring Book", "").trim();
        String errorImageName = nameInfo.toLowerCase() + "_logo.png";
        String namee_URL = Request.buildUrl(errorImageName);
        f.d.a.g_2 errorImageBuilder = f.d.a.b_2.f(v).k(namee_URL);
        errorImageBuilder.t(new f.d.a.q.d_2() {
            @Override
            public boolean b(Object resource, Object model, f.d.a.q.h.i_2 target, f.d.a.m.a dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean a(r exception, Object model, f.d.a.q.h.i_2 target, boolean isFirstResource) {
                return false;
            }
        });
        caption.setText(nameInfo);
        errorImageBuilder.i(R.drawable.placeholder_logo).p(new y(100), true).e(R.drawable.placeholder_logo).x(coverImage);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemListener must be a MoreItemBinder or the cast throws; while it is null, taps
                // do nothing.
                if (itemListener != null) {
                    MoreItemBinder binder = (MoreItemBinder) itemListener;
                    new MoreDataDialog(binder.fragment.getActivity(), item).show();
                }
            }
        });

        return v;
    }

    public Binder itemListener;
}
