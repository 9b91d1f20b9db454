/*
 * Screen with a grid of promoted apps, at most two rows, above a grid of paintings from the first
 * category. onCreateView fills the app grid at once from the asset "3.json" and starts a network
 * request whose MoreDataCallback can replace that list. Both paths go through sortMoreData and
 * then updateGridLayout. The painting grid is filled from CategoryData when a category exists, and
 * refresh refills it later, for example after the choice dialog. Two buttons open that dialog, and
 * one of them pulses until onDestroyView cancels the animation.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DeviceUtils;
import app.ads.Prefs;
import app.popup.BaseDialog;
import app.popup.ChoiceDialog;
import app.ui.adapters.MoreDataAdapter;
import app.ui.adapters.PaintingAdapter;
import app.ui.adapters.SpaceItemDecoration;

import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.CategoryData;
import butterfly.coloring.book.item.MoreData;
import butterfly.coloring.book.item.MoreProvider;
import butterfly.coloring.book.item.UIModify;
import butterfly.coloring.book.item.UIRefreshContainer;

import com.alibaba.fastjson.JSON;

import d.c0.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    public GridView gridView;

    public RecyclerView recyclerView;

    public View rootView2;

    public MoreDataAdapter moreAdapter;
    public ImageView firstButton;
    public ImageView secondButton;
    public PaintingAdapter paintingAdapter;
    /**
     * The reload button's endless pulse, cancelled with the view it animates.
     */
    public AnimatorSet buttonAnimator;

    public void refresh() {
        // Runs once categories are loaded, so subList(0, 1) has an element. paintingAdapter stays
        // null after onDestroyView.
        if (this.paintingAdapter != null && !CategoryData.getInstance().getCategories().isEmpty()) {
            List<CategoryData.Category> categories = CategoryData.getInstance().getCategories().subList(0, 1);
            paintingAdapter.setData(categories.get(0).getDatas());
            paintingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Orders the app list as tag 1 first, then tag 2, then all others, keeping input order inside
     * each group, and drops the entry with one fixed package name. The sorted list also replaces
     * the one in MoreProvider.
     */
    public final List<MoreData> sortMoreData(List<MoreData> moreDataList, boolean initialize) {

        List<MoreData> handleList = new ArrayList<>();
        List<MoreData> withOrder = new ArrayList<>();
        List<MoreData> withoutOrder = new ArrayList<>();
        for (MoreData more : moreDataList) {
            if ("butterfly.coloring.book.color.by.number.paint.by.number".equals(more.getPackageName())) {
                continue;
            }
            if (more.getTag() == 2) {
                withOrder.add(more);
            } else if (more.getTag() == 1) {
                handleList.add(more);
            } else {
                withoutOrder.add(more);
            }
        }

        // The tag-1 count is multiplied by the full input size, skipped entry included, and
        // compared with the value saved under "sp:new:more". A difference saves the new value and
        // posts UIModify(1001, tag-1 count). Example: 2 tag-1 entries in a list of 10 give 20, so
        // with 0 saved, 20 is stored and the event carries 2. Without a context the saved value
        // counts as 3, and a failed read also keeps 3.
        if (!initialize) {
            int count1 = handleList.size();
            int count2 = moreDataList.size();
            int all = count1 * count2;
            int old = 3;
            if (getContext() != null) {
                try {
                    old = Prefs.getInt(getContext(), "sp:new:more", 0);
                } catch (Exception ignored) {
                }
            }
            if (all != old) {
                Prefs.putInt(getContext(), "sp:new:more", all);
                EventBus.getDefault().post(new UIModify(1001, handleList.size()));
            }
        }

        List<MoreData> sortList = new ArrayList<>();
        sortList.addAll(handleList);
        sortList.addAll(withOrder);
        sortList.addAll(withoutOrder);
        MoreProvider.getInstance().setMoreDataList(sortList);
        return sortList;
    }

    /**
     * Sizes the horizontal app grid from the display width. moreAdapter must already hold its
     * items, and the fragment must be attached to an activity.
     */
    public final void updateGridLayout() {
        moreAdapter.notifyDataSetChanged();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // columns is the count divided by two, rounded up. Example: 5 items give 3 columns, 7 give 4, so
        // there are at most two rows.
        int itemCount = moreAdapter.getCount();
        int columns;
        if (itemCount % 2 == 0) {
            columns = itemCount / 2;
        } else {
            columns = itemCount / 2 + 1;
        }
        // Grid width gives each column a third of the screen less 150px. Example: a 1080px display
        // with 5 items gives 3 columns, so the width is (930 * 3) / 3 = 930px and each column is
        // (1080 - 430) / 3 = 216px.
        int gridWidth = (dm.widthPixels - 150) * columns / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth((dm.widthPixels - 260 - 170) / 3);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Up to three items sit in one row; more items use the two-row column count.
        if (itemCount <= 3) {
            gridView.setNumColumns(itemCount);
        } else {
            gridView.setNumColumns(columns);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.fragment_more, container, false);
        gridView = (GridView) rootView2.findViewById(R.id.grid_view);

        moreAdapter = new MoreDataAdapter(getContext());
        moreAdapter.itemListener = new ViewBinder(this);
        gridView.setAdapter(moreAdapter);

        // When the request succeeds, MoreDataCallback replaces the adapter items with the network
        // list.
        Request.send(Request.MORE_URL, new MoreDataCallback(this));

        String more = Utils.readAsset(getContext(), "3.json");
        List<MoreData> moreDataList = JSON.parseArray(more, MoreData.class);
        MoreProvider.getInstance().setMoreDataList(moreDataList);
        // initialize true skips the saved-count check, so the asset list never posts the UIModify
        // event.
        List<MoreData> sortedList = sortMoreData(moreDataList, true);
        moreAdapter.items.clear();
        moreAdapter.items.addAll(sortedList);
        updateGridLayout();

        recyclerView = (RecyclerView) rootView2.findViewById(R.id.recycler_view);
        List<CategoryData.Category> categories = null;
        int useSpanCount = DeviceUtils.isTablet(getContext()) ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), useSpanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // Same item width rule as the painting lists: screen width less 6dp and 10dp per column,
        // split among the columns.
        int width = (Utils.screenWidth(getActivity())
                - Utils.dpToPx(getContext(), 6.0F)
                - Utils.dpToPx(getContext(), 10.0F) * useSpanCount)
                / useSpanCount;
        paintingAdapter = new PaintingAdapter(getActivity(), width);
        paintingAdapter.setHasStableIds(true);
        recyclerView.setAdapter(paintingAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dpToPx(getContext(), 5.0F)));
        // Without a category the painting grid stays empty until refresh fills it.
        if (CategoryData.getInstance().getCategories().size() >= 1) {
            categories = CategoryData.getInstance().getCategories().subList(0, 1);
            paintingAdapter.setData(categories.get(0).getDatas());
            paintingAdapter.notifyDataSetChanged();
        }
        updateAdVisibility();

        firstButton = (ImageView) rootView2.findViewById(R.id.img_first);
        secondButton = (ImageView) rootView2.findViewById(R.id.img_second);

        // Kept in buttonAnimator so onDestroyView can cancel it, since both scale animators repeat
        // forever.
        AnimatorSet set = new AnimatorSet();
        buttonAnimator = set;
        // The keyframes grow the button to 1.2 and back three times, then hold it at normal size
        // for the rest of each 6000ms cycle.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(secondButton, "scaleX", 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(secondButton, "scaleY", 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator3.setRepeatCount(ObjectAnimator.INFINITE);
        set.setDuration(6000);
        set.play(animator2).with(animator3);
        set.start();

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        buttonAnimator.cancel();
        // Clearing the adapter makes refresh and onResume skip the painting grid until
        // onCreateView builds a new one.
        if (paintingAdapter != null) {
            paintingAdapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Key 1 of the shared refresh container triggers a redraw of the painting grid.
        if (UIRefreshContainer.get().shouldRefresh(1)) {
            if (null != paintingAdapter) {
                paintingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void updateAdVisibility() {
        // The ad area is hidden for VIP users and shown otherwise; the choice dialog calls this
        // again after a result.
        if (Utils.isVip(getContext())) {
            rootView2.findViewById(R.id.ad_layout).setVisibility(View.GONE);
        } else {
            rootView2.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_first:
            case R.id.img_second: {
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.listener = new BaseDialog.DialogListener() {
                    @Override
                    public void onResult(int position, Object obj) {
                        // Only position 0 refreshes the paintings and the ad area; other results
                        // are ignored.
                        if (position == 0) {
                            refresh();
                            updateAdVisibility();
                        }
                    }
                };
                choiceDialog.show();
                break;
            }

        }
    }


}
