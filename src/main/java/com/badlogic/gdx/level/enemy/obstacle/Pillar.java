/*
 * The same layout as `Boulder`, with `a(75, 110)`: one region image placed at `ah()/2`, -15 with
 * `Align.bottom`, and no added behavior.
 */
package com.badlogic.gdx.level.enemy.obstacle;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.enemy.Obstacle;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

public class Pillar extends Obstacle {

    com.badlogic.gdx.u.a.b.b_2 image;

    public Pillar(World world, TextureRegion region) {
        super(world, region);
        image = new com.badlogic.gdx.u.a.b.b_2(region);
        super.a(image);
        a(75, 110);
        image.a(ah() / 2, -15, Align.bottom);
    }
}
