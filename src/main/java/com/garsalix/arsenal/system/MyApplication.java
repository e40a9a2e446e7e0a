package com.garsalix.arsenal.system;

import com.android.frame.application.BaseApplication;

/**
 * The app's Application class, named in the manifest.
 */
public class MyApplication extends BaseApplication {
}
