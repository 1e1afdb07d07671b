/*
 * Reply to /themes holding the list of theme configurations.
 */
package com.app.model.protocol;

import java.util.List;

public class ClientThemesP extends BaseProtocol {
	public List<ThemeConfig> themes;
}
