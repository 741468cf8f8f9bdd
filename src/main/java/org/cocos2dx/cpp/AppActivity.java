package org.cocos2dx.cpp;

import net.dravivan.cloud.plugin.c2dx.AppCCloudActivity;

/**
 * The launcher activity named in the manifest. All of its work is in AppCCloudActivity.
 */
public class AppActivity extends AppCCloudActivity {
}
