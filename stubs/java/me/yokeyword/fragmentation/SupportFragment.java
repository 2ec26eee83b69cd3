// Stand-in for Fragmentation's SupportFragment: onLazyInitView() runs once the fragment is first shown to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
    private boolean firstVisible = true;
    private Bundle savedState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view created again is initialised again when it is next shown.
        firstVisible = true;
    }

    /**
     * Called once per view, the first time the fragment is resumed, not hidden and visible to the
     * user, with the state it was created from.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    private void dispatchVisible() {
        if (firstVisible && getView() != null && !isHidden() && getUserVisibleHint()) {
            firstVisible = false;
            onLazyInitView(savedState);
        }
    }
}
