/*
 * Empty class with no fields or methods.
 */
package com.app.weex.module;

public class WXAreaPickModule {
}
