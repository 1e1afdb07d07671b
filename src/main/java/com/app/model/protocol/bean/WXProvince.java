/*
 * Region reply and tree node: an id, a name and nested child regions in list.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

public class WXProvince extends BaseProtocol {
	public String id;
	public String name;
	public List<WXProvince> list;
}
