package com.badlogic.gdx.persistence;

/** Stock of one shop item in the save: the banana wallet (id 1) or a skill. */
public class InventoryItem {
	int count;

	public int getCount() {
		return count;
	}

	public void add(float amount) {
		count += (int) amount;
	}

	/** Takes amount away; the stock never goes below zero. */
	public void subtract(float amount) {
		count = Math.max(0, count - (int) amount);
	}
}
