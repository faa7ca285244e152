package com.badlogic.gdx.o;

/**
 * 可报告运行进度的callback
 */
public interface ProgressCallback {
    void a(float percentage);
}
