package com.dalsalor.guardian.mvp.contract.setting;

import com.dalsalor.guardian.mvp.contract.ProfileContract;

/**
 * Model of the first-run guide.
 */
public interface SettingContract extends ProfileContract.ProfileModel {
}
