/*
 * Base for fragments that need lazy setup. It tracks whether the view exists and whether the
 * fragment is shown to the user, calls onFirstVisible once per created view the first time it
 * becomes visible, and calls onVisibleChanged when visibility changes. Either onViewCreated or
 * setUserVisibleHint can fire these callbacks, whichever first sees both the view and a visible
 * hint. The flags reset in onCreate, onDestroyView and onDestroy, and onResume puts the window
 * into immersive full screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * 是否第一次可见
     */
    public boolean firstVisible;
    /**
     * 是否处于可见状态
     */
    public boolean visibleToUser;

    public View rootView;

    public boolean keepView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstVisible = true;
        visibleToUser = false;
        rootView = null;
        keepView = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstVisible = true;
        visibleToUser = false;
        rootView = null;
        keepView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again for this fragment gets the first-visible setup again.
        firstVisible = true;
        visibleToUser = false;
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the navigation bar and goes full screen in immersive mode. Any failure, such as
        // having no attached activity, is only printed.
        try {
            getActivity().getWindow().
                    getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // rootView is cleared in onDestroyView, so a recreated view runs the first-visible logic
        // again.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (firstVisible) {
                    onFirstVisible();
                    firstVisible = false;
                }
                onVisibleChanged(true);
                visibleToUser = true;
            }
        }
        super.onViewCreated(keepView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored here, because onViewCreated reads
        // the hint itself later.
        if (rootView == null) {
            return;
        }
        if (firstVisible && isVisibleToUser) {
            onFirstVisible();
            firstVisible = false;
        }
        // A visible hint reports true every time, even when already visible, while false is
        // reported only when leaving the visible state.
        if (isVisibleToUser) {
            onVisibleChanged(true);
            visibleToUser = true;
        } else if (visibleToUser) {
            visibleToUser = false;
            onVisibleChanged(false);
        }
    }

    /**
     * 首次可见
     */
    public void onFirstVisible() {

    }

    /**
     * 可见状态改变
     */
    public void onVisibleChanged(boolean isVisible) {
    }

    public void refresh() {
    }
}
