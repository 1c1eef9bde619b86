/*
 * Full-screen image viewer built on a ViewPager. Each page is a new ImageView that Glide fills
 * from the "imageuri" list, and the pager starts at the "code" extra. The "n/total" label is set
 * once at start and again on every page change. Tapping any image finishes the activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsalor.guardian.R;

import java.util.List;

/**
 * 查看大图
 * Pages through the images of "imageuri", starting at index "code", with "n/total" below.
 * A tap on an image closes the screen.
 */
public class ViewBigImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate; getCount and showIndex both take the total from this list.
     */
    private List<String> imageUris;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        imageUris = getIntent().getStringArrayListExtra("imageuri");
        // The start index defaults to 0 when the extra is missing.
        int code = getIntent().getIntExtra("code", 0);
        indexView = (TextView) findViewById(R.id.tv_big_image_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_big_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the list size; an empty list gives a pager with no pages.
                return imageUris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views are created per page and not recycled; the activity is the click listener,
                // so a tap on any page closes the screen.
                ImageView imageView = new ImageView(ViewBigImageActivity.this);
                imageView.setOnClickListener(ViewBigImageActivity.this);
                Glide.with(ViewBigImageActivity.this).load(imageUris.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added, keeping the container in step
                // with the pages the pager holds.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumping to page 0 while the pager is already there fires no onPageSelected, so the label
        // is set directly below.
        pager.setCurrentItem(code);
        showIndex(code);
    }

    private void showIndex(int position) {
        // Shows a 1-based position; for example, position 0 of three images reads "1/3".
        indexView.setText((position + 1) + "/" + imageUris.size());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
