package br.tv.redegospel.auxiliares;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
