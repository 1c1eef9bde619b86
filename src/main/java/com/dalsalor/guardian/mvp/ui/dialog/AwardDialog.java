/*
 * Dialog that shows a reward amount reformatted to two decimals, a text line, a close image and a
 * share button that is made visible only when shareUrl is non-empty. The constructor stores the
 * values and onCreate binds them to views. Each of the two buttons reports to the optional
 * listener, true for share and false for close, and then dismisses the dialog.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;

import java.text.DecimalFormat;

/**
 * 奖励弹窗
 */
public class AwardDialog extends Dialog implements View.OnClickListener{
    private AwardDialogListener listener;
    private String money;
    private String content;
    private String shareUrl;

    public AwardDialog(@NonNull Context context, @StyleRes int themeResId, String money, String content, String shareUrl, AwardDialogListener listener) {
        super(context, themeResId);

        this.listener = listener;
        this.money = money;
        this.content = content;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it receives the dialog while it is still showing.
        switch (v.getId()) {
            case R.id.btn_award_share:
                if (listener != null) {//存在监听器的话页面由监听器处理
                    listener.onClick(this,true);
                }
                dismiss();
                break;
            case R.id.img_awrad_close:
                if (listener != null) {//存在监听器的话页面由监听器处理
                    listener.onClick(this,false);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    TextView moneyTextView;
    TextView contentTextView;
    TextView shareButton;
    ImageView closeImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_award);
        // Touches outside do not close it; the back key still cancels it without any listener
        // call.
        setCanceledOnTouchOutside(false);

        moneyTextView = findViewById(R.id.tv_awrad_money);
        contentTextView = findViewById(R.id.tv_awrad_content);
        shareButton = findViewById(R.id.btn_award_share);
        closeImageView = findViewById(R.id.img_awrad_close);

        try {
            if (!TextUtils.isEmpty(money)) {
                // For example "12.5" parses to 12.5 and formats to "12.50"; a non-numeric value
                // throws, and the catch below then also skips the share button and the content
                // text.
                double m = Double.parseDouble(money);
                money = decimalFormat.format(m);
                moneyTextView.setText(money);
            }

            if (!TextUtils.isEmpty(shareUrl)) {
                shareButton.setVisibility(View.VISIBLE);
            }
            contentTextView.setText(content);
        } catch (Exception e) {
            LogUtils.log("", "金额转换异常");
        }
        // Click listeners are set outside the try so both buttons still work after a parse
        // failure.
        shareButton.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
    }

    /**
     * Field initializers run during construction, so this formatter exists before onCreate uses
     * it; 3 becomes "3.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public interface AwardDialogListener {
        /**
         * 弹窗点击监听
         * @param dialog 当前弹窗
         * @param isRightButton true：点击确认按钮；false：点击取消按钮
         */
        void onClick(Dialog dialog, boolean isRightButton);
    }
}
