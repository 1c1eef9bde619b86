package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;

/**
 * 公告
 * Shows the notice text of the "content" extra. Confirming returns RESULT_OK, so MainActivity
 * goes on with its first-open tips; closing with back returns RESULT_CANCELED.
 */
public class NoticeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ((TextView) findViewById(R.id.tv_notice_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.btn_notice_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
