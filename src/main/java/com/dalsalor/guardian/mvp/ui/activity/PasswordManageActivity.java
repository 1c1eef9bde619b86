/*
 * Lists the pay-password options. initView looks up the title, the back button and the two option
 * rows, sets the title, and makes the activity the click listener for all three. onClick finishes
 * on back or opens the set-password or change-password screen. onCreate sets the content view
 * before calling initView, because the findViewById lookups need the inflated layout.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;

public class PasswordManageActivity extends Activity implements View.OnClickListener{
    TextView titleTv;
    ImageView backImg;
    RelativeLayout changePwdLayout,setPwdLayout;

    private void initView(){
        titleTv = (TextView) findViewById(R.id.top_title_tv);
        backImg = (ImageView) findViewById(R.id.top_back_btn);
        changePwdLayout = (RelativeLayout)findViewById(R.id.manage_change_password_layout);
        setPwdLayout = (RelativeLayout) findViewById(R.id.manage_set_password_layout);

        titleTv.setText(R.string.string_account_pay_pwd);

        backImg.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        setPwdLayout.setOnClickListener(this);

    }

    /**
     * Only the three views registered in initView reach this method, and each one maps to one
     * case; any other id falls through with no action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.manage_set_password_layout:
                startActivity(new Intent(PasswordManageActivity.this, SetPayPwdActivity.class));
                break;
            case R.id.manage_change_password_layout:
                startActivity(new Intent(PasswordManageActivity.this, ChangePayPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_mange);
        StatusBarUtils.setStatusBar(this);
        initView();
    }

}
