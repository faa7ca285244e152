package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure
implements com.badlogic.gdx.callback.AssetValue {
    final h this$0;

    HClosure(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void run() {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (!this.this$0.W) {
            this.this$0.aa = 0.0f;
            if (this.this$0.a != h.b_2.onBigLeaf) {
                this.this$0.a(h.b_2.runing);
            }
        }
    }
}
