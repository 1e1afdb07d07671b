/*
 * JSON object type that AppController serialises as the request body.
 */
package com.app.model;

import com.alibaba.fastjson.JSONObject;

public class RequestParams extends JSONObject {
}
