/*
 * Login and user-info reply; thirdLogin stores sid and id from a successful one.
 */
package com.app.model.protocol;

public class UserP extends BaseProtocol {
	public String sid;
	public String id;
	public String mobile;

	public String getSid() {
		return sid;
	}

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}
}
