/* Stand-in for libGDX's scene2d Actor: position, size, origin, scale, rotation, colour, visibility,
 * touchability, actions, listeners, hit-testing and event firing; every member under both namings. Draws nothing. */
package com.badlogic.gdx.u.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class b_2 {

	Stage stage;
	e_2 parent;
	final SnapshotArray<EventListener> listeners = new SnapshotArray<EventListener>();
	final SnapshotArray<EventListener> captureListeners = new SnapshotArray<EventListener>();
	private final Array<a_2> actions = new Array<a_2>();

	private i touchable = i.enabled;
	private boolean visible = true;
	private Object userObject;

	float x, y;
	float width, height;
	float originX, originY;
	float scaleX = 1, scaleY = 1;
	float rotation;
	private final Color color = new Color(1, 1, 1, 1);

	/** act(delta): the entry point the engine calls on every actor each frame; runs {@link #act(float)}. */
	public void a (float delta) {
		act(delta);
	}

	/** Runs the actions; an action that returns true is finished and removed. */
	public void act (float delta) {
		Array<a_2> actions = this.actions;
		if (actions.size == 0) return;
		for (int i = 0; i < actions.size; i++) {
			a_2 action = actions.get(i);
			if (action.a(delta) && i < actions.size) {
				a_2 current = actions.get(i);
				int index = current == action ? i : indexOf(actions, action);
				if (index != -1) {
					actions.b(index);
					action.setActor(null);
					i--;
				}
			}
		}
	}

	static int indexOf (Array<?> array, Object value) {
		for (int i = 0; i < array.size; i++)
			if (array.get(i) == value) return i;
		return -1;
	}

	/** Draws nothing: there is no rendering. */
	public void draw (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
	}

	/** Fires the event: the capture phase from the root down to this actor, then this actor's listeners, then
	 * the bubble phase up the parents. */
	public boolean fire (f event) {
		if (event.stage == null) event.stage = stage;
		event.target = this;
		Array<b_2> ascendants = new Array<b_2>();
		for (b_2 p = parent; p != null; p = p.parent)
			ascendants.add(p);
		for (int i = ascendants.size - 1; i >= 0; i--) {
			ascendants.get(i).notifyListeners(event, true);
			if (event.stopped) return event.cancelled;
		}
		notifyListeners(event, true);
		if (event.stopped) return event.cancelled;
		notifyListeners(event, false);
		if (!event.bubbles || event.stopped) return event.cancelled;
		for (int i = 0; i < ascendants.size; i++) {
			ascendants.get(i).notifyListeners(event, false);
			if (event.stopped) return event.cancelled;
		}
		return event.cancelled;
	}

	/** Hands the event to this actor's listeners (capture or normal); a listener that handles a touch down gets
	 * the touch focus for that pointer. */
	boolean notifyListeners (f event, boolean capture) {
		SnapshotArray<EventListener> listeners = capture ? captureListeners : this.listeners;
		if (listeners.size == 0) return event.cancelled;
		event.listenerActor = this;
		event.capture = capture;
		if (event.stage == null) event.stage = stage;
		for (EventListener listener : listeners) {
			b_2 target = event.target;
			if (listener.handle(event)) {
				event.handled = true;
				if (event.type == f.Type.touchDown && event.stage != null)
					event.stage.addTouchFocus(listener, this, target, event.pointer, event.button);
			}
			event.listenerActor = this;
			event.target = target;
		}
		return event.cancelled;
	}

	/** The deepest touchable, visible actor at the point (in this actor's coordinates), or null. */
	public Actor hit (float x, float y, boolean touchable) {
		b_2 hit = hitActor(x, y, touchable);
		return hit instanceof Actor ? (Actor)hit : null;
	}

	b_2 hitActor (float x, float y, boolean touchable) {
		return hitBounds(x, y, touchable);
	}

	/** This actor if the point is inside its bounds (and it is visible and, if asked, touchable). */
	final b_2 hitBounds (float x, float y, boolean touchable) {
		if (touchable && this.touchable != i.enabled) return null;
		if (!visible) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** remove(): removes this actor from its parent through the parent's removeActor(actor, true). */
	public boolean u_ () {
		if (parent != null) return parent.a(this, true);
		return false;
	}

	/** addListener */
	public boolean a (EventListener listener) {
		if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
		if (listeners.a(listener, true)) return false;
		listeners.add(listener);
		return true;
	}

	public boolean addListener (EventListener listener) {
		return a(listener);
	}

	/** addCaptureListener */
	public boolean b (EventListener listener) {
		if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
		if (captureListeners.a(listener, true)) return false;
		captureListeners.add(listener);
		return true;
	}

	/** addAction */
	public void a (a_2 action) {
		action.setActor(this);
		actions.add(action);
	}

	public void addAction (a_2 action) {
		a(action);
	}

	public com.badlogic.gdx.utils.Array<a_2> getActions () {
		return actions;
	}

	/** hasActions */
	public boolean W () {
		return actions.size > 0;
	}

	public boolean hasActions () {
		return W();
	}

	/** clearActions */
	public void X () {
		for (int i = actions.size - 1; i >= 0; i--)
			actions.get(i).setActor(null);
		actions.clear();
	}

	public void clearActions () {
		X();
	}

	/** Sets the stage of this actor (and of its children). */
	void setStage (Stage stage) {
		this.stage = stage;
	}

	/** getParent */
	public e_2 ab () {
		return parent;
	}

	public e_2 getParent () {
		return ab();
	}

	/** setTouchable */
	public void a (i touchable) {
		this.touchable = touchable;
	}

	public void setTouchable (Touchable touchable) {
		a(i.valueOf(touchable.name()));
	}

	i touchable () {
		return touchable;
	}

	/** isVisible */
	public boolean ad () {
		return visible;
	}

	public boolean isVisible () {
		return ad();
	}

	/** setVisible */
	public void d (boolean visible) {
		this.visible = visible;
	}

	public void setVisible (boolean visible) {
		d(visible);
	}

	/** getUserObject */
	public Object ae () {
		return userObject;
	}

	public Object getUserObject () {
		return ae();
	}

	/** setUserObject */
	public void a (Object userObject) {
		this.userObject = userObject;
	}

	public void setUserObject (Object userObject) {
		a(userObject);
	}

	/** getX */
	public float af () {
		return x;
	}

	public float getX () {
		return af();
	}

	/** getY */
	public float ag () {
		return y;
	}

	public float getY () {
		return ag();
	}

	/** getWidth */
	public float ah () {
		return width;
	}

	public float getWidth () {
		return ah();
	}

	/** getHeight */
	public float ai () {
		return height;
	}

	public float getHeight () {
		return ai();
	}

	/** setX */
	public void h (float x) {
		this.x = x;
	}

	public void setX (float x) {
		h(x);
	}

	/** setY */
	public void i (float y) {
		this.y = y;
	}

	/** setWidth */
	public void j (float width) {
		this.width = width;
	}

	public void setWidth (float width) {
		j(width);
	}

	/** setHeight */
	public void k (float height) {
		this.height = height;
	}

	/** setPosition(x, y) */
	public void c (float x, float y) {
		setPosition(x, y);
	}

	public void setPosition (float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setPosition(x, y, alignment): the point of this actor named by the {@link com.badlogic.gdx.utils.Align}
	 * bits goes to (x, y). */
	public void a (float x, float y, int alignment) {
		if ((alignment & 16) != 0)
			x -= width;
		else if ((alignment & 8) == 0) //
			x -= width / 2;
		if ((alignment & 2) != 0)
			y -= height;
		else if ((alignment & 4) == 0) //
			y -= height / 2;
		this.x = x;
		this.y = y;
	}

	public void setPosition (float x, float y, int alignment) {
		a(x, y, alignment);
	}

	/** setSize */
	public void a (float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setSize (float width, float height) {
		a(width, height);
	}

	public void setBounds (float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		a(width, height);
	}

	/** moveBy */
	public void d (float x, float y) {
		this.x += x;
		this.y += y;
	}

	public void moveBy (float x, float y) {
		d(x, y);
	}

	/** moveBy under its old libGDX name. */
	public void translate (float x, float y) {
		d(x, y);
	}

	/** setOrigin(alignment) */
	public void d (int alignment) {
		if ((alignment & 8) != 0)
			originX = 0;
		else if ((alignment & 16) != 0)
			originX = width;
		else
			originX = width / 2;
		if ((alignment & 4) != 0)
			originY = 0;
		else if ((alignment & 2) != 0)
			originY = height;
		else
			originY = height / 2;
	}

	public void setOrigin (int alignment) {
		d(alignment);
	}

	/** setOrigin(originX, originY) */
	public void e (float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setOrigin (float originX, float originY) {
		e(originX, originY);
	}

	/** getOriginY */
	public float am () {
		return originY;
	}

	/** setScaleX */
	public void l (float scaleX) {
		this.scaleX = scaleX;
	}

	/** setScale(scaleXY) */
	public void n (float scaleXY) {
		setScale(scaleXY, scaleXY);
	}

	public void setScale (float scaleXY) {
		n(scaleXY);
	}

	public void setScale (float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX () {
		return scaleX;
	}

	public float getScaleY () {
		return scaleY;
	}

	/** setRotation (degrees) */
	public void o (float degrees) {
		this.rotation = degrees;
	}

	public void setRotation (float degrees) {
		o(degrees);
	}

	public void rotateBy (float amountInDegrees) {
		rotation += amountInDegrees;
	}

	/** setColor: copies the colour into this actor's colour. */
	public void a (com.badlogic.gdx.graphics.Color color) {
		this.color.set(color);
	}

	public void setColor (com.badlogic.gdx.graphics.Color color) {
		a(color);
	}

	/** setColor(r, g, b, a) */
	public void d (float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public void setColor (float r, float g, float b, float a) {
		d(r, g, b, a);
	}

	/** getColor: this actor's colour itself (the alpha is its field L). */
	public Color aq () {
		return color;
	}

	public Color getColor () {
		return aq();
	}

	/** toFront */
	public void ar () {
		e(Integer.MAX_VALUE);
	}

	/** setZIndex: the place among the parent's children (0 = drawn first, hit last). */
	public boolean e (int index) {
		if (index < 0) throw new IllegalArgumentException("ZIndex cannot be < 0.");
		e_2 parent = this.parent;
		if (parent == null) return false;
		SnapshotArray<b_2> children = parent.children;
		if (children.size == 1) return false;
		index = Math.min(index, children.size - 1);
		if (children.get(index) == this) return false;
		if (!children.c(this, true)) return false;
		children.b(index, this);
		return true;
	}

	public boolean setZIndex (int index) {
		return e(index);
	}

	/** getZIndex: the index among the parent's children, or -1 without a parent. */
	public int as () {
		e_2 parent = this.parent;
		if (parent == null) return -1;
		return indexOf(parent.children, this);
	}

	/** clipBegin: whether there is an area to clip to (nothing is drawn). */
	public boolean at () {
		return width > 0 && height > 0;
	}

	/** clipEnd */
	public void au () {
	}

	/** stageToLocalCoordinates */
	public Vector2 a (Vector2 stageCoords) {
		if (parent != null) parent.a(stageCoords);
		parentToLocalCoordinates(stageCoords);
		return stageCoords;
	}

	/** localToStageCoordinates */
	public Vector2 b (Vector2 localCoords) {
		for (b_2 actor = this; actor != null; actor = actor.parent)
			actor.localToParentCoordinates(localCoords);
		return localCoords;
	}

	public Vector2 localToStageCoordinates (Vector2 localCoords) {
		return b(localCoords);
	}

	void parentToLocalCoordinates (Vector2 point) {
		float px = point.x, py = point.y;
		if (rotation == 0) {
			if (scaleX == 1 && scaleY == 1)
				point.b(px - x, py - y);
			else
				point.b((px - x - originX) / scaleX + originX, (py - y - originY) / scaleY + originY);
		} else {
			float cos = (float)Math.cos(Math.toRadians(rotation));
			float sin = (float)Math.sin(Math.toRadians(rotation));
			float tox = px - x - originX;
			float toy = py - y - originY;
			point.b((tox * cos + toy * sin) / scaleX + originX, (tox * -sin + toy * cos) / scaleY + originY);
		}
	}

	void localToParentCoordinates (Vector2 point) {
		float px = point.x, py = point.y;
		if (rotation == 0) {
			if (scaleX == 1 && scaleY == 1)
				point.b(px + x, py + y);
			else
				point.b((px - originX) * scaleX + originX + x, (py - originY) * scaleY + originY + y);
		} else {
			float cos = (float)Math.cos(Math.toRadians(-rotation));
			float sin = (float)Math.sin(Math.toRadians(-rotation));
			float tox = (px - originX) * scaleX;
			float toy = (py - originY) * scaleY;
			point.b(tox * cos + toy * sin + originX + x, tox * -sin + toy * cos + originY + y);
		}
	}
}
