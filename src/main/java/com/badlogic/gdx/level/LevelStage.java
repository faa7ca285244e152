/*
 * Turns a level loader's zone records into static Box2D bodies and draws the loader's tiled map
 * through its own orthographic camera. The constructor takes the map and world from the loader,
 * passes the level size to super.a, and builds a renderer and a camera of the given viewport size.
 * createBodies then walks the land and turn-back records. Each zone's pixel coordinates are offset
 * by this.af() and this.ag() as they are when it runs, then converted with PhysicsUnits.toMeters.
 * Air land becomes a single chain segment. Other land and turn-back signs become a box plus a
 * wider edge just above it. Every body is kept in bodies, and every fixture carries StageBody data
 * naming its ElementType.
 */
package com.badlogic.gdx.level;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.level2.LevelLoader;
import com.badlogic.gdx.level2.StageBody;
import com.badlogic.gdx.level2.model.LandZone;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.types.StageZoneType;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Polyline;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.q.b.b.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

public class LevelStage extends Actor {

	World world;
	LevelLoader levelData;

	TiledMap map;

	OrthogonalTiledMapRenderer mapRenderer;

	OrthographicCamera camera;

	Array<Body> bodies = new Array<Body>();
	Array<PhysicsElement> zones = new Array<PhysicsElement>();

	Vector2 gravity = new Vector2(0.0f, 0.0f);

	public LevelStage(LevelLoader levelData, Batch batch, World world, float width, float height) {

		this.levelData = levelData;

		this.map = levelData.getMap();
		this.world = world;

		super.a(levelData.getLevelWidth(), levelData.getLevelHeight());

		mapRenderer = new OrthogonalTiledMapRenderer(map, 1, batch);

		camera = new OrthographicCamera(width, height);

	}

	/**
	 * Each call adds a new set of bodies to the world. Turn-back signs always become sensor boxes.
	 */
	public void createBodies() {

		for (LandZone element : levelData.getLandRecords()) {
			createBodyForStage(element);
		}

		for (LandZone element : levelData.getTurnbackRecords()) {
			createPolygonFixture(element, ElementType.EnemyMonsterTurnBackSign, true);
		}

	}

	private void createBodyForStage(LandZone element) {
		// Base and air land are solid, water and slow-down zones are sensors; any other zone type
		// gets no body.
		switch (element.stage) {
			case BaseStageLand: {
				createFixture(element, ElementType.StagePhysic, false);
				break;
			}
			case AirStageLand: {
				createFixture(element, ElementType.StageAirLandPhysic, false);
				break;
			}
			case WaterZone: {

				this.createFixture(element, ElementType.StageWater, true);
				break;
			}
			case SlowDownZone: {

				this.createFixture(element, ElementType.StageSlowDownZone, true);
				break;
			}
		}

	}

	/**
	 * Only air land takes the chain path; every other zone gets a box.
	 */
	private Fixture createFixture(LandZone element, ElementType type, boolean isSensor) {
		if (element.stage == StageZoneType.AirStageLand)
			return createChainFixture(element, type, isSensor);
		else
			return this.createPolygonFixture(element, type, isSensor);
	}

