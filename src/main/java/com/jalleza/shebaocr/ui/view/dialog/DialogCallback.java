/*
 * Stored by BaseDialogFragment.setListener; each method receives a string key and the dialog that
 * reports the confirm or cancel.
 */
package com.jalleza.shebaocr.ui.view.dialog;

public interface DialogCallback {
    void onDialogConfirm(String key, BaseDialogFragment dialog);

    void onDialogCancel(String key, BaseDialogFragment dialog);
}
