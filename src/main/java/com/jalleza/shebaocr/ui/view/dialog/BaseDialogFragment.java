/*
 * Base dialog that is not cancelable by default, built with a no-title Holo light theme and sized
 * to its content. It stays on the bus from onCreateDialog until onDestroyView. Its show replaces
 * any fragment already holding the same tag.
 */
package com.jalleza.shebaocr.ui.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.jalleza.shebaocr.component.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Dialog base that registers with RxBus each time its dialog is built in onCreateDialog(Bundle) and unregisters
 * in onDestroyView. Subclasses override onRxEvent to react to bus events.
 */
public class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, RxBus.EventListener {
    private Disposable disposable;
    protected float widthRatio = 0.88f;
    /**
     * Applied to outside touches when the dialog is built, and read again by onKey on every back
     * press.
     */
    protected boolean cancelable = false;
    protected DialogCallback listener;

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme returns the theme set in onCreate, which runs before this method.
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnKeyListener(this);
        disposable = RxBus.getDefault().register(this);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Sizes the dialog window to its content once the dialog has started.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            RxBus.getDefault().unregister(disposable);
        }
        super.onDestroyView();
    }

    public void showWithDefaultTag(FragmentManager fm) {
        // Uses the current time in milliseconds as the tag, so calls made in different
        // milliseconds get different tags.
        show(fm, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            Fragment currentFragment = fm.findFragmentByTag(tag);
            if (currentFragment != null) {
                // Removes a fragment with the same tag first, so the new dialog takes its place.
                fm.beginTransaction().remove(currentFragment).commit();
            }
            super.show(fm, tag);
        } catch (Exception e) {
            // Failures, such as committing after the state was saved, are printed rather than
            // thrown.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key before the dialog's own handling; dismiss() runs
        // instead, only when cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelable) dismiss();
            return true;
        }
        return false;
    }

    public void close() {
        // Same effect as dismiss, since dismiss is not overridden here.
        super.dismiss();
    }

    @Override
    public void onRxEvent(int eventType, Object objects) {

    }
}
