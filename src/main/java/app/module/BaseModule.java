/*
 * Abstract, memberless Module implementation that AppModule builds on.
 */
package app.module;

public abstract class BaseModule implements Module {}
