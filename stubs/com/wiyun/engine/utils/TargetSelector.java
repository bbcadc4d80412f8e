/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;

/** Calls the method that a signature such as "update1(float)" names on its target. */
public class TargetSelector {
	private final Object target;
	private final String name;

	/** The float in args is only a placeholder: each call passes the elapsed seconds instead. */
	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.name = signature.substring(0, signature.indexOf('('));
	}

	/** Calls the method with the elapsed seconds as its float argument. */
	public void invoke(float delta) {
		try {
			target.getClass().getMethod(name, float.class).invoke(target, delta);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
