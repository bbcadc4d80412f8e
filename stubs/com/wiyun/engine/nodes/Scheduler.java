/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Fires timers as their intervals pass and node selectors once every frame, which the Director ticks. */
public class Scheduler {
	private static final Scheduler instance = new Scheduler();
	// A set: a timer scheduled twice is still one timer.
	private final Set<Timer> timers = new LinkedHashSet<>();
	private final List<TargetSelector> selectors = new ArrayList<>();

	public static Scheduler getInstance() {
		return instance;
	}

	public void schedule(Timer timer) {
		timers.add(timer);
	}

	public void schedule(TargetSelector selector) {
		selectors.add(selector);
	}

	public void unschedule(TargetSelector selector) {
		selectors.remove(selector);
	}

	void tick(float delta) {
		for (Timer timer : new ArrayList<>(timers)) {
			timer.elapsed += delta;
			while (timer.elapsed >= timer.interval) {
				timer.elapsed -= timer.interval;
				timer.selector.invoke(timer.interval);
			}
		}
		for (TargetSelector selector : new ArrayList<>(selectors)) {
			// A selector that an earlier one unscheduled in this frame is skipped.
			if (selectors.contains(selector)) {
				selector.invoke(delta);
			}
		}
	}

	void clear() {
		timers.clear();
		selectors.clear();
	}
}
