package com.dalsalor.guardian.app;

import android.text.TextUtils;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;

/**
 * The application. The signed-in user is the "user" preference: the login and profile presenters
 * store UserDataBean.toString() there, and logging out stores "".
 */
public class GuardianApplication extends BaseApplication {

    private static final Gson GSON = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        // Statistics appends "/index/...", so it gets the base URL without its closing "/".
        String baseUrl = getBaseUrl();
        Statistics.init(AppUtils.getChannel(), WindowUtils.getVersionCode(), baseUrl.substring(0, baseUrl.length() - 1));
        // The downloads' folder (守游/download): DownloadAsyncTask makes only its last level.
        new java.io.File(AppConstants.DOWNLOAD_DIR).mkdirs();
    }

    @Override
    protected String getBaseUrl() {
        return getString(R.string.api_base_url);
    }

    @Override
    protected BaseImageLoaderStrategy getImageLoaderStrategy() {
        return new GlideImageLoader2();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(PreferenceUtils.getString(AppUtils.getApplication(), "user"));
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * The signed-in user, or null. The stored text is UserDataBean.toString(), which Gson reads
     * leniently (single quotes, unquoted names).
     */
    public static UserDataBean getUserData() {
        return isLoggedIn() ? GSON.fromJson(PreferenceUtils.getString(AppUtils.getApplication(), "user"), UserDataBean.class) : null;
    }
}
