/*
 * One page of the tabbed list, where the "index" argument picks unfinished paintings (0),
 * favorites (2) or completed paintings (any other value). The grid is built lazily in
 * onFirstVisible, which then calls loadData. refresh also calls loadData, and so does onResume
 * when the shared refresh container asks for key 3. The painting pages reuse one list adapter
 * whose items are replaced, while the favorites page converts stored favorites into CommonData for
 * a separate adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.DeviceUtils;
import e.a.a.db.BoxStoreHelper;
import app.ui.adapters.PaintingAdapter;
import app.ui.adapters.PaintingListAdapter;
import app.ui.adapters.SpaceItemDecoration;

import butterfly.coloring.book.R;
import butterfly.coloring.book.item.CommonData;
import butterfly.coloring.book.item.UIRefreshContainer;
import butterfly.coloring.book.orm.PaintingStatusItem;
import butterfly.coloring.book.orm.UserFavorites;
import butterfly.coloring.book.widget.ArtRecycleView;

import d.c0.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment {

    public ArtRecycleView recyclerView;

    /**
     * Set from the "index" argument in onCreateView; it decides which data loadData shows.
     */
    public int tabIndex = 0;
    public PaintingListAdapter paintingAdapter;
    public PaintingAdapter favoritesAdapter;

    public View rootView4;


    @Override
    public void onFirstVisible() {

        recyclerView = (ArtRecycleView) rootView4.findViewById(R.id.recycler_list);
        // Tablets get three columns and other devices two; the same count drives the item width
        // below.
        int useSpanCount = DeviceUtils.isTablet(getContext()) ? 3 : 2;
        recyclerView.setItemAnimator(null);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), useSpanCount);
        recyclerView.setLayoutManager(layoutManager);

        View emptyView = rootView4.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(emptyView);

        // Item width is the screen width less 6dp of outer padding and 10dp per column, split
        // among the columns. Example: on a 1080px screen where the two dp values come to 18px and
        // 30px, two columns give (1080 - 18 - 60) / 2 = 501px.
        int width = (Utils.screenWidth(getActivity())
                - Utils.dpToPx(getContext(), 6.0F)
                - Utils.dpToPx(getContext(), 10.0F) * useSpanCount)
                / useSpanCount;

        recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dpToPx(getContext(), 5.0F)));
        paintingAdapter = new PaintingListAdapter(getActivity(), width, false);
        paintingAdapter.setHasStableIds(true);
        favoritesAdapter = new PaintingAdapter(getActivity(), width);

        recyclerView.setAdapter(paintingAdapter);
        paintingAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        loadData();
    }

    public final void loadData() {

        // The grid only exists after onFirstVisible, so refresh or onResume calls before that do
        // nothing.
        if (recyclerView == null) {
            return;
        }

        if (tabIndex == 2) {

            // The result is cast to ArrayList, so getAll must return that type.
            List<UserFavorites> favoritesList = (ArrayList<UserFavorites>) BoxStoreHelper.getAll(UserFavorites.class);

            List<CommonData> datas;

            if (favoritesList.isEmpty()) {
                datas = new ArrayList<>();
            } else {
                datas = new ArrayList<>();
                for (UserFavorites favorites : favoritesList) {
                    CommonData data = new CommonData();
                    data.setItemId(favorites.getItemId());
                    data.setTag(favorites.getTag());
                    data.setXtag(favorites.getXtag());
                    // Items whose id is in this list use source 1, all others source 2
                    if ("['15b15butterfly001', '7f3f4butterfly002', 'a4362butterfly003', 'a643bbutterfly004', '52225butterfly005', '3afbfbutterfly006', 'd4607butterfly007', 'c2128butterfly008', '8efa0butterfly009', '586a1butterfly010', '84a0cbutterfly011', 'b05ecbutterfly012', '84fd0butterfly013', '34f37butterfly014', '66f4fbutterfly015', '1a628butterfly016', 'b22ecbutterfly017', 'cc029butterfly018', '3769fbutterfly019', '2583ebutterfly020', '31cc0butterfly021', '4983dbutterfly022', 'b421dbutterfly023', '70b14butterfly024','47edebutterfly025', '337fbbutterfly026', '3bff4butterfly027', '25174butterfly028', 'c6a0abutterfly029', 'ae529butterfly030', '0860abutterfly031', 'b242dbutterfly032', 'd8a65butterfly033', 'c8876butterfly034', '257d9butterfly035', '07c73butterfly036', '386e1butterfly037', 'bd621butterfly038', '13079butterfly039', '62110butterfly040']"
                            .contains(favorites.getItemId())) {
                        // Matching uses String.contains on the whole text, so any id that appears
                        // anywhere inside it, even as part of an entry, gets source 1.
                        data.setSrc(1);
                    } else {
                        data.setSrc(2);
                    }
                    datas.add(data);
                }
            }

            favoritesAdapter.setData(datas);
            favoritesAdapter.notifyDataSetChanged();
            // The recycler switches to the favorites adapter here, and the painting branch
            // switches it back.
            recyclerView.setAdapter(favoritesAdapter);

        } else {

            List<PaintingStatusItem> list;

            if (tabIndex == 0) {
                list = Utils.unfinishedPaintings();
            } else {
                list = Utils.completedPaintings();
            }

            // The adapter's item list is replaced in place rather than swapped, keeping the same
            // adapter with stable ids.
            paintingAdapter.items.clear();
            paintingAdapter.items.addAll(list);
            paintingAdapter.notifyDataSetChanged();
            paintingAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(paintingAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView4 = inflater.inflate(R.layout.fragment_list, container, false);
        // getArguments must not be null. A missing "index" key reads as 0, the unfinished tab.
        tabIndex = getArguments().getInt("index");
        return rootView4;
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the shared refresh container reports a pending change for key 3.
        if (UIRefreshContainer.get().shouldRefresh(3)) {
            loadData();
        }
    }
}
