/*
 * Wraps another FileHandle and forwards every overridden call to it, so the wrapper can stand
 * wherever a FileHandle is expected. The one change is in a(), which wraps the delegate's
 * InputStream in a WrappedInputStream before returning it. The no-argument super() leaves the
 * inherited state as that constructor sets it, and none of the overrides read it: every answer
 * comes from delegate.
 */
package com.badlogic.gdx.ads2;

import com.badlogic.gdx.Files;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import coverage.agent.runtime.CoverageProbe;

public class FileHandleWrapper extends com.badlogic.gdx.k.FileHandle {
    /**
     * The handle every call goes to; it is set once in the constructor and is package-visible.
     */
    com.badlogic.gdx.k.FileHandle delegate;

    /**
     * baseFile is stored without a null check, so a null delegate fails on the first forwarded
     * call.
     */
    public FileHandleWrapper(com.badlogic.gdx.k.FileHandle baseFile) {
        super();
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.delegate = baseFile;
    }

    /**
     * The only method whose result differs from the delegate's: the stream is wrapped before it is
     * returned.
     */
    @Override
    public InputStream a() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return new WrappedInputStream(this.delegate.a());
    }

    /**
     * The delegate's result is returned as is, not wrapped in a FileHandleWrapper; l() and
     * b(suffix) behave the same way.
     */
    @Override
    public com.badlogic.gdx.k.FileHandle a(String name) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.a(name);
    }

    @Override
    public void a(com.badlogic.gdx.k.FileHandle target) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.delegate.a(target);
    }

    @Override
    public boolean b() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.b();
    }

    @Override
    public String c() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.c();
    }

    @Override
    public File d() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.d();
    }

    @Override
    public Files.FileType e() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.e();
    }

    @Override
    public boolean f() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.f();
    }

    @Override
    public long g() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.g();
    }

    /**
     * The child array from the delegate is returned unwrapped.
     */
    @Override
    public com.badlogic.gdx.k.FileHandle[] h() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.h();
    }

    @Override
    public void i() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.delegate.i();
    }

    /**
     * Compares the delegate with obj, so a wrapper can equal its own delegate, and hashCode
     * matches the delegate's so the two hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.hashCode();
    }

    @Override
    public String j() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.j();
    }

    @Override
    public String k() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.k();
    }

    @Override
    public com.badlogic.gdx.k.FileHandle l() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.l();
    }

    @Override
    public String m() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.m();
    }

    @Override
    public String n() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.n();
    }

    /**
     * Writes go straight to the delegate's streams; only reading through a() is wrapped.
     */
    @Override
    public OutputStream a(boolean append) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.a(append);
    }

    @Override
    public void a(InputStream input, boolean append) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.delegate.a(input, append);
    }

    @Override
    public Writer a(boolean append, String charset) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.a(append, charset);
    }

    @Override
    public void a(String s, boolean append, String charset) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.delegate.a(s, append, charset);
    }

    @Override
    public com.badlogic.gdx.k.FileHandle b(String suffix) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.b(suffix);
    }

    /**
     * Prints as the delegate does, so text output does not show the wrapper.
     */
    @Override
    public String toString() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return this.delegate.toString();
    }
}
