package com.app.model;

import com.a.a.e;

public class RequestParams extends e {
}
