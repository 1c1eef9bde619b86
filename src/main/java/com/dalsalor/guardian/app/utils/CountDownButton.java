/*
 * Drives a resend-code TextView from a CountDownTimer. Each tick disables clicks and shows the
 * remaining seconds with the number in red. Finish restores the text, clickability and background,
 * and release stops both callbacks from touching the view.
 */
package com.dalsalor.guardian.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalsalor.guardian.R;

public class CountDownButton extends CountDownTimer {

    private TextView textView;
    /**
     * Both callbacks check this flag, so ticks delivered after release never use the nulled
     * textView.
     */
    private boolean cancelled = false;

    public CountDownButton(TextView textView, long millisInFuture,
                           long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        if (!cancelled) {
            textView.setText("重新获取验证码");
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.bg_identify_code_normal);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!cancelled) {
            textView.setClickable(false);
            // Whole seconds, truncated: 59999 ms shows 59.
            int sec = (int) (millisUntilFinished / 1000);

            textView.setText(sec + "秒后可重新发送");
            SpannableString string = new SpannableString(textView.getText()
                    .toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);

            // The red span covers just the digits of sec, from index 0: 3 characters for 100 and
            // up, 2 for 10 to 99, and 1 below 10.
            if (sec >= 100) {
                string.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (sec >= 10) {
                string.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            textView.setText(string);
        }
    }

    /**
     * 停止更新并释放对TextView的引用（不会停止计时器本身）
     */
    public void release() {
        cancelled = true;
        textView = null;
    }

}
