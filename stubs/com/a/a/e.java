/** Stand-in for an obfuscated library class: fastjson's JSONObject. */
package com.a.a;

import com.alibaba.fastjson.JSONObject;

public class e extends JSONObject {

	public void a(String key, Object value) {
		put(key, value);
	}
}
