package com.android.boot.faker;

import android.app.Activity;

/**
 * 替身：游戏的主界面。
 */
public class MainActivity extends Activity {
}
