/*
 * Global mutable audio state: mute, pause and debug flags plus relative paths of sound files under
 * mfx/. All fields are public static and non-final, so any code can reassign them at runtime.
 */
package com.badlogic.gdx.level2;

import coverage.probe.runtime.CoverageProbe;

public class SoundPaths {
	static {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	/**
	 * Every flag starts false, so sound and music begin unmuted and unpaused until some caller
	 * changes them.
	 */
	public static boolean musicMuted = false;
	public static boolean soundMuted = false;
	public static boolean paused = false;
	public static boolean debugMode = false;

	/**
	 * The paths are relative and have no root or folder base, so whichever loader receives them
	 * decides where they resolve.
	 */
	public static String menuMusic = "mfx/menu_music.mp3";
	public static String world1Music = "mfx/world1_music.mp3";
	public static String starBonus = "mfx/star_bonus.mp3";
	public static String levelClear = "mfx/levelclear.mp3";
	public static String gameOver = "mfx/gameover.mp3";
	public static String jump = "mfx/jump.mp3";
	public static String click = "mfx/click.mp3";
	public static String coin = "mfx/coin.mp3";
	public static String cactus = "mfx/cactus.mp3";
	public static String diamond = "mfx/diamond.mp3";
	public static String blockDestroyed = "mfx/block_destroyed.mp3";
	public static String hitBlock = "mfx/hit_block.mp3";
	/**
	 * The file name here carries a 3 that the field name lacks, so search for this asset by its
	 * path.
	 */
	public static String iceBlock = "mfx/ice_block3.mp3";
	public static String shot = "mfx/shot.mp3";
	public static String trampoline = "mfx/trampoline.mp3";
	public static String trampolineJump = "mfx/trampoline_jump.mp3";
	public static String killedByBullet = "mfx/killed_by_bullet.mp3";
	public static String enemyKilled = "mfx/enemy_killed.mp3";
	public static String flagDown = "mfx/flag_down.mp3";
	public static String runningTime = "mfx/running_time.mp3";
	public static String birdStone = "mfx/bird_stone.mp3";
	public static String fireball = "mfx/fireball.mp3";
	public static String spiderFall = "mfx/spider_fall.mp3";
	public static String flyingFish = "mfx/flying_fish.mp3";
	public static String fallingBlock = "mfx/falling_block.mp3";
	public static String slidingBounce = "mfx/sliding_bounce.mp3";
	public static String snowman = "mfx/snowman.mp3";
	public static String highScore = "mfx/high_score.mp3";
	/**
	 * This is the last path, and every path uses the .mp3 extension.
	 */
	public static String enemyStomp = "mfx/enemy_stomp.mp3";

}
