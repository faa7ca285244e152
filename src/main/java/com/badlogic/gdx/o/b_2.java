package com.badlogic.gdx.o;

/**
 * 可报告运行进度的callback
 */
public interface b_2 {
    void a(float percentage);
}
