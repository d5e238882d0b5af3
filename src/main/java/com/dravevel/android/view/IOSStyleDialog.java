/*
 * Builds the dialog from a layout resource once in the constructor and keeps references to its
 * four text views. Callers set the message, an optional title and the button listeners, then show
 * it. Each button's click handler dismisses first and only then calls the stored listener, so a
 * listener set after show() is still the one used.
 */
package com.dravevel.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravevel.common.pingshan.R;

/**
 * Confirmation dialog in the iOS alert style: a title, a message and two buttons side by side,
 * the negative one on the left ("取消" unless named) and the positive one on the right ("确定"
 * unless named). Either button closes the dialog, then runs its listener.
 */
public class IOSStyleDialog extends Dialog {

    public interface OnMyDialogButtonClickListener {
        void onClick();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveView;
    private final TextView negativeView;
    private OnMyDialogButtonClickListener positiveListener;
    private OnMyDialogButtonClickListener negativeListener;

    public IOSStyleDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, because Android refuses them
        // once content is set; this drops the platform title bar so that only the layout's own
        // title view can appear.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ios_style);
        titleView = (TextView) findViewById(R.id.iosdialog_title);
        messageView = (TextView) findViewById(R.id.iosdialog_message);
        positiveView = (TextView) findViewById(R.id.iosdialog_positive);
        negativeView = (TextView) findViewById(R.id.iosdialog_negative);
        // Hidden by default; only setTitle with non-empty text shows it, and null or empty text
        // hides it again.
        titleView.setVisibility(View.GONE);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button only closes the dialog.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Keeps the button label from the layout and changes only the action.
     */
    public void setPositiveButton(OnMyDialogButtonClickListener listener) {
        this.positiveListener = listener;
    }

    public void setPositiveButton(String text, OnMyDialogButtonClickListener listener) {
        positiveView.setText(text);
        this.positiveListener = listener;
    }

    public void setNegativeButton(OnMyDialogButtonClickListener listener) {
        this.negativeListener = listener;
    }

    public void setNegativeButton(String text, OnMyDialogButtonClickListener listener) {
        negativeView.setText(text);
        this.negativeListener = listener;
    }
}
