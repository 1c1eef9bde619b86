package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by MainActivity as it is destroyed; it shows nothing and finishes at once.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
