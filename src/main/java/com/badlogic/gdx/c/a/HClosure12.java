package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure12
implements com.badlogic.gdx.callback.AssetValue {
    final h this$0;

    HClosure12(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void run() {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (!this.this$0.W) {
            this.this$0.aa = 0.0f;
            if (this.this$0.a == h.b_2.jumping || this.this$0.a == h.b_2.runing) {
                this.this$0.a(h.b_2.falling);
            }
        }
    }
}
