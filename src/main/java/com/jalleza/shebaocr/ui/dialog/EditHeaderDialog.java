/*
 * Bottom sheet for choosing where a new avatar comes from. All three rows share one click handler:
 * the dialog closes first, then the camera or album callback runs if one was registered, and
 * cancel only closes.
 */
package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;
import android.view.View;

import com.jalleza.shebaocr.R;

/**
 * Where a new avatar comes from: 拍照, 相册 or 取消. Each choice closes the dialog.
 */
public class EditHeaderDialog extends BottomDialog implements View.OnClickListener {
    /**
     * Both callbacks are optional; if one is null, its row just closes the dialog.
     */
    private OnCameraClickListener onCameraClickListener;
    private OnAlbumClickListener onAlbumClickListener;

    public EditHeaderDialog(Context context) {
        super(context, R.layout.dialog_edit_header);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener) {
        this.onAlbumClickListener = onAlbumClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the callback runs after the sheet is gone. Cancel matches neither
        // branch below, so it only dismisses.
        dismiss();
        if (v.getId() == R.id.tv_camera && onCameraClickListener != null) {
            onCameraClickListener.onCameraClick();
        } else if (v.getId() == R.id.tv_album && onAlbumClickListener != null) {
            onAlbumClickListener.onAlbumClick();
        }
    }

    public interface OnCameraClickListener {
        void onCameraClick();
    }

    public interface OnAlbumClickListener {
        void onAlbumClick();
    }
}
