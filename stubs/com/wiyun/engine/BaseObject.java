/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine;

public class BaseObject {
	/** The engine frees objects from its release pool; here the Java garbage collector does. */
	public BaseObject autoRelease() {
		return this;
	}
}
