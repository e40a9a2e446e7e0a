package com.garsalix.arsenal.system;

import com.android.frame.ui.BaseActivity;

/**
 * Base of the app's screens; everything comes from BaseActivity.
 */
public abstract class TwoBaseAty extends BaseActivity {
}