	/**
	 * Builds a flat two-point line from (0, 0) to (element.width, 0), placed at the zone's offset
	 * position. The body is set from polyline.b() and polyline.c(), and the chain vertices come
	 * from polyline.a() converted to meters. isSloor only sets isSensor, and air land passes
	 * false.
	 */
	private Fixture createChainFixture(LandZone element, ElementType type, boolean isSloor) {

		BodyDef bdef = new BodyDef();
		bdef.type = BodyType.StaticBody;

		float x = element.x, y = element.y;

		Polyline polyline = new Polyline(new float[]{0.0f, 0.0f, element.width, 0.0f});
		polyline.a(x + this.af(), y + this.ag());

		bdef.b_4.b(PhysicsUnits.toMeters(polyline.b()), PhysicsUnits.toMeters(polyline.c()));

		Body fixtureBody = world.createBody(bdef);
		bodies.add(fixtureBody);

		float[] vertices = new float[polyline.a().length];
        float width = 0.0f , height = 0.0f;
		
		for (int i = 0; i < vertices.length; i += 2) {
			vertices[i] = PhysicsUnits.toMeters(polyline.a()[i]);
			vertices[i + 1] = PhysicsUnits.toMeters(polyline.a()[i + 1]);
            
            // Running maxima of the x and y vertex values, starting at 0, become the width and
            // height of the fixture's bounds rectangle.
            width = width < polyline.a()[i] ? polyline.a()[i] : width ;
            height = height < polyline.a()[i+1] ? polyline.a()[i+1] : height;
		}

		FixtureDef fdef = new FixtureDef();
		fdef.isSensor = (isSloor);

		ChainShape chainShape = new ChainShape();
		chainShape.a(vertices);

		fdef.shape = chainShape;
		
		LevelFixtureData body_data = new LevelFixtureData(type , new Rectangle(polyline.b(), polyline.c(), width, height));
		// Copies the vertex array, so the user data does not share the array inside polyline.
		body_data.vertices = new Polyline(Arrays.copyOf(polyline.a(), polyline.a().length));
		
		Fixture fixture = fixtureBody.createFixture(fdef);
		fixture.setUserData(body_data);

		chainShape.c();

		return fixture;
	}

	/**
	 * Box2D's setAsBox(hw, hh) centres the box on the body origin, so the body position adds the
	 * half-sizes to place the box over the zone.
	 */
	private Fixture createPolygonFixture(LandZone element, ElementType type, boolean isSensor) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyType.StaticBody;

		Rectangle r = new Rectangle(element.x + this.af(), element.y + this.ag(), element.width, element.height);

		float hw = PhysicsUnits.toMeters(r.c()) / 2, hh = PhysicsUnits.toMeters(r.d()) / 2;
		bdef.b_4.b(PhysicsUnits.toMeters(r.c) + hw, PhysicsUnits.toMeters(r.d) + hh);

		Body fixtureBody = world.createBody(bdef);
		bodies.add(fixtureBody);

		FixtureDef fdef = new FixtureDef();
		fdef.isSensor = (isSensor);

		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(hw, hh);

		fdef.shape = polygonShape;

		// The box and the edge below share this one StageBody, so contact code gets the same data
		// from either fixture.
		StageBody body_data = new StageBody(type, r);
		Fixture fixture = fixtureBody.createFixture(fdef);
		fixture.setUserData(body_data);

		polygonShape.c();

		// edge shape just above the top of the box
		EdgeShape edgeShape = new EdgeShape();

		// Half of r.f plus one pixel, in meters, puts the edge just above the box's top.
		float offset = PhysicsUnits.toMeters((r.f / 2) + 1);

		// The edge reaches 46 pixels past each side of the box; a() and b() are given those outer
		// points at the same height.
		float distance = 46;
		
		edgeShape.set(-hw, offset, hw, offset);
		edgeShape.a(-hw - PhysicsUnits.toMeters(distance), offset);
		edgeShape.b(hw + PhysicsUnits.toMeters(distance), offset);
		
		fdef.shape = edgeShape;

		// fdef is reused, so the edge inherits the box's isSensor setting.
		fixture = fixtureBody.createFixture(fdef);
		fixture.setUserData(body_data);

		edgeShape.c();

		// Only the edge fixture is returned; the box fixture can be reached through the body.
		return fixture;
	}

	public void moveCamera(float x, float y) {
		camera.a.a(x, y, 0);
		camera.a();
	}

	/**
	 * Stage body data for chain fixtures that also keeps a copy of the chain's line.
	 */
	public class LevelFixtureData extends StageBody {

		public Polyline vertices;
		
		public LevelFixtureData(ElementType type, Rectangle bounds) {
			super(type, bounds);
		}

	}

	/**
	 * Renders the tiled map with this class's camera, which moveCamera positions, between the c()
	 * and b() calls on the batch.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.c();

		mapRenderer.a(camera);
		mapRenderer.b();

		batch.b();

	}
}
