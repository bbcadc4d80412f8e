/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls the method that a signature such as "update1(float)" names on its target. */
public class TargetSelector {
	private final Object target;
	private final String name;
	private Method method;

	/** The float in args is only a placeholder: each call passes the elapsed seconds instead. */
	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.name = signature.substring(0, signature.indexOf('('));
	}

	/** Calls the method with the elapsed seconds as its float argument; it is looked up on the first call. */
	public void invoke(float delta) {
		try {
			if (method == null) {
				method = target.getClass().getMethod(name, float.class);
			}
			method.invoke(target, delta);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
