package com.badlogic.gdx.r;

import coverage.runtime.core.CoverageProbe;
import com.badlogic.gdx.utils.u;

import java.net.HttpURLConnection;

public class a_2 {
    private final com.badlogic.gdx.utils.a.a_2 c;
    final u<Object, HttpURLConnection> a;
    final u<Object, Object> b_4;

    public a_2() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        c = new com.badlogic.gdx.utils.a.a_2(1);
        a = new u<>();
        b_4 = new u<>();
    }
}
