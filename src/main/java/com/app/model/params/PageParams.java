/*
 * Empty Serializable page payload passed to the bridge's openMain hook.
 */
package com.app.model.params;

import java.io.Serializable;

public class PageParams implements Serializable {
}
