/*
 * Action that calls its monster's onIdle hook when invoked; scheduleIdle queues it only if nothing
 * is pending.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;

class EnemyIdleAction extends CallAction {
    final EnemyMonster enemy;

    EnemyIdleAction(EnemyMonster enemy2) {
        this.enemy = enemy2;
    }

    @Override
    public void invoke() {
        this.enemy.onIdle();
    }
}
