package com.garsalix.arsenal.system.base;

import com.android.frame.ui.BaseActivity;

/**
 * Base of the main tab screen and the register screen; everything comes from BaseActivity.
 */
public abstract class BaseAty extends BaseActivity {
}
