/*
 * Reply to /adverts listing the advert image paths.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

public class OpenAdverts extends BaseProtocol {
	public List<String> images;
}
