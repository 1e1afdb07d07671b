/*
 * Empty class with no fields or methods.
 */
package com.app.weex;

public class WXGif {
}
