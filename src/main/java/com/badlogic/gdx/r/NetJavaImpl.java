package com.badlogic.gdx.r;

import coverage.runtime.core.CoverageProbe;
import com.badlogic.gdx.utils.ObjectMap;

import java.net.HttpURLConnection;

public class NetJavaImpl {
    private final com.badlogic.gdx.utils.a.AsyncExecutor asyncExecutor;
    final ObjectMap<Object, HttpURLConnection> connections;
    final ObjectMap<Object, Object> listeners;

    public NetJavaImpl() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        asyncExecutor = new com.badlogic.gdx.utils.a.AsyncExecutor(1);
        connections = new ObjectMap<>();
        listeners = new ObjectMap<>();
    }
}
