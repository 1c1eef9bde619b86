/*
 * Shows a help picture for one platform, chosen by the "platformId" string extra of the starting
 * Intent. onCreate sets the layout and status bar, reads the extra, then calls initView, which
 * binds the title bar and picks the drawable. A missing extra or any other failure in that step is
 * caught and logged, leaving the layout's default image.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;

//使用帮助界面
public class OrderHelpActivity extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private PlatformManager platformManager = new PlatformManager();
    private ImageView helpImage;
    private String platformId;

    /**
     * The back-button listener and title are set before the switch, so the back button still works
     * if the switch throws on a null platformId.
     */
    private void initView(){
        backButton = (ImageView) findViewById(R.id.top_back_btn);
        titleView = (TextView) findViewById(R.id.top_title_tv);
        helpImage = (ImageView) findViewById(R.id.help_platform_img);
        backButton.setOnClickListener(this);
        titleView.setText("使用帮助");

        // Switching on a null String throws NullPointerException, which onCreate's catch absorbs.
        // "3" and "4" share order_help_3, and any id not listed keeps the layout's image.
        switch (platformId) {
            case "5":
                helpImage.setImageResource(R.drawable.order_help_5);
                break;
            case "3":
                helpImage.setImageResource(R.drawable.order_help_3);
                break;
            case "4":
                helpImage.setImageResource(R.drawable.order_help_3);
                break;
            case "6":
                helpImage.setImageResource(R.drawable.order_help_6);
                break;
            case "9":
                helpImage.setImageResource(R.drawable.order_help_9);
                break;
            case "14":
                helpImage.setImageResource(R.drawable.order_help_14);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_help);
        StatusBarUtils.setStatusBar(this);
        // The try covers both reading the extra and building the view, so a bad or missing id only
        // logs a message and the screen still opens.
        try {
            this.platformId = getIntent().getStringExtra("platformId");//平台id
            LogUtils.getInstance();LogUtils.log("","mplatformID=="+this.platformId);
                initView();
        }catch (Exception e){
            LogUtils.getInstance();LogUtils.log("","读取平台id出错");
        }
    }
}
