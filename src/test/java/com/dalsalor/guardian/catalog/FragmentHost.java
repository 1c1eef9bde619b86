package com.dalsalor.guardian.catalog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.dalsalor.guardian.AppTestBase;

/** A plain activity that shows one tab fragment of the main screen, for tabs tested without MainActivity. */
public class FragmentHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.custom);
        setContentView(root);
    }

    public static FragmentHost show(Fragment fragment) {
        FragmentHost host = AppTestBase.launch(FragmentHost.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return host;
    }
}
