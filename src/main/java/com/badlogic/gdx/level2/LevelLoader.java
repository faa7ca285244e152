/*
 * Turns a TiledMap into level data and then into scene and physics actors. The constructor runs
 * loadLayers, which registers tile images, measures the map, merges terrain cells from the land
 * layers into LandZone rectangles, collects element tiles from the "elem" and "elemBack" layers as
 * TileBlocks, and reads marker objects from the "param" layer. spawnEntities is called later with
 * a World and a Group: it turns each stored TileBlock into an actor through createEntity and adds
 * the elevator platforms. The static tileRegions and collectItemTiles maps, and the static config
 * slots, are shared by every loader, so whichever map registers a tile config first decides its
 * texture region.
 */
package com.badlogic.gdx.level2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level.actor.active.Cannon;
import com.badlogic.gdx.level.actor.EdgeSensor;
import com.badlogic.gdx.level.actor.ElevatorPlatform;
import com.badlogic.gdx.level.actor.FallingPlatform;
import com.badlogic.gdx.level.actor.FallingPlatform2;
import com.badlogic.gdx.level.actor.FallingStumps;
import com.badlogic.gdx.level.actor.MutouLevel;
import com.badlogic.gdx.level.actor.MovingPlatform;
import com.badlogic.gdx.level.actor.ReleaseBlock;
import com.badlogic.gdx.level.actor.RidingPlatform;
import com.badlogic.gdx.level.actor.SwingBall;
import com.badlogic.gdx.level.actor.WaterSurface;
import com.badlogic.gdx.fruit.BananaActor;
import com.badlogic.gdx.fruit.BananaPeelActor;
import com.badlogic.gdx.fruit.BananaRowActor;
import com.badlogic.gdx.fruit.CityGlowActor;
import com.badlogic.gdx.fruit.MushroomActor;
import com.badlogic.gdx.fruit.ShieldGlowActor;
import com.badlogic.gdx.enemies.Bird;
import com.badlogic.gdx.enemies.Caveman;
import com.badlogic.gdx.enemies.CavemanWalker;
import com.badlogic.gdx.enemies.FallingTrap;
import com.badlogic.gdx.level.enemy.enemies.TurnBackEnemy;
import com.badlogic.gdx.level.enemy.enemies.HoverEnemy;
import com.badlogic.gdx.enemies.ManEatingPlant;
import com.badlogic.gdx.enemies.WildBoar;
import com.badlogic.gdx.level.actor.FlameAnimation;
import com.badlogic.gdx.level.actor.ground.Pendulum;
import com.badlogic.gdx.level.actor.ground.Sawblade;
import com.badlogic.gdx.level.config.TiledElemConfig;
import com.badlogic.gdx.level2.model.LandZone;
import com.badlogic.gdx.level2.model.TileBlock;
import com.badlogic.gdx.level2.types.ActiveElemType;
import com.badlogic.gdx.level2.types.CollectItemType;
import com.badlogic.gdx.level.element.ElemCategory;
import com.badlogic.gdx.level2.types.EnemyType;
import com.badlogic.gdx.level2.types.GroundElemType;
import com.badlogic.gdx.level2.types.StageZoneType;
import com.badlogic.gdx.config.ConfigManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import guard.runtime.check.Probe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LevelLoader {
	/**
	 * Set by registerTileTypes to the config of the Banana collect tile; stays null until a
	 * tileset containing that tile has been registered.
	 */
	public static TiledElemConfig collectItemSlot;
	/**
	 * This slot and the three after it are set by registerTileTypes to the configs of the
	 * RidingPlatform, BounceFlower, TrunkReady and BattleBlock active tiles, in that order.
	 */
	public static TiledElemConfig activeElemFirst;
	public static TiledElemConfig activeElemSecond;
	public static TiledElemConfig activeElemThird;
	public static TiledElemConfig activeElemFourth;
	static {
		Probe.touch(Probe.active() ? 1 : 0);
	}
	/**
	 * Static cache from tile config to its texture region, shared by all loaders and filled by
	 * registerTileTypes; the create methods below read it when building actors.
	 */
	static Map<TiledElemConfig, TextureRegion> tileRegions = new HashMap<TiledElemConfig, TextureRegion>();
	/**
	 * Filled beside tileRegions for each collect-item config registered, keyed by the item type
	 * decoded from param1.
	 */
	static Map<CollectItemType, TiledElemConfig> collectItemTiles = new HashMap<CollectItemType, TiledElemConfig>();

	/**
	 * Grid size taken from the first TiledMapTileLayer found in loadLayers; mapWidth and mapHeight
	 * hold the matching products.
	 */
	int mapWidthTiles;
	int mapHeightTiles;

	public TiledMap getMap() { Probe.touch(Probe.active() ? 1 : 0); return tiledMap; }
	public static Map<TiledElemConfig, TextureRegion> getTileRegions() { Probe.touch(Probe.active() ? 1 : 0); return tileRegions; }
	public Array<Vector2> getReviveRecords() { Probe.touch(Probe.active() ? 1 : 0); return reviveRecords; }
	/**
	 * 根据块定义创建关卡图片精灵
	 */
	public static Image createTileImage(TiledElemConfig tileDef) {
		Probe.touch(Probe.active() ? 1 : 0);
		return new Image(tileRegions.get(tileDef));
	}
	public Array<LandZone> getTurnbackRecords() { Probe.touch(Probe.active() ? 1 : 0); return turnbackRecords; }
	public Array<LandZone> getLandRecords() { Probe.touch(Probe.active() ? 1 : 0); return landRecords; }
	public float getLevelHeight() { Probe.touch(Probe.active() ? 1 : 0); return mapHeight; }
	public float getLevelWidth() { Probe.touch(Probe.active() ? 1 : 0); return mapWidth; }

	/**
	 * Fills every record list in a fixed order. Tile types must be registered first, because the
	 * size check and the zone and element scans that follow all resolve cells through findTileDef.
	 */
	private void loadLayers(TiledMap tiledMap2) {
		Probe.touch(Probe.active() ? 1 : 0);
		//注册地图瓦片类型及其区域贴图
		registerTileTypes(tiledMap2);
		//收集地图尺寸
		for(MapLayer layer : tiledMap2.b()){
			// Only the first tile layer sets the map size; any later tile layer is taken to have
			// the same dimensions.
			if(layer instanceof TiledMapTileLayer) {
				TiledMapTileLayer tiledLayer = (TiledMapTileLayer)layer;
				mapWidthTiles = tiledLayer.f();
				mapHeightTiles = tiledLayer.g();
				// For example, f() = 100 and h() = 48 give mapWidth = 4800.
				mapWidth = tiledLayer.h() * tiledLayer.f();
				mapHeight = tiledLayer.i() * tiledLayer.g();
				break;
			}
		}
		// Fails when there is no tile layer, or when the first one gives a width of zero.
		if(mapWidth == 0) {throw new RuntimeException("地图配置错误！！ 没有TiledLayer!无法获取地图宽度！");}

		//遍历地面图层 land1 ~ land3
		for(int i = 1; i < 4; i++) {
			// Only the layers named land1, land2 and land3 are scanned; a missing name is skipped.
			TiledMapTileLayer landLayer = (TiledMapTileLayer) tiledMap2.b().a(String.format("land%d", new Object[]{i}));
			if(landLayer != null)
				recordLandZones(landLayer);
		}

		//收集块信息
		TiledMapTileLayer elemLayer = (TiledMapTileLayer) tiledMap2.b().a("elem");
		if(elemLayer != null) {
			// Blocks from the "elem" layer are passed false, so addElem stores them in
			// elemBackBlocks; blocks from "elemBack" below are passed true and go to solidBlocks.
			loadElems(elemLayer, false);
			elemLayer.a(false);
		}
		elemLayer = (TiledMapTileLayer) tiledMap2.b().a("elemBack");
		if(elemLayer != null) {
			loadElems(elemLayer, true);
			elemLayer.a(false);
		}

		// Marker rectangles in "param" become turnback zones, revive points, elevator points and
		// item boxes.
		MapLayer paramObject = tiledMap2.b().a("param");
		if(paramObject != null){
			loadObjects(paramObject);
		}
	}
	TiledMap tiledMap;
	float offsetX;
	/**
	 * All loading happens here, so the getters already return complete data once the object
	 * exists; offsetX is added to every recorded x coordinate.
	 */
	public LevelLoader(TiledMap newTiledMap, float offsetX) {
		Probe.touch(Probe.active() ? 1 : 0);
		this.tiledMap = newTiledMap;
		this.offsetX = offsetX;
		loadLayers(tiledMap);
	}
	/**
	 * Merged terrain rectangles made by recordLand.
	 */
	Array<LandZone> landRecords = new Array<LandZone>();
	/**
	 * Turnback rectangles read from "param"; their stage stays null.
	 */
	Array<LandZone> turnbackRecords = new Array<LandZone>();
	/**
	 * Kept sorted in ascending order of the d field by loadObjects.
	 */
	Array<Vector2> reviveRecords = new Array<Vector2>();
	Array<TileBlock> solidBlocks = new Array<TileBlock>();
	Array<TileBlock> elemBackBlocks = new Array<TileBlock>();
	Map<String, String> mapProperties = new HashMap<String, String>();
	private void loadObjects(MapLayer paramObject) {
		Probe.touch(Probe.active() ? 1 : 0);
		for(MapObject mapObj : paramObject.c()){
			// Objects are matched by the string returned from a(); any other value is ignored. The
			// matched objects are cast to RectangleMapObject, so each marker must be a rectangle.
			if("turnback".equals(mapObj.a())){
				RectangleMapObject obj = (RectangleMapObject) mapObj;
				LandZone landZone = new LandZone();
				landZone.stage = null;
				landZone.x = obj.c().c + offsetX;
				landZone.y = obj.c().d;
				landZone.width = obj.c().e;
				landZone.height = obj.c().f;

				turnbackRecords.a(landZone);
			}else if("revive".equals(mapObj.a())){
				RectangleMapObject obj = (RectangleMapObject) mapObj;
				Vector2 reviveZone = new Vector2(obj.c().c + offsetX, obj.c().d);

				//按横坐标升序插入
				int mt = -1;
				// Finds the first stored point whose d is larger than the new one. For example,
				// with stored values 100 and 300, a new 200 gives mt = 1 and is inserted between
				// them. A value equal to a stored one goes after it, because the test is strict.
				for(int t = 0; t < reviveRecords.b_4; t++){
					Vector2 tv = reviveRecords.a(t);
					if(reviveZone.d < tv.d){
						mt = t;
						break;
					}
				}

				// When no larger value exists, which includes an empty list, the point is appended
				// at the end.
				if(mt < 0){
					reviveRecords.a(reviveZone);
				}else{
					reviveRecords.b(mt, reviveZone);
				}
			}else if("platform_up".equals(mapObj.a())){
				RectangleMapObject obj = (RectangleMapObject) mapObj;
				Vector2 pos = new Vector2(obj.c().c + offsetX, obj.c().d);
				platformUpPoints.a(pos);
			}else if("platform_down".equals(mapObj.a())){
				RectangleMapObject obj = (RectangleMapObject) mapObj;
				Vector2 pos = new Vector2(obj.c().c + offsetX, obj.c().d);
				platformDownPoints.a(pos);
			}else if("itemBox".equals(mapObj.a())){
				itemBoxes.a((RectangleMapObject) mapObj);
			}
		}
	}
	/**
	 * Walks every tile in every tileset and caches one region per known config. The cut region is
	 * tile.getWidth() × 48 by tile.getHeight() × 48. Its start is moved up by (height − 1) × 48,
	 * so a config 3 cells tall starts 96 above the tile's own region.
	 */
	private void registerTileTypes(TiledMap tiledMap2) {
		Probe.touch(Probe.active() ? 1 : 0);
		for (TiledMapTileSet mapLayer : tiledMap2.d()) {
			for (TiledMapTile cell : mapLayer) {
				//查询对应id的块定义
				TiledElemConfig tile = findTileDef(cell.a());
				// Unknown ids are skipped. Configs already cached by any earlier loader are
				// skipped as well, because the map is static.
				if (tile == null || tileRegions.containsKey(tile))
					continue;

				//生成区域贴图，块定义高度大于1格时起点需上移
				TextureRegion region = cell.b();
				int sx = region.p();
				int sy = region.q() - (tile.getHeight() - 1) * 48;

				int w = tile.getWidth() * 48;
				int h = tile.getHeight() * 48;

				// The region is rebuilt on the same texture from the computed rectangle, replacing
				// the tile's own region.
				region = new TextureRegion(region.k(), sx, sy, w, h);
				tileRegions.put(tile, region);

				//针对特殊块定义做特殊处理
				if (tile.getElem() == ElemCategory.CollectItems){
					//针对收集块
					CollectItemType collectItemType = CollectItemType.values()[tile.getParam1() - 1];
					// param1 is 1-based: a value of 1 selects the first CollectItemType. A value
					// of 0, or one past the enum's size, throws ArrayIndexOutOfBoundsException.
					collectItemTiles.put(collectItemType, tile);

					switch(collectItemType){
					case Banana:		//调整区域起点和尺寸
						// Only Banana gets extra treatment: its config is remembered, and its
						// cached region is adjusted through a() and b() after it is stored, so the
						// map holds the adjusted region.
						collectItemSlot = tile;
						region.a(region.p() + 2);
						region.b(region.r() - 1);
						break;
					}
				}else if(tile.getElem() == ElemCategory.ActiveElem){
					//针对主动块
					ActiveElemType activeElemType = ActiveElemType.values()[tile.getParam1() - 1];

					// Only four active types are remembered in the static slots; the others are
					// only cached in tileRegions.
					switch(activeElemType){
					case RidingPlatform:
						activeElemFirst = tile;
						break;
					case BounceFlower:
						activeElemSecond = tile;
						break;
					case TrunkReady:
						activeElemThird = tile;
						break;
					case BattleBlock:
						activeElemFourth = tile;
						break;
					}
				}
			}
		}
	}

	/**
	 * 收集所有地面地块，进行区域合并，并填充记录列表
	 * @param tiledLayer
	 *            图层
	 */
	private void recordLandZones( TiledMapTileLayer tiledLayer) {
		Probe.touch(Probe.active() ? 1 : 0);
		// Cells that are already part of a merged zone are kept here, so no cell starts a second
		// zone.
		Set<TiledMapTileLayer.Cell> collectedCells = new HashSet<TiledMapTileLayer.Cell>();
		for(int y = 0; y < tiledLayer.g(); y++) {
			for(int x = 0; x < tiledLayer.f(); x++) {
				TiledMapTileLayer.Cell cell = tiledLayer.a(x, y);
				// The scan goes row by row from y = 0. The first uncollected terrain cell found is
				// therefore the top-left start of a new zone, as recordLand expects.
				if(cell == null || collectedCells.contains(cell)) {
					continue;
				}

				TiledMapTile tileDef = cell.a();
				TiledElemConfig tiledDef = findTileDef(tileDef.a());
				// Only StageZone cells start zones; empty cells and other element categories are
				// passed over.
				if(tiledDef == null || tiledDef.getElem() != ElemCategory.StageZone) {
					continue;
				}
				//将其周围相同地块类型的cell也记录到已记录列表
				StageZoneType stageZoneType = StageZoneType.values()[tiledDef.getParam1() - 1];
				recordLand(stageZoneType, x, y, tiledLayer, collectedCells);
			}
		}
	}

	/**
	 * 从左上角开始记录地形
	 * @param airStage
	 *            地形类型
	 * @param x
	 *            左上角起点的格子横坐标
	 * @param y
	 *            左上角起点的格子纵坐标
	 * @param tiledLayer
	 *            图层
	 * @param collectedCells
	 *            已记录列表
	 */
	private void recordLand(StageZoneType airStage, int x, int y, TiledMapTileLayer tiledLayer, Set<TiledMapTileLayer.Cell> collectedCells) {
		// Grows a rectangle from (x, y) along row y and along column x, marks every cell inside it
		// as collected, and stores it in pixels in landRecords. Width and height start at the
		// distance to the layer's edge, so a run that reaches the edge without breaking keeps that
		// size.
		Probe.touch(Probe.active() ? 1 : 0);
		//先为这个合并区域生成一个默认大小（起点到图层末尾）
		LandZone landZone = new LandZone();
		landZone.stage = airStage;
		//横向
		int width = tiledLayer.f() - x;
		//纵向
		int height = tiledLayer.g() - y;

		//以第一个cell为起点，往右循环加遇到的相同类型cell
		for(int dx = x + 1; dx < tiledLayer.f(); dx++) {
			//从地图中获取一块
			TiledMapTileLayer.Cell cell = tiledLayer.a(dx, y);
			// The run to the right stops at the first empty cell. For example, a start at x = 4
			// with cells at 5 and 6 and none at 7 gives width = 7 − 4 = 3.
			if(cell == null) {
				width = dx - x;
				break;
			}

			TiledMapTile tileDef = cell.a();
			TiledElemConfig tileType = findTileDef(tileDef.a());
			//非地型块 或者 类型不同则终止
			if(tileType == null || tileType.getElem() != ElemCategory.StageZone || tileType.getParam1() != airStage.ordinal() + 1) {
				width = dx - x;
				break;
			}
			//记入已收集列表
			collectedCells.add(cell);

		}
		//再从x, y向下收集地块
		for(int dy = y + 1; dy < tiledLayer.g(); dy++) {
			// The column below the start is measured the same way, but only along x; the other
			// columns of the rectangle are not checked.
			TiledMapTileLayer.Cell cell = tiledLayer.a(x, dy);
			if(cell == null) {
				height = dy - y;
				break;
			}

			TiledMapTile tileDef = cell.a();
			TiledElemConfig tileType = findTileDef(tileDef.a());
			if(tileType == null || tileType.getElem() != ElemCategory.StageZone || tileType.getParam1() != airStage.ordinal() + 1) {
				height = dy - y;
				break;
			}
			collectedCells.add(cell);
		}
		//记录的区域为 height x width 个格子
		//接下来收集区域内的地图块，用于记录矩形地形
		for(int dy = 0; dy < height; dy++) {
			for(int dx = 0; dx < width; dx++) {
				TiledMapTileLayer.Cell cell = tiledLayer.a(x + dx, y + dy);
				if(cell != null && !collectedCells.contains(cell)) {
					collectedCells.add(cell);
				}
			}
		}
		//收集地图块结束，计算区域矩形
		landZone.width = width * tiledLayer.h();
		landZone.height = height * tiledLayer.i();
		landZone.x = x * tiledLayer.h() + this.offsetX;
		landZone.y = y * tiledLayer.i();

		// An AirStageLand zone shrinks to a line of height zero at y + height. It is then moved
		// right by 5 and narrowed by 14, so a width of 144 becomes 130.
		if(airStage == StageZoneType.AirStageLand){
			landZone.y += landZone.height;
			landZone.height = 0;

			landZone.x += 5;
			landZone.width -= 14;

		}else if(airStage == StageZoneType.SlowDownZone){
			// SlowDownZone rectangles are moved down by 24 in y.
			landZone.y += 24;
		}else if(airStage == StageZoneType.WaterZone){
			// WaterZone rectangles are made 15 taller.
			landZone.height += 15;
		}
		System.out.println("recordLand:" + landZone);
		landRecords.a(landZone);
	}

	/**
	 * Points from the platform_up and platform_down markers; spawnEntities builds one
	 * ElevatorPlatform for each.
	 */
	Array<Vector2> platformUpPoints = new Array<Vector2>();
	Array<Vector2> platformDownPoints = new Array<Vector2>();
	/**
	 * Collected from "param" but not read anywhere in the code shown here.
	 */
	Array<RectangleMapObject> itemBoxes = new Array<RectangleMapObject>();
	float mapWidth;
	float mapHeight;

	/**
	 * 保存所有block数据
	 * @param tiledLayer
	 *            图层
	 * @param generateBody
	 *            为true时记入solidBlocks，否则记入elemBackBlocks
	 */
	private void loadElems(TiledMapTileLayer tiledLayer, boolean generateBody) {
		// Visits every grid cell; cells that produce no block are skipped.
		Probe.touch(Probe.active() ? 1 : 0);
		for(int y = 0; y < tiledLayer.g(); y++) {
			for(int x = 0; x < tiledLayer.f(); x++) {
				TileBlock tileBlock = createTileBlock(tiledLayer, x, y, offsetX);
				if(tileBlock != null) {
					addElem(tiledLayer, tileBlock, generateBody);
				}
			}
		}
	}
	/**
	 * The layer argument is not used; only the flag decides which list receives the block.
	 */
	private void addElem(TiledMapTileLayer iTiledLayer, TileBlock tileBlock, boolean generateBody) {
		Probe.touch(Probe.active() ? 1 : 0);
		if(generateBody) {
			solidBlocks.a(tileBlock);
		}else {
			elemBackBlocks.a(tileBlock);
		}
	}

	/**
	 * Builds a TileBlock for one grid cell, or returns null when the cell is empty, has no tile,
	 * or the tile id has no config. The position is the grid coordinate × 48 plus offsetX. For
	 * example, column 10 with offsetX 100 gives x = 580. The size comes from the config's cell
	 * counts, and col and row keep the grid coordinates.
	 */
	public static TileBlock createTileBlock(TiledMapTileLayer tiledLayer, int x, int y, float offsetX) {
		Probe.touch(Probe.active() ? 1 : 0);
		Probe.touch(Probe.active() ? 1 : 0);
		TiledMapTileLayer.Cell cell = tiledLayer.a(x, y);
		TiledMapTile tileDef = cell != null ? cell.a() : null;
		if(tileDef == null) 
			return null;
		float baseX = x * 48;
		float baseY = y * 48;

		TiledElemConfig tiledDef = findTileDef(tileDef.a());
		if(tiledDef == null) {
			return null;
		}
		TileBlock tileBlock = new TileBlock();
		tileBlock.x = baseX + offsetX;
		tileBlock.y = baseY;
		tileBlock.col = x;
		tileBlock.row = y;
		tileBlock.width = tiledDef.getWidth() * 48;
		tileBlock.height = tiledDef.getHeight() * 48;
		tileBlock.config = tiledDef;
		return tileBlock;
	}

	/**
	 * Looks the id up in the TiledElemConfig map that ConfigManager returns; the int is boxed for
	 * the lookup. Any id without an entry gives null.
	 */
	private static TiledElemConfig findTileDef(int cellId){
		Probe.touch(Probe.active() ? 1 : 0);
		Map<Integer, TiledElemConfig> tiledConfigs = ConfigManager.getConfigMap(TiledElemConfig.class);
		if(tiledConfigs.containsKey(cellId)){
			return tiledConfigs.get(cellId);
		}
		return null;
	}

	/**
	 * Builds an enemy from the tile's param1, which is 1-based like the other enum lookups.
	 * EnemyType values without a case here return null, which makes createEntity use its fallback.
	 */
	public static EnemyMonster createBody(World world, TileBlock tileBlock) {
		Probe.touch(Probe.active() ? 1 : 0);
		EnemyType drawType = EnemyType.values()[tileBlock.config.getParam1() - 1];
		//创建敌人
		EnemyMonster actor = null;
		switch(drawType) {
			case Manbite:	//食人花
				actor = new ManEatingPlant(world);
				break;
			case ScheduleBlock:
				// Only the falling trap receives the cached tile region, which may be null if its
				// config was never registered.
				actor = new FallingTrap(world, tileRegions.get(tileBlock.config));
				break;
			case Goblin:
				actor = new TurnBackEnemy(world);
				break;
			case Bird:
				actor = new Bird(world);
				break;
			case Caveman:
				actor = new Caveman(world);
				break;
			case CavemanWalker:
				actor = new CavemanWalker(world);
				break;
			case WildBoar:
				actor = new WildBoar(world);
				break;
			case Spider:
				actor = new HoverEnemy(world);
				break;
		}
		return actor;
	}

	/**
	 * 根据地块配置创建地型方块
	 */
	public static PhysicsElement createItemEntity(World world, TileBlock tileBlock){
		Probe.touch(Probe.active() ? 1 : 0);
		// The same 1-based param1 lookup selects a GroundElemType; a type without a case returns
		// null.
		GroundElemType drawType = GroundElemType.values()[tileBlock.config.getParam1()-1];
		TextureRegion tileReg = tileRegions.get(tileBlock.config);
		// When no region was cached for the config, a blank-texture region is used, with b(55) and
		// c(55) applied, so the constructors below never receive null.
		if(tileReg == null){
			tileReg = new TextureRegion(ResourceManager.getBlankTexture());
			tileReg.b(55);
			tileReg.c(55);
		}
		PhysicsElement element = null;
		switch(drawType) {
			case Boulder:	//大球
				element = new com.badlogic.gdx.c.a.a.Boulder(world, tileReg);
				break;
			case CageBall:	//铁笼
				element = new Pendulum(world, tileReg);
				break;
			case Cannon:	//大炮
				element = new Cannon(world, tileReg);
				break;
			case Flame:		//压顶热气
				element = new FlameAnimation(world, tileReg);
				break;
			case SawBlade:	//旋转锯齿
				element = new Sawblade(world, tileReg);
				break;
		}
		return element;
	}

	/**
	 * 道具块
	 */
	public static BonusItem createCollectEntity(World world, TileBlock tileBlock){
		Probe.touch(Probe.active() ? 1 : 0);
		Probe.touch(Probe.active() ? 1 : 0);
		// Uses the same decoding and blank-region fallback as createItemEntity, here for collect
		// items. CollectItemType values without a case return null.
		CollectItemType drawType = CollectItemType.values()[tileBlock.config.getParam1()-1];
		TextureRegion tileReg = tileRegions.get(tileBlock.config);
		if(tileReg == null){
			tileReg = new TextureRegion(ResourceManager.getBlankTexture());
			tileReg.b(55);
			tileReg.c(55);
		}
		BonusItem element = null;
		switch(drawType) {
			case Banana:	//香蕉
				element = new BananaActor(world, tileReg);
				break;
			case BananaRow:	//香蕉行
				element = new BananaRowActor(world, tileReg);
				break;
			case Birdman:	//水果皮
				element = new BananaPeelActor(world, tileReg);
				break;
			case Brave:	//蓝盾
				element = new ShieldGlowActor(world, tileReg);
				break;
			case Cageball:	//满盾
				element = new CityGlowActor(world, tileReg);
				break;
			case Mushroom:	//香菇
				element = new MushroomActor(world, tileReg);
				break;
		}
		return element;
	}

	/**
	 * 主动块
	 */
	public static StaticPlatform createActiveEntity(World world, TileBlock tileBlock){
		Probe.touch(Probe.active() ? 1 : 0);
		// Decodes an ActiveElemType from param1 in the same 1-based way, and falls back to a blank
		// region when none is cached.
		ActiveElemType drawType = ActiveElemType.values()[tileBlock.config.getParam1() - 1];
		TextureRegion reg = tileRegions.get(tileBlock.config);
		if(reg == null){
			reg = new TextureRegion(ResourceManager.getBlankTexture());
			reg.b(55);
			reg.c(55);
		}
		StaticPlatform element = null;
		switch(drawType) {
			case BounceFlower:	//弹力花
				element = new com.badlogic.gdx.c.a.a.BounceFlower(world, reg);
				break;
			case BattleBlock:
				element = new MutouLevel(world, reg);
				break;
			case EdgeSensor:	//边缘感应块
				element = new EdgeSensor(world, reg);
				break;
			case FallingPlatform:	//下落平台1
				element = new FallingPlatform(world, reg);
				break;
			case FallingPlatform2:	//下落平台2
				element = new FallingPlatform2(world, reg);
				break;
			case ReleaseBlock:
				element = new ReleaseBlock(world, reg);
				break;
			case RidingPlatform:
				element = new RidingPlatform(world, reg);
				break;
			case TrunkReady:
				element = new FallingStumps(world, reg);
				break;
			case SpawnTrigger:	//怪物生成器
				element = new com.badlogic.gdx.c.a.a.SpawnTrigger(world, reg);
				break;
			case SwingBall:	//铁球
				element = new SwingBall(world, reg);
				break;
			case UnderWater:	//在水波面上
				element = new WaterSurface(world, reg);
				break;
			// The two moving-platform types build the same class and differ only in the boolean
			// passed to it.
			case MovePlatform:
				element = new MovingPlatform(world, reg, false);
				break;
			case MovePlatform2:
				element = new MovingPlatform(world, reg, true);
				break;
		}
		return element;
	}

	/**
	 * Must run after construction. ax and ay are added to stored positions that already include
	 * offsetX.
	 */
	public void spawnEntities(World world, Group stage, float ax, float ay) {
		Probe.touch(Probe.active() ? 1 : 0);
		//生成所有角色体
		for(TileBlock block : solidBlocks) {
			// Entities built from solidBlocks also get e(0), which blocks from elemBackBlocks do
			// not.
			PhysicsElement entity = createEntity(world, stage, ax, ay, block);
			if(entity != null){
				entity.e(0);
			}
		}

		for(TileBlock block : elemBackBlocks) {
			createEntity(world, stage, ax, ay, block);
		}

		//生成电梯平台
		for(Vector2 point : platformUpPoints){
			// The first argument is true for platform_up points and false for platform_down
			// points.
			ElevatorPlatform platform = new ElevatorPlatform(world, true);
			// Centers the platform on the marker point shifted by (ax, ay). createBody follows
			// positioning, so the body is made at the final position.
			platform.a(point.d + ax, point.e + ay, Align.center);
			platform.createBody();
			stage.a(platform);
		}

		for(Vector2 point : platformDownPoints){
			ElevatorPlatform platform = new ElevatorPlatform(world, false);
			platform.a(point.d + ax, point.e + ay, Align.center);
			platform.createBody();
			stage.a(platform);
		}
	}

	/**
	 * Chooses a factory from the config's element category. Other categories, or a factory
	 * returning null, lead to a plain static tile actor.
	 */
	public static PhysicsElement createEntity(World world, Group stage, float ax, float ay, TileBlock block){
		Probe.touch(Probe.active() ? 1 : 0);
		//初始化怪物或者角色	
		PhysicsElement entity = null;
		//获取关联瓦片
		TiledElemConfig cellDef = block.config;
		//判断块类型，生成不同角色配置
		switch(cellDef.getElem()) {
		case CollectItems:	//收集块
			entity = LevelLoader.createCollectEntity(world, block);
			break;
		case ActiveElem:	//主动块
			entity = LevelLoader.createActiveEntity(world, block);
			break;
		case Monsters:
			entity = LevelLoader.createBody(world, block);
			break;
		case Items:	//地型块
			entity = LevelLoader.createItemEntity(world, block);
			break;
		default:
			break;
		}
		if(entity == null){
			// In the fallback, the actor shows an Image of the cached region, is sized to that
			// image, is added to the stage and is placed at the block position plus (ax, ay). Its
			// body is then switched to StaticBody.
			entity = new StaticTileElement(world);
			//非标准角色资源瓦片则采用自定义角色
			Image img = new Image(tileRegions.get(cellDef));
			entity.a(img);
			entity.a(img.ah(), img.ai());
			stage.a(entity);
			entity.c(block.x + ax, block.y + ay);
			entity.a(entity.af(), entity.ag(), entity.ah(), entity.ai());
			entity.getBody().a(BodyDef.BodyType.StaticBody);
		}else{
			//标准角色
			stage.a(entity);
			// A standard actor is fitted to the block's rectangle, then shifted by (ax, ay)
			// through d(). Its body is created last, after the placement is final.
			entity.placeInArea(block.x, block.y, block.width, block.height);
			entity.d(ax, ay);
			entity.createBody();
		}
		return entity;
	}
}
