/*
 * Test screen that fills a list with twenty near-identical video-ad entries and shows them through
 * the adapter. onCreate must build the data before creating the adapter, because the adapter keeps
 * the list it receives. It also sets the shared video address in the constants before any row is
 * created.
 */
package com.dalsalor.guardian.video.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;

import java.util.ArrayList;

public class VideoTestActivity extends AppCompatActivity {
    private ListView mListView;
    private ArrayList<Entity> mdata;
    private VideoAdapter mVideoAdapter;

    /**
     * Builds twenty entries, all of type 1 so the adapter renders each one; only the first gets a
     * different video resource.
     */
    public void initData() {
        mdata = new ArrayList<>();
        // Sets a static shared value once, before the list is built, so it is in place before any
        // row creates an ad context.
        AppConstants.videoUrl =
                "http://v.cctv" +
                        ".com/flash//jingjibanxiaoshi/2008/09/jingjibanxiaoshi_3" +
                        "00_20080919_1.flv";
        for (int i = 0; i < 20; i++) {
            Entity entity = new Entity();
            entity.type = 1;
            entity.logo =
                    "http://b.hiphotos" +
                            ".baidu.com/zhidao/pic/item/d1a20cf431adcbefef0f98" +
                            "2fabaf2edda3cc9fe4.jpg";
            entity.title = "今日必学";
            entity.info = "1";
            entity.text = "想成为全栈工程师吗，MogoDB你的不二法宝.";
            entity.zan = "10";
            entity.from = "来自南京";
            if (i == 0) {
                entity.resource =
                        "http://newoss.maiziedu.com/Activity/Activity9" +
                                ".mp4";
            } else {
                entity.resource =
                        "http://media.example:83/2016rm/0116/baishi160116" +
                                ".mp4";
            }
            entity.thumb =
                    "http://b.hiphotos" +
                            ".baidu.com/zhidao/pic/item/d1a20cf431adcbefef0f98" +
                            "2fabaf2edda3cc9fe4.jpg";
            // Every entry shares one ad id and the same logo and thumbnail address.
            entity.adid = "00000001112";
            mdata.add(entity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);
        // Must run before the adapter is made; otherwise the adapter receives a null list and
        // getCount fails.
        initData();
        mListView = (ListView) findViewById(R.id.lv);
        mVideoAdapter = new VideoAdapter(this, mdata);
        mListView.setAdapter(mVideoAdapter);
        // Both scroll callbacks are empty, so the adapter's updateAdInScrollView is never called
        // from here.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }
}
