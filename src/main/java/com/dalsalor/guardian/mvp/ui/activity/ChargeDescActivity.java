/*
 * Static help screen: it inflates its layout, applies the shared status-bar styling, makes the top
 * back button close the activity and sets the title text.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;

/**
 * 充值说明界面
 *
 * */
public class ChargeDescActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.activity_charge_desc);

        StatusBarUtils.setStatusBar(this);
        ((ImageView) findViewById(R.id.top_back_btn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChargeDescActivity.this.finish();
            }
        });
        ((TextView)findViewById(R.id.top_title_tv)).setText("使用说明");

    }
}
