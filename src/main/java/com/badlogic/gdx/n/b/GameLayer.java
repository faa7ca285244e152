package com.badlogic.gdx.n.b;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.assets.BundleLoader;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.callback.Condition;
import com.badlogic.gdx.config.ConfigManager;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog.SkillDialog;
import com.badlogic.gdx.dialog2.GiftDialog;
import com.badlogic.gdx.dialog2.PauseDialog;
import com.badlogic.gdx.dialog2.ResultDialog;
import com.badlogic.gdx.dialog2.ReviveDialog;
import com.badlogic.gdx.dialog2.ShopDialog;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.game.level.LevelSelectScreen;
import com.badlogic.gdx.game.level.NextHandler;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.level.LevelStage;
import com.badlogic.gdx.level.config.TargetCountConfig;
import com.badlogic.gdx.level2.LevelLoader;
import com.badlogic.gdx.level2.SoundPaths;
import com.badlogic.gdx.level2.StageBody;
import com.badlogic.gdx.level2.model.LandZone;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.types.StageZoneType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.n.a.TargetDialog;
import com.badlogic.gdx.n.a.LoseDialog;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.v.UiFactory;

/**
 * The game screen: loads the TMX map of {@link GameState#currentLevel}, builds the Box2D world
 * with its static terrain, the entities and the hero, steps the world and follows the hero with the camera; shows the
 * HUD (pause button, target counters, skill slots) and the gift, target, pause, revive, lose and result dialogs.
 */
public class GameLayer extends BaseScreen implements Condition {
	/** Map file of a level number. */
	static final String MAP_PATH = "maps/level%d.tmx";
	/** Gravity, m/s2. */
	static final float GRAVITY = -40f;
	/** Length of one physics step, s. */
	static final float STEP = 1f / 60f;
	/** Hold time after which a falling hero glides, s. */
	static final float GLIDE_DELAY = 0.2f;
	/** Share of the screen width kept left of the hero. */
	static final float CAMERA_LEAD = 0.3f;

	World world;
	LevelLoader levelLoader;
	LevelStage levelStage;
	/** Map, entities and hero; moved against the camera. */
	com.badlogic.gdx.scenes.scene2d.Group gameGroup;
	/** Counters and buttons over the level; sized 0, so touches between them reach the level. */
	e_2 hud;
	Hero hero;
	SpriteBatch mapBatch;
	float startX, startY;
	float cameraX, cameraY;
	int[][] targets = new int[0][];
	int stars;

	com.badlogic.gdx.utils.Array<SkillDialog> skills = new com.badlogic.gdx.utils.Array<SkillDialog>();
	PauseDialog pauseDialog;
	ReviveDialog reviveDialog;
	GiftDialog giftDialog;
	ShopDialog shopDialog;
	TargetDialog targetDialog;
	LoseDialog loseDialog;
	ResultDialog resultDialog;

	/** The level waits for its start (gift box, targets). */
	boolean paused = true;
	/** A decision is pending (gift, revive): the pause button does nothing. */
	boolean waiting;
	boolean finished;
	boolean touching;
	float touchTime = -1, touchX, touchY;

