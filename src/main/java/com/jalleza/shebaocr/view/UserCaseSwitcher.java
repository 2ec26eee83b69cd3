/*
 * Rotates the user cases as a Runnable that posts itself on the switcher: start binds the current
 * case to the shown child and schedules run, run binds the next case to the hidden child, flips to
 * it and schedules itself again, and stop removes the pending post. index is the only state shared
 * between these steps.
 */
package com.jalleza.shebaocr.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.model.bean.IndexBean;

import java.util.List;

/**
 * Turns the home tab's view_switcher (two layout_user_case views) to the next user case every
 * three seconds, fading between them.
 */
public class UserCaseSwitcher implements Runnable {
    private static final long INTERVAL = 3000;
    private ViewSwitcher switcher;
    private List<IndexBean.UserCaseBean> cases;
    private int index;

    public UserCaseSwitcher(ViewSwitcher switcher, List<IndexBean.UserCaseBean> cases) {
        this.switcher = switcher;
        this.cases = cases;
        switcher.setInAnimation(switcher.getContext(), android.R.anim.fade_in);
        switcher.setOutAnimation(switcher.getContext(), android.R.anim.fade_out);
    }

    /**
     * Shows the current case at once and the next one after each interval.
     */
    public void start() {
        // Removing first keeps a second start from leaving two posts alive, which would double the
        // pace.
        stop();
        // cases must not be empty; index outlives stop, so a restart resumes at the case last
        // shown.
        bind(switcher.getCurrentView(), cases.get(index));
        switcher.postDelayed(this, INTERVAL);
    }

    public void stop() {
        switcher.removeCallbacks(this);
    }

    @Override
    public void run() {
        // With three cases index goes 1, 2, 0, 1.
        index = (index + 1) % cases.size();
        bind(switcher.getNextView(), cases.get(index));
        switcher.showNext();
        switcher.postDelayed(this, INTERVAL);
    }

    private void bind(View view, IndexBean.UserCaseBean userCase) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(userCase.getUserName());
        ((TextView) view.findViewById(R.id.tv_occupation)).setText(userCase.getOccupation());
        ((TextView) view.findViewById(R.id.tv_desc)).setText(userCase.getDesc());
        ImageLoader.loadImageWithPlaceholder(view.getContext(), userCase.getHeadImg(),
                (ImageView) view.findViewById(R.id.iv_header), R.mipmap.icon_default_header);
    }
}
