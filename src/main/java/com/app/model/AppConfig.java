/*
 * Mutable app settings. version starts null, and setting bundleFileName to null switches bundle
 * support off.
 */
package com.app.model;

public class AppConfig {
	public String version;
	public Class<?> mainActivityClass;
	public String bundleFileName = "bundle.zip";
	public String serverUrl = "http://127.0.0.1:8080";

	public boolean isBundleEnabled() {
		return bundleFileName != null;
	}
}
