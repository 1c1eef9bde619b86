/*
 * Shows a modal gift popup whose title is the amount string and whose body is the description. It
 * reports the user's choice through an AwardDialog listener: true for the get button, false for
 * the close icon. The dialog dismisses itself after either choice.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;

import java.text.DecimalFormat;

public class GiftDialog extends Dialog implements View.OnClickListener {

    TextView titleTv;
    TextView contentTv;
    TextView confirmBtn;
    ImageView closeImg;

    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private AwardDialog.AwardDialogListener listener;
    private String amount;
    private String description;

    /**
     * The amount and description are only stored here; they are shown in onCreate, once the views
     * exist.
     */
    public GiftDialog(@NonNull Context context, @StyleRes int themeResId, String amount, String description, AwardDialog.AwardDialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.amount = amount;
        this.description = description;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_gift_close:
                // A null listener is allowed; the dialog still dismisses itself.
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.btn_gift_get:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_gift);
        // Touching outside does not cancel the dialog, so the only ways out are the two buttons or
        // the back key.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.tv_gift_title);
        contentTv = findViewById(R.id.tv_gift_content);
        confirmBtn = findViewById(R.id.btn_gift_get);
        closeImg = findViewById(R.id.img_gift_close);

        // Any exception from setting the texts is only logged, and the click listeners below are
        // still attached.
        try {
            titleTv.setText(amount);
            contentTv.setText(description);
        } catch (Exception e) {

            LogUtils.log("","金额转换异常");
        }

        confirmBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }
}
