package com.jalleza.shebaocr.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.ui.view.dialog.BaseDialogFragment;

/**
 * Offers a new version: its name and notes, 立即更新 (opens app_url in the browser) and, unless the
 * update is forced (is_compe 1), 以后再说. A forced update stays up after 立即更新.
 */
public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    private AppUpdateBean bean;

    /**
     * Shows the dialog over the activity when the bean offers an update (is_updata 1); otherwise
     * does nothing.
     */
    public static void showUpdate(FragmentActivity activity, AppUpdateBean bean) {
        if (bean == null || bean.is_updata != 1) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable("update", bean);
        dialog.setArguments(args);
        dialog.showWithDefaultTag(activity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bean = (AppUpdateBean) getArguments().getSerializable("update");
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText("发现新版本 " + bean.version);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(bean.update_desc);
        view.findViewById(R.id.tv_cancel).setVisibility(bean.is_compe == 1 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_update).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.app_url)));
            if (bean.is_compe == 1) {
                return;
            }
        }
        close();
    }
}
