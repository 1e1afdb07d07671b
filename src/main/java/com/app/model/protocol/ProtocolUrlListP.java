/*
 * Reply mapping protocol names to server paths; getProtocolByName reads it.
 */
package com.app.model.protocol;

import java.util.Map;

public class ProtocolUrlListP extends BaseProtocol {
	public Map<String, String> urls;
}
