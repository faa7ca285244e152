package com.badlogic.gdx.config;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.data.item.ItemType;
import runtime.coverage.probe.CoverageProbe;

public class GameState {

	public static int currentLevel;
	public static boolean b_4;
	public static Camera c;
	public static com.badlogic.gdx.c.a.Hero hero;
	public static boolean g;
	public static String h;
	public static int j;
	public static ItemType giftSkill;
	public static int n;
	public static boolean doubleBananas;
	public static float doubleBananaTime;

	static {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
	}

	public static boolean e = false;
	public static boolean firstRun = true;
	public static com.badlogic.gdx.j.MaskInt levelBananas = new com.badlogic.gdx.j.MaskInt(0);
	public static int[] levelCounts = new int[com.badlogic.gdx.level2.type.ItemType.values().length];
	public static com.badlogic.gdx.j.MaskInt colorBananas = new com.badlogic.gdx.j.MaskInt(0);
}
