/*
 * Shows the current level's goals as a short-lived popup over a black strip. The goals come from
 * the TargetCountConfig for GameState.currentLevel, and the first two rows each become an icon
 * built by createIcon and an "x<amount>" label. An action added at the end of the constructor
 * closes the dialog without any user input.
 */
package com.badlogic.gdx.n.a;

import com.badlogic.gdx.u.a.a.a_2;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.v.UiFactory;

public class TargetDialog extends com.badlogic.gdx.dialog3.PopupDialog {
    b_2 background;
    e_2 root;

    public TargetDialog(){
        super();
        createBackground();

        background = UiFactory.createBlankImage();
        background.a(com.badlogic.gdx.graphics.Color.BLACK);
        background.a(ah(), 160.0F);
        this.a(background);
        background.a(ah() / 2.0F, ai() / 2.0F, Align.center);

        root = new e_2();
        this.a(root);
        root.c(ah() / 2.0F, ai() / 2.0F);

        // each row holds {1-based item type, required amount}
        int[][] targetCounts = com.badlogic.gdx.config.ConfigManager.getConfig(com.badlogic.gdx.level.config.TargetCountConfig.class, com.badlogic.gdx.config.GameState.currentLevel).getTargetCounts();

        b_2 icon;
        com.badlogic.gdx.u.a.b.c_2 label;

        // The stored type is 1-based, so a type of 3 maps to ItemType.values()[2].
        icon = createIcon(com.badlogic.gdx.level2.type.ItemType.values()[targetCounts[0][0] - 1]);
        root.a(icon);
        icon.a(70.0F, 70.0F);
        icon.a(ac.fit);
        // The two icons use mirrored offsets (5 and -5) and alignments (bottomRight, topRight),
        // which split the rows about root's origin.
        icon.a(-10.0F, 5.0F, Align.bottomRight);

        label = LabelFactory.create();
        label.a(String.format("x%d", targetCounts[0][1]));
        root.a(label);
        label.a(Align.left);
        // The label starts 15 past the icon's af() + ah() edge, at icon.ag() + icon.ai()/2.
        label.a(icon.af() + icon.ah() + 15.0F, icon.ag() + icon.ai() / 2.0F, Align.left);

        icon = createIcon(com.badlogic.gdx.level2.type.ItemType.values()[targetCounts[1][0] - 1]);
        root.a(icon);
        icon.a(70.0F, 70.0F);
        icon.a(ac.fit);
        icon.a(-10.0F, -5.0F, Align.topRight);

        label = LabelFactory.create();
        label.a(String.format("x%d", targetCounts[1][1]));
        root.a(label);
        label.a(Align.left);
        label.a(icon.af() + icon.ah() + 15.0F, icon.ag() + icon.ai() / 2.0F, Align.left);

        // The chain ends with a CallAction that hides this dialog, so the popup closes by itself.
        this.a(a_2.a(a_2.d(1.4F), a_2.b(0.3F), new com.badlogic.gdx.actions.CallAction() {
            @Override
            public void invoke() {
                TargetDialog.this.hide();
            }
        }));
    }

    /**
     * Maps a goal type to its icon; some types reuse level tile images from LevelLoader, others
     * load fixed image files.
     */
    public static b_2 createIcon(com.badlogic.gdx.level2.type.ItemType type) {
        b_2 icon;

        switch (type) {
            case Banana:
                icon = com.badlogic.gdx.level2.LevelLoader.createTileImage(com.badlogic.gdx.level2.LevelLoader.collectItemSlot);
                break;
            case CavemanKill:
                icon = UiFactory.createImage("gfx/yeren1.png");
                break;
            case JumpFlower:
                icon = com.badlogic.gdx.level2.LevelLoader.createTileImage(com.badlogic.gdx.level2.LevelLoader.activeElemSecond);
                break;
            case Leaf:
                icon = com.badlogic.gdx.level2.LevelLoader.createTileImage(com.badlogic.gdx.level2.LevelLoader.activeElemFirst);
                break;
            case Vine:
                icon = UiFactory.createImage("dialog/tengman.png");
                break;
            case WoodBox:
                icon = com.badlogic.gdx.level2.LevelLoader.createTileImage(com.badlogic.gdx.level2.LevelLoader.activeElemThird);
                break;
            case WoodBucker:
                icon = com.badlogic.gdx.level2.LevelLoader.createTileImage(com.badlogic.gdx.level2.LevelLoader.activeElemFourth);
                break;
            case JumpWater:
                icon = UiFactory.createImage("gfx/shuizhu1.png");
                break;
            // Any type without a case still returns an image (a blank one), so callers never
            // receive null.
            default:
                icon = UiFactory.createBlankImage();
                break;
        }

        return icon;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected void onHide() {
        // Hiding always runs u_().
        u_();
    }
}
