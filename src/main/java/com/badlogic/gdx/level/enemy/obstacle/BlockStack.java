/*
 * An obstacle shown as one image of the given region, sized with `a(52, 76)`. On `shatter` it
 * plays a hit sound and throws two batches of debris images, `gfx/mutou2.png` then
 * `gfx/mutou3.png`, from random spots in its area. Unlike `RockField`, it does not call
 * `super.shatter()`.
 */
package com.badlogic.gdx.level.enemy.obstacle;

import com.badlogic.gdx.actions.GravityProjectileAction;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.enemy.Obstacle;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.utils.Align;

public class BlockStack extends Obstacle {

    com.badlogic.gdx.u.a.b.b_2 image;
    public BlockStack(World world, TextureRegion region) {
        super(world, region);
        image = new com.badlogic.gdx.u.a.b.b_2(region);
        super.a(image);
        a(52, 76);
        // The -40 offset compares with -15 for `Boulder` and `Pillar` and -45 for `RockField`.
        image.a(ah() / 2, -40, Align.bottom);
    }

    @Override
    public void shatter(){
        SoundManager.playSound("mfx/hit_block.mp3");
        // This first image is only measured for its `ah()*ai()`; it is never added to `ab()`.
        com.badlogic.gdx.u.a.b.b_2 piece = UiFactory.createImage("gfx/mutou2.png");
        float area = ah() * ai();
        float pieceArea = piece.ah() * piece.ai();
        // `count` is the truncated ratio of the two areas. The loop always runs six times, so
        // `count` only shifts `i`: an area of 3952 over a piece area of 400 gives `count` 9, and
        // `i` runs 7 to 12.
        int count = (int) (area / pieceArea);
        for(int i = count - 2; i < count + 4; ++i){
            piece = UiFactory.createImage("gfx/mutou2.png");
            ab().a(piece);
            // The offset is random within `ah()` minus the piece's `ah()`, and within `ai()` minus
            // its `ai()`.
            piece.c(af() + RandomUtil.random(0, ah() - piece.ah()), ag() + RandomUtil.random(0, ai() - piece.ai()));
            piece.a(com.badlogic.gdx.u.a.a.a_2.a(new GravityProjectileAction(RandomUtil.random(10, 30), RandomUtil.random(10, 30))));
        }

        // The second batch repeats the same six-piece pass with `gfx/mutou3.png`.
        piece = UiFactory.createImage("gfx/mutou3.png");
        area = ah() * ai();
        pieceArea = piece.ah() * piece.ai();
        count = (int) (area / pieceArea);
        for(int i = count - 2; i < count + 4; ++i){
            piece = UiFactory.createImage("gfx/mutou3.png");
            ab().a(piece);
            piece.c(af() + RandomUtil.random(0, ah() - piece.ah()), ag() + RandomUtil.random(0, ai() - piece.ai()));
            piece.a(com.badlogic.gdx.u.a.a.a_2.a(new GravityProjectileAction(RandomUtil.random(10, 30), RandomUtil.random(10, 30))));
        }
    }
}
