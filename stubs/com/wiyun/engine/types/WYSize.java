/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.types;

public class WYSize {
	public float width;
	public float height;
}
