package com.badlogic.gdx.callback;

/** Predicate checked before an action goes on (a skill may be used, a pending removal may happen). */
public interface Condition {
	boolean test();
}
