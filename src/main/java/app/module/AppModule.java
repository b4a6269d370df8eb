/*
 * Abstract type joining BaseModule with ModuleRegistry, adding no members.
 */
package app.module;

public abstract class AppModule extends BaseModule implements ModuleRegistry {}