	@Override
	public void build() {
		if (world != null)
			return;
		resetState();
		loadLevel();
		createHero();
		createHud();
		createSkills();
		// touches on the level (not on the HUD or a dialog) reach the hero
		gameGroup.a(new HeroTouchListener(this));
		gameGroup.a(new LevelClickListener(this));
		follow();

		waiting = true;
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(0.3f), new ShowGiftAction(this)));
		SoundManager.playMusic(SoundPaths.world1Music);
	}

	/** Counters of the level start from zero. */
	void resetState() {
		GameState.levelCounts = new int[com.badlogic.gdx.level2.type.ItemType.values().length];
		GameState.levelBananas = new com.badlogic.gdx.j.MaskInt(0);
		GameState.colorBananas = new com.badlogic.gdx.j.MaskInt(0);
		GameState.doubleBananas = false;
		GameState.doubleBananaTime = 0;
		GameState.giftSkill = null;
		TargetCountConfig config = ConfigManager.getConfig(TargetCountConfig.class, GameState.currentLevel);
		if (config != null)
			targets = config.getTargetCounts();
	}

	/** Map, world, terrain bodies, entities and the finish line at the map's right edge. */
	void loadLevel() {
		levelLoader = new LevelLoader(new BundleLoader().load(String.format(MAP_PATH, GameState.currentLevel)), 0);

		world = new World(new Vector2(0, GRAVITY), true);
		world.setContactFilter(new CollidableContactFilter(this));
		world.setContactListener(new CollidableContactListener(this));

		gameGroup = new com.badlogic.gdx.scenes.scene2d.Group() {
			@Override
			public void a(float delta) {
				if (isRunning())
					super.a(delta);
			}
		};
		gameGroup.c(false);
		a(gameGroup);

		mapBatch = new SpriteBatch();
		levelStage = new LevelStage(levelLoader, mapBatch, world, ah(), ai());
		gameGroup.a(levelStage);
		levelStage.createBodies();

		levelLoader.spawnEntities(world, gameGroup, 0, 0);
		createFinish(levelLoader.getLevelWidth() - 96f);
	}

	/** A sensor across the whole height at x: the hero finishes the level on touching it. */
	void createFinish(float x) {
		Rectangle bounds = new Rectangle(x, -levelLoader.getLevelHeight(), 48f, levelLoader.getLevelHeight() * 3);
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.StaticBody;
		def.b_4.b(PhysicsUnits.toMeters(bounds.x + bounds.width / 2), PhysicsUnits.toMeters(bounds.y + bounds.height / 2));
		Body body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(PhysicsUnits.toMeters(bounds.width / 2), PhysicsUnits.toMeters(bounds.height / 2));
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.isSensor = true;
		body.createFixture(fixtureDef).setUserData(new StageBody(ElementType.FinishFlag, bounds));
		shape.c();
	}

	/** The hero on the ground at the level start, registered as GameState.hero. */
	void createHero() {
		startX = 96f;
		startY = groundTop(startX);
		hero = new Hero(world);
		gameGroup.a(hero);
		hero.place(startX, startY);
		hero.deathListener = new HeroDeathHandler(this);
		hero.dispatchers.a(new FinishFlagContact(this, ElementType.FinishFlag));
		GameState.hero = hero;
	}

	/** @return the top of the highest ground at x, or the middle of the map if there is none */
	float groundTop(float x) {
		float top = -1;
		for (LandZone zone : levelLoader.getLandRecords()) {
			if (zone.stage != StageZoneType.BaseStageLand && zone.stage != StageZoneType.AirStageLand)
				continue;
			if (x >= zone.x && x <= zone.x + zone.width && zone.y + zone.height > top)
				top = zone.y + zone.height;
		}
		return top < 0 ? levelLoader.getLevelHeight() / 2 : top + 2;
	}

	void createHud() {
		hud = new e_2();
		hud.c(false);
		a(hud);

		com.badlogic.gdx.u.a.b.b_2 pauseButton = UiFactory.createImage("dialog/zanting.png");
		hud.a(pauseButton);
		pauseButton.a(15f, ai() - 15f, Align.topLeft);
		pauseButton.a(new ClickToSwitchListener(new PauseButtonHandler(this)));

		float x = ah() - 20f;
		for (int i = targets.length - 1; i >= 0; i--) {
			com.badlogic.gdx.level2.type.ItemType type = com.badlogic.gdx.level2.type.ItemType.values()[targets[i][0] - 1];
			com.badlogic.gdx.u.a.b.c_2 label = LabelFactory.create();
			label.a(String.format("%d/%d", 0, targets[i][1]));
			label.a(Align.left);
			com.badlogic.gdx.u.a.b.b_2 icon = TargetDialog.createIcon(type);
			icon.a(50f, 50f);
			icon.a(com.badlogic.gdx.utils.ac.fit);
			hud.a(icon);
			hud.a(label);
			icon.a(x - 170f, ai() - 20f, Align.topLeft);
			label.a(icon.af() + icon.ah() + 10f, icon.ag() + icon.ai() / 2f, Align.left);
			label.a(new TargetCountUpdater(this, type, label, targets[i][1], icon));
			x -= 200f;
		}
	}

	/** The four skill slots: magnet, shield, double bananas, colour banana. */
	void createSkills() {
		com.badlogic.gdx.data.item.ItemType[] types = { com.badlogic.gdx.data.item.ItemType.Magnet,
				com.badlogic.gdx.data.item.ItemType.Shield, com.badlogic.gdx.data.item.ItemType.Double,
				com.badlogic.gdx.data.item.ItemType.ColorBanana };
		float x = ah() - 20f;
		for (com.badlogic.gdx.data.item.ItemType type : types) {
			SkillDialog skill = new SkillDialog(type);
			skill.condition = this;
			skill.successCallback = new SkillUseHandler(this);
			skill.failCallback = new SkillShopHandler(this, skill);
			hud.a(skill);
			skills.a(skill);
			x -= skill.ah() + 20f;
		}
		for (SkillDialog skill : skills) {
			skill.c(x, 20f);
			x += skill.ah() + 20f;
		}
	}

	/** A skill can be used while the level runs and the hero lives. */
	@Override
	public boolean test() {
		return isRunning() && !hero.isDead();
	}

	/** @return true while the world steps: started, not finished, no dialog showing */
	boolean isRunning() {
		if (paused || finished)
			return false;
		for (PopupDialog dialog : dialogs)
			if (dialog.isShowing())
				return false;
		return true;
	}

	@Override
	public void a(float delta) {
		if (isRunning()) {
			// one step a frame: the actors read the contacts of the last step at each act (enemies clear them)
			world.step(STEP, 8, 3);
			// the double-banana skill lasts while its timer runs
			if (GameState.doubleBananaTime > 0)
				GameState.doubleBananaTime -= delta;
			GameState.doubleBananas = GameState.doubleBananaTime > 0;

			if (touching) {
				touchTime += delta;
				if (touchTime >= GLIDE_DELAY && hero.getState() == Hero.PlayerState.falling && hero.isComingDown())
					hero.setState(Hero.PlayerState.gliding);
			}
		}
		super.a(delta);
		follow();
	}

	/** Moves the map and the world group so that the hero stays in view. */
	void follow() {
		float width = ah(), height = ai();
		float x = hero.af() + hero.ah() / 2 - width * CAMERA_LEAD;
		float y = hero.ag() + hero.ai() / 2 - height / 2;
		cameraX = Math.max(0, Math.min(x, levelLoader.getLevelWidth() - width));
		cameraY = Math.max(0, Math.min(y, levelLoader.getLevelHeight() - height));
		gameGroup.c(-cameraX, -cameraY);
		levelStage.moveCamera(cameraX + width / 2, cameraY + height / 2);
	}

	/** Back key: opens the pause dialog; the screen never closes itself. */
	@Override
	protected boolean canCloseSelf() {
		if (!isBlocked())
			getPauseDialog().show();
		return false;
	}

	@Override
	public void dispose() {
		if (GameState.hero == hero)
			GameState.hero = null;
		if (mapBatch != null)
			mapBatch.v_();
		mapBatch = null;
		world.dispose();
	}

	/** @return true when pausing makes no sense: not started, a decision pending, finished or dead */
	boolean isBlocked() {
		return paused || waiting || finished || hero.isDead() || !isRunning();
	}

	PauseDialog getPauseDialog() {
		if (pauseDialog == null) {
			pauseDialog = new PauseDialog();
			a(pauseDialog);
			pauseDialog.setHideListener(new PauseCloseHandler(this));
		}
		// the play stops at once, while an interstitial may still show before the dialog
		paused = true;
		return pauseDialog;
	}

	ReviveDialog getReviveDialog() {
		if (reviveDialog == null) {
			reviveDialog = new ReviveDialog();
			a(reviveDialog);
			reviveDialog.callback = new ReviveHandler(this);
			reviveDialog.setHideListener(new ReviveCloseHandler(this));
		}
		waiting = true;
		return reviveDialog;
	}

	GiftDialog getGiftDialog() {
		if (giftDialog == null) {
			giftDialog = new GiftDialog();
			a(giftDialog);
			giftDialog.setHideListener(new GiftCloseHandler(this));
		}
		return giftDialog;
	}

	ShopDialog getShopDialog() {
		if (shopDialog == null) {
			shopDialog = new ShopDialog();
			a(shopDialog);
			shopDialog.setHideListener(new ShopCloseHandler(this));
		}
		return shopDialog;
	}

	/** After the gift: the targets of the level for a moment, then the level starts. */
	void showTargets() {
		targetDialog = new TargetDialog();
		a(targetDialog);
		targetDialog.setHideListener(new TargetsCloseHandler(this));
		targetDialog.show();
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(2f), new StartLevelAction(this)));
	}

	/** Goes on after a dialog: the level runs again. */
	void resume() {
		paused = false;
		waiting = false;
		SoundManager.playMusic(SoundPaths.world1Music);
	}

	/** Brings the hero back at the nearest revive point behind it (the level start if there is none). */
	void reviveHero() {
		float x = startX, y = startY;
		for (Vector2 point : levelLoader.getReviveRecords()) {
			if (point.x <= hero.af() + hero.ah()) {
				x = point.x;
				y = Math.max(point.y, groundTop(point.x));
			}
		}
		hero.revive(x, y);
		follow();
	}

	/** Lost: the lose dialog. */
	void showLose() {
		finished = true;
		SoundManager.stopMusic();
		loseDialog = new LoseDialog();
		a(loseDialog);
		loseDialog.setHideListener(new LoseCloseHandler(this));
		loseDialog.show();
	}

	/** The hero reached the finish: stars from the targets met, saved, then the result dialog. */
	void finish() {
		if (finished || hero.isDead())
			return;
		finished = true;
		hero.stop();
		stars = 1;
		for (int[] target : targets)
			if (GameState.levelCounts[target[0] - 1] >= target[1])
				stars++;
		stars = Math.min(stars, 3);
		com.badlogic.gdx.level2.SaveData data = SaveManager.getData();
		if (data.getLevelScore(GameState.currentLevel) < stars)
			data.setLevelScore(GameState.currentLevel, stars);
		SaveManager.getSettings().add(GameState.levelBananas.getValue());
		SaveManager.saveAll();
		AdManager.logPassLevel(GameState.currentLevel);
		SoundManager.stopMusic();
		SoundManager.playSound(SoundPaths.flagDown);
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1f), new ShowResultAction(this)));
	}

	void showResult() {
		resultDialog = new ResultDialog(stars);
		a(resultDialog);
		resultDialog.setHideListener(new NextHandler(this));
		resultDialog.show();
	}

	/** Leaves the level for the level select screen. */
	public void quit() {
		DialogManager.setScreen(new LevelSelectScreen());
	}

	/** Plays the level again. */
	public void retry() {
		DialogManager.setScreen(new GameLayer());
		AdManager.logRetryLevel(GameState.currentLevel);
	}

	/** Touch down: the hero jumps (a second time in the air). */
	void jump() {
		if (isRunning() && !hero.isDead())
			hero.jump();
	}

	/** Swipe up: the hero's spin jump. */
	void dash() {
		if (isRunning() && !hero.isDead())
			hero.dash();
	}
}
