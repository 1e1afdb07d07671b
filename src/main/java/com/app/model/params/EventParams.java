/*
 * Empty Serializable event payload passed to the bridge's event hooks.
 */
package com.app.model.params;

import java.io.Serializable;

public class EventParams implements Serializable {
}
