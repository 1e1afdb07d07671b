/*
 * Empty subclass that only inherits the resume tracking of SimpleCoreActivity.
 */
package com.app.activity;

public class WeexActivity extends SimpleCoreActivity {
}
