/*
 * Action that kills its monster when invoked; scheduleDeath queues it to defer the death.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;

class EnemyDeathAction extends CallAction {
    final EnemyMonster enemy;

    EnemyDeathAction(EnemyMonster enemy2) {
        this.enemy = enemy2;
    }

    @Override
    public void invoke() {
        this.enemy.kill();
    }
}
