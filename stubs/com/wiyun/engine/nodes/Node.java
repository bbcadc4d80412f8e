/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/** A node of the scene tree: its children in z order, position, scale, anchor and visibility. */
public class Node extends BaseObject {
	private final List<Node> children = new ArrayList<>();
	private final List<Action> actions = new ArrayList<>();
	private final List<TargetSelector> selectors = new ArrayList<>();
	private Node parent;
	private int zOrder;
	private float positionX;
	private float positionY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;
	private boolean visible = true;
	protected float width;
	protected float height;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	/** A child goes after the children whose z is lower or equal, so later ones draw on top. */
	public void addChild(Node child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z) {
			i++;
		}
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
	}

	/** With cleanup, the selectors that the child scheduled stop too. */
	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup) {
				for (TargetSelector selector : child.selectors) {
					Scheduler.getInstance().unschedule(selector);
				}
			}
		}
	}

	/** The selector is called once every frame. */
	public void schedule(TargetSelector selector) {
		selectors.add(selector);
		Scheduler.getInstance().schedule(selector);
	}

	public void runAction(Action action) {
		actions.add(action);
	}

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void scale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getZOrder() {
		return zOrder;
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return children;
	}

	/** This node and its children as an indented tree, one line each. */
	public String dump(String indent) {
		StringBuilder out = new StringBuilder(indent).append(getClass().getSimpleName())
				.append(describe())
				.append(String.format(" %.0fx%.0f at (%.1f, %.1f) scale (%.2f, %.2f) anchor (%.1f, %.1f) z=%d",
						width, height, positionX, positionY, scaleX, scaleY, anchorX, anchorY, zOrder))
				.append(actions.isEmpty() ? "" : " actions=" + actions.size())
				.append(visible ? "" : " hidden").append('\n');
		for (Node child : children) {
			out.append(child.dump(indent + "  "));
		}
		return out.toString();
	}

	/** What a subclass adds to its line of the tree. */
	protected String describe() {
		return "";
	}
}
