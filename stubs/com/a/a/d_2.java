/** Stand-in for an obfuscated library class: fastjson's JSONException. */
package com.a.a;

import com.alibaba.fastjson.JSONException;

public class d_2 extends JSONException {
}
