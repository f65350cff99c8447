// Stand-in for Crashlytics (com.crashlytics.android, not served by any registry): a kit that does
// nothing; no crash reports are collected or sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
